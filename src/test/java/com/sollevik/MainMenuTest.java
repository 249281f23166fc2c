/*
 * Robolectric tests of the main menu: each test logs in a user through TestSupport, opens
 * ProMainActivity with menu() and checks which screen each button starts, or which dialog it shows
 * instead. click() performs a click and takes the next started Intent from the activity's shadow,
 * so a null result means the click started nothing. Later screens are built from those intents, so
 * the extras the menu put in drive them. list() and viewed() follow that chain on into list rows
 * and into the URL that WebViewActivity hands to ACTION_VIEW.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Maps each gated button to the screen a paid user reaches. LinkedHashMap keeps the insertion
	 * order, so buttons are clicked in this order on every run. The unpaid and guest checks use
	 * only the key set and expect every listed button to be held back, while the basic course
	 * button, left out of the map, opens for all users.
	 */
	private static final Map<Integer, Class<?>> GATED = new LinkedHashMap<>();
	static {
		GATED.put(R.id.pro_btn_speechTrainer, ProSpeechTrainerActivity.class);
		GATED.put(R.id.pro_btn_mentalTrainer, ProMentalTrainerActivity.class);
		GATED.put(R.id.pro_btn_interactiveVideo, ProInteractiveVideoActivity.class);
		GATED.put(R.id.pro_btn_tracker, ProTrackerActivity.class);
		GATED.put(R.id.pro_btn_announcement, ProAnnouncementActivity.class);
		GATED.put(R.id.pro_btn_liveFeed, WebViewActivity.class);
		GATED.put(R.id.pro_btn_schedular, SchedulersActivity.class);
		GATED.put(R.id.pro_btn_journals, ProJournalNotesActivity.class);
		GATED.put(R.id.pro_btn_library, ProLibraryActivity.class);
	}

	/** Opens the main menu and waits until its resume tasks have filled the bubbles. */
	private static ProMainActivity menu() {
		ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		// Polls until the badgecounts request has reached the stub server and idle() holds, so
		// assertions on the bubbles don't race the work the screen starts on resume.
		TestSupport.until(() -> BackendServer.lastRequest("badgecounts") != null && idle(main));
		return main;
	}

	/**
	 * For a guest (empty saved user id) this is true at once, so menu() then waits only for the
	 * request; for a logged-in user it waits for the notification bubble to become visible.
	 */
	private static boolean idle(ProMainActivity main) {
		return main.findViewById(R.id.notification_bubble).getVisibility() == View.VISIBLE
				|| Pro90PreferenceUtils.getUserId(main).isEmpty();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each click sees only the start it
	 * caused. Null means nothing was started, which the guest and logout checks rely on.
	 */
	private static Intent click(Activity activity, View view) {
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String target(Intent intent) {
		// Intents here name an explicit component, so the target is compared by class name.
		return intent.getComponent().getClassName();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the list screen that the intent opens and returns it once its rows are there. */
	private static <T extends Activity> T list(Class<T> type, Intent intent) {
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.abc_list_view);
		// Every list these tests open is expected to hold exactly two rows; waiting for the count
		// also waits for the adapter to be set after the screen loads its data.
		TestSupport.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		return screen;
	}

	private static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.abc_list_view);
		// Passing no convertView builds a fresh row, so it shows only the data at that position.
		return list.getAdapter().getView(position, null, list);
	}

	/** Follows the intent through WebViewActivity and returns the URL it hands to ACTION_VIEW. */
	private static String viewed(Intent intent) {
		assertEquals(WebViewActivity.class.getName(), target(intent));
		// WebViewActivity is expected to start ACTION_VIEW during setup; the data string of that
		// intent is the URL the user would see.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		Intent view = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	@Test
	public void paidUserOpensEveryScreen() {
		// true logs in a paid user; tests that pass false get an unpaid one.
		TestSupport.loggedInUser(true);
		ProMainActivity main = menu();
		assertEquals(ProBasicCourseActivity.class.getName(),
				target(click(main, main.findViewById(R.id.pro_btn_basicCourse))));
		// Every gated button must open its own screen for a paid user; a wrong mapping fails with
		// the expected class name.
		for (Map.Entry<Integer, Class<?>> gated : GATED.entrySet()) {
			assertEquals(gated.getValue().getName(), target(click(main, main.findViewById(gated.getKey()))));
		}
		assertEquals(ProNotificationCenterActivity.class.getName(),
				target(click(main, main.findViewById(R.id.pro_btn_notification_center))));
	}

	@Test
	public void unpaidUserGetsInAppAndGuestGetsLoginPrompt() {
		TestSupport.loggedInUser(false);
		ProMainActivity main = menu();
		// For an unpaid user every gated button leads to the in-app purchase screen instead.
		for (int id : GATED.keySet()) {
			assertEquals(ProInAppActivity.class.getName(), target(click(main, main.findViewById(id))));
		}
		assertEquals(ProBasicCourseActivity.class.getName(),
				target(click(main, main.findViewById(R.id.pro_btn_basicCourse))));

		// Clearing the saved user id makes the next menu a guest's: idle() returns at once, the
		// logout button is hidden and gated buttons show a dialog instead of starting a screen.
		Pro90PreferenceUtils.saveUserId(main, "");
		ProMainActivity guest = menu();
		assertEquals(View.GONE, guest.findViewById(R.id.pro_btn_logout).getVisibility());
		for (int id : GATED.keySet()) {
			// Reset before each click so the latest alert dialog is the one this click showed, not
			// one left from the button before.
			ShadowAlertDialog.reset();
			assertEquals(null, click(guest, guest.findViewById(id)));
			assertEquals("Whoa!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		}
		assertEquals(ProBasicCourseActivity.class.getName(),
				target(click(guest, guest.findViewById(R.id.pro_btn_basicCourse))));
	}

	@Test
	public void announcementBubbleCountsUnreadUntilListOpened() {
		TestSupport.loggedInUser(true);
		// The controller is kept so the same menu can be paused and resumed after the list is
		// opened.
		ActivityController<ProMainActivity> controller = Robolectric.buildActivity(ProMainActivity.class).setup();
		ProMainActivity main = controller.get();
		TextView bubble = (TextView) main.findViewById(R.id.announcment_bubble);
		TestSupport.until(() -> bubble.getVisibility() == View.VISIBLE);
		// The bubble shows the unread count from the stub data, two announcements here.
		assertEquals("2", bubble.getText().toString());

		// Opening the list and letting its rows load counts as reading them; the resume below
		// makes the menu fetch the counts again, and the bubble hides once nothing is unread.
		list(ProAnnouncementActivity.class, click(main, main.findViewById(R.id.pro_btn_announcement)));
		controller.pause().resume();
		TestSupport.until(() -> bubble.getVisibility() == View.GONE);
	}

	@Test
	public void logoutAsksThenClearsLoginAndOpensLogin() {
		TestSupport.loggedInUser(true);
		ProMainActivity main = menu();
		// Logout first asks for confirmation, so the click itself starts nothing.
		assertEquals(null, click(main, main.findViewById(R.id.pro_btn_logout)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Sure To Logout?", TestSupport.dialogMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the positive button posted, so the cleared login and the started login
		// screen can be checked.
		ShadowLooper.idleMainLooper();
		assertEquals("", Pro90PreferenceUtils.getUserId(main));
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(ProLoginActivity.class.getName(), target(login));
		assertTrue(main.isFinishing());
		// The login screen must come up from the intent the logout sent.
		Robolectric.buildActivity(ProLoginActivity.class, login).setup();
	}

	@Test
	public void liveFeedHandsServerLinkToViewer() throws Exception {
		String userId = TestSupport.loggedInUser(true);
		ProMainActivity main = menu();
		// The live feed URL is filled in after menu() returns, so the test waits for it
		// separately.
		TestSupport.until(() -> main.livefeedUrl != null);
		assertEquals("1", text(main, R.id.liveFeed_bubble));
		assertEquals(View.VISIBLE, main.findViewById(R.id.liveFeed_bubble).getVisibility());
		// The live stream request must carry the logged-in user's id.
		assertEquals(userId, BackendServer.lastRequest("livestream_link").getString("user_id"));
		assertEquals("http://www.app-site.example/live", viewed(click(main, main.findViewById(R.id.pro_btn_liveFeed))));
	}

	@Test
	public void announcementRowsOpenDetailOrUrl() {
		TestSupport.loggedInUser(true);
		ProMainActivity main = menu();
		ProAnnouncementActivity screen = list(ProAnnouncementActivity.class,
				click(main, main.findViewById(R.id.pro_btn_announcement)));
		ListView list = (ListView) screen.findViewById(R.id.abc_list_view);

		View linked = row(screen, 0);
		// tap() is used because the row may handle the click itself or leave it to the list.
		AnnouncmentDetailActivity detail = Robolectric.buildActivity(AnnouncmentDetailActivity.class,
				tap(screen, linked, 0)).setup().get();
		assertEquals("Welcome", text(detail, R.id.ann_title));
		assertEquals("http://www.app-site.example/news/welcome",
				viewed(click(detail, detail.findViewById(R.id.ann_discription_btn_show))));
		// The link button on the row opens the same URL as the detail screen's button.
		assertEquals("http://www.app-site.example/news/welcome",
				viewed(click(screen, linked.findViewById(R.id.announcment_notice_btn_next))));

		// the list scrolls and hands the linked row's view to the plain row
		View plain = list.getAdapter().getView(1, linked, list);
		// Rebinding the linked row's view for a row without a URL must hide the link button again,
		// not keep it from the earlier bind.
		assertEquals(View.GONE, plain.findViewById(R.id.announcment_notice_btn_next).getVisibility());
		detail = Robolectric.buildActivity(AnnouncmentDetailActivity.class, tap(screen, plain, 1)).setup().get();
		assertEquals("New Lessons", text(detail, R.id.ann_title));
		assertEquals("Two new trainer videos", text(detail, R.id.ann_discription));
	}

	/** A tap on a list row: a clickable row takes it with its own listener, else the list's item click does. */
	private static Intent tap(Activity screen, View row, int position) {
		// A clickable row swallows the click, so the list's item click would never fire for it;
		// the row's own listener is used in that case.
		if (row.isClickable()) {
			row.performClick();
		} else {
			((ListView) screen.findViewById(R.id.abc_list_view)).performItemClick(row, position, position);
		}
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void notificationRowsOpenDetailOrUrl() {
		// An unpaid user still reaches the notification center, since it is not among the gated
		// buttons.
		TestSupport.loggedInUser(false);
		ProMainActivity main = menu();
		ProNotificationCenterActivity screen = list(ProNotificationCenterActivity.class,
				click(main, main.findViewById(R.id.pro_btn_notification_center)));

		View plain = row(screen, 0);
		// A notification without a link hides the watch button on its row and the show button on
		// its detail screen.
		assertEquals(View.GONE, plain.findViewById(R.id.pro_notification_row_watchBtn).getVisibility());
		AnnouncmentDetailActivity detail = Robolectric.buildActivity(AnnouncmentDetailActivity.class,
				click(screen, plain)).setup().get();
		assertEquals("Your daily practice is waiting", text(detail, R.id.ann_title));
		assertEquals(View.GONE, detail.findViewById(R.id.ann_discription_btn_show).getVisibility());

		View linked = row(screen, 1);
		detail = Robolectric.buildActivity(AnnouncmentDetailActivity.class, click(screen, linked)).setup().get();
		assertEquals("Live session this Friday", text(detail, R.id.ann_title));
		// A linked notification opens the same URL from the detail screen and from the row's watch
		// button.
		assertEquals("http://www.app-site.example/news/live-session",
				viewed(click(detail, detail.findViewById(R.id.ann_discription_btn_show))));
		assertEquals("http://www.app-site.example/news/live-session",
				viewed(click(screen, linked.findViewById(R.id.pro_notification_row_watchBtn))));
	}

	@Test
	public void pushBroadcastRefreshesBadgeCounts() {
		TestSupport.loggedInUser(true);
		ProMainActivity main = menu();
		TextView bubble = (TextView) main.findViewById(R.id.notification_bubble);
		assertEquals("2", bubble.getText().toString());
		// the user reads the notifications; the menu stays open and is not resumed
		list(ProNotificationCenterActivity.class, click(main, main.findViewById(R.id.pro_btn_notification_center)));
		// The menu was not resumed after reading, so the bubble still shows the old count.
		assertEquals(View.VISIBLE, bubble.getVisibility());

		// A push broadcast sent straight to GcmReceiver stands for a new message; the bubble
		// hiding shows that the open menu refreshed its counts without being resumed.
		TestSupport.context().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("com.sollevik").setClass(TestSupport.context(), GcmReceiver.class)
				.putExtra("message", "New notification"));
		TestSupport.until(() -> bubble.getVisibility() == View.GONE);
	}
}
