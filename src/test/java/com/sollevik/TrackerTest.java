/*
 * Robolectric tests of the tracker: choosing skills and situations, rating them with a memo and a
 * reminder time, the rating history, and the schedule list with its add, edit and delete screens.
 * Each test logs in a paid user through TestSupport and clicks through the screens, building each
 * next activity from the intent the previous one started. It then checks the SQLite tables through
 * DatabaseHandler, the alarms in the shadow AlarmManager, the posted notifications, and the JSON
 * last sent to the stub backend. The field when fixes the rating reminder two days ahead at 10:30,
 * and picked is its text.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sollevik.bean.TrackerItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

	/**
	 * JUnit creates a new instance for each test, so every test starts from a fresh two-days-ahead
	 * date.
	 */
	private final Calendar when = Calendar.getInstance(); // the rating's reminder: in two days, 10:30
	{
		// Two days ahead keeps a 10:30 reminder in the future whatever time the test runs at.
		when.add(Calendar.DATE, 2);
	}
	/**
	 * Only the date comes from when; the time is the literal 10:30 that chooseAndRate sets on the
	 * picker. The %< flags reuse the same Calendar, giving year/month/day zero-padded. The text is
	 * fixed here at construction, so a later change to when leaves it as it is.
	 */
	private final String picked = String.format("%tY/%<tm/%<td 10:30", when);

	@Test
	public void rateSkillsAndSituationsThenHistoryOpenAndDelete() throws Exception {
		String userId = TestSupport.loggedInUser(true);
		ProMainActivity menu = screen(ProMainActivity.class);
		menu.findViewById(R.id.pro_btn_tracker).performClick();
		ProTrackerActivity choose = start(menu, ProTrackerActivity.class);
		// Four skills in the header list and eight situations in the footer, in adapter order.
		assertEquals("[Articulating, Extending, Inflecting, Finishing]", names(choose, R.id.skils_situation_header_list));
		assertEquals("[Introducing Myself, Making Presentation, Explaining Thoughts or Ideas, Making Conversation, "
				+ "Making Phone Calls, Interviewing, Reading Aloud, Placing Orders]", names(choose, R.id.skils_situation_footer_list));

		// Articulating is rated 40 and Making Presentation 75; see chooseAndRate.
		ProTrackerRating rating = chooseAndRate(choose, "Slow down");
		assertEquals(1, count("tracker_rating"));
		// The row is found by the logged-in user's id. Inflecting was not ticked, so its inflating
		// column is NULL, which ifnull turns into '-'.
		assertEquals("40|75|Slow down|" + picked + "|-", DatabaseUtils.stringForQuery(db(), "SELECT articulate||'|'||makingPre"
				+ "||'|'||memo||'|'||date_time||'|'||ifnull(inflating, '-') FROM tracker_rating WHERE user_Id = ?", new String[] { userId }));
		// The alarm carries the memo and is set at the picked date and time; %tR gives 24-hour
		// HH:MM, matching the 10:30 in picked.
		assertEquals("Slow down|" + picked, alarm(AlarmReciever.class, "%tY/%<tm/%<td %<tR"));

		// Saving a rating opens the history.
		ProTrackerMainActivity history = start(rating, ProTrackerMainActivity.class);
		assertEquals("[Articulating, 40 %, Making Presentation, 75 %, " + picked + "]", texts(history.findViewById(R.id.listView1)));
		// Once a rating exists, the main menu's tracker button opens the history instead of the
		// chooser; start asserts which screen was started.
		menu.findViewById(R.id.pro_btn_tracker).performClick();
		start(menu, ProTrackerMainActivity.class);

		((ViewGroup) history.findViewById(R.id.listView1)).getChildAt(0).performClick();
		// Tapping the first history row reopens the stored rating, with its memo and a Delete
		// action in place of edit.
		ProTrackerRating entry = start(history, ProTrackerRating.class);
		assertEquals("Slow down", text(entry, R.id.tracker_memo_editText));
		assertEquals("Delete", text(entry, R.id.tracker_txt_edit));
		// Deleting removes the row and cancels its alarm.
		entry.findViewById(R.id.tracker_txt_edit).performClick();
		assertTrue(alarms().isEmpty());
		assertEquals(0, count("tracker_rating"));
		// With its only entry gone, the history shows no text at all.
		assertEquals("[]", texts(start(entry, ProTrackerMainActivity.class).findViewById(R.id.listView1)));
	}

	@Test
	public void refusedDoneKeepsTheSkillsAndOneTickedItemGetsOneRating() {
		TestSupport.loggedInUser(true);
		ProMainActivity menu = screen(ProMainActivity.class);
		menu.findViewById(R.id.pro_btn_tracker).performClick();
		ProTrackerActivity choose = start(menu, ProTrackerActivity.class);
		// Runs pending main-looper work before the lists are used, as chooseAndRate also does.
		ShadowLooper.idleMainLooper();
		choose.findViewById(R.id.skils_situation_txt_done).performClick();
		// Done with nothing ticked is refused with a dialog; confirming the dialog must leave the
		// skills list unchanged.
		assertEquals("Please select any Skills/Situation", TestSupport.dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("[Articulating, Extending, Inflecting, Finishing]", names(choose, R.id.skils_situation_header_list));

		ListView situations = choose.findViewById(R.id.skils_situation_footer_list); // Interviewing's row, scrolled into view
		// The row for position 5 is built by the adapter, not taken from the list's laid-out
		// children.
		situations.getAdapter().getView(5, null, situations).findViewById(R.id.listing_check_image).performClick();
		choose.findViewById(R.id.skils_situation_txt_done).performClick();
		ProTrackerRating rating = start(choose, ProTrackerRating.class);
		// A single ticked situation starts exactly one rating screen.
		assertNull(shadowOf(choose).getNextStartedActivity());
		// Only the Situations section has visible text, and its score is 0 % before any drag.
		assertEquals("[Situations, Interviewing, 0 % ]", texts(rating.findViewById(R.id.linear_situation)));
	}

	@Test
	public void emptyMemoIsRefusedAndNothingSaved() {
		TestSupport.loggedInUser(true);
		// With an empty memo, Save must show a toast, write no row, set no alarm and start no
		// history screen.
		ProTrackerRating rating = chooseAndRate(screen(ProTrackerActivity.class), "");
		assertEquals("Please enter memo.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("tracker_rating"));
		assertTrue(alarms().isEmpty());
		assertNull(shadowOf(rating).getNextStartedActivity());
	}

	@Test
	public void ratingReminderReopensTheRating() throws Exception {
		TestSupport.loggedInUser(true);
		chooseAndRate(screen(ProTrackerActivity.class), "Breathe");
		// fire delivers the only alarm and returns the one notification it posted; open checks
		// that the notification shows the memo and builds the screen its content intent names.
		ProTrackerRating rating = open(fire(), ProTrackerRating.class, "Breathe");
		assertEquals("Breathe", text(rating, R.id.tracker_memo_editText));
		// The reopened rating shows both scores from the save.
		assertEquals("[Skills, Articulating, 40 % ][Situations, Making Presentation, 75 % ]",
				texts(rating.findViewById(R.id.linear_skills)) + texts(rating.findViewById(R.id.linear_situation)));
		assertEquals(0, count("notification_table_rating")); // the reopened reminder is consumed
	}

	@Test
	public void scheduleReminderReopensTheScheduleWhichStaysListed() throws Exception {
		TestSupport.loggedInUser(true);
		addSchedule(screen(ProTrackerSchedularActivity.class), "Warm up");
		TrackerAddScheduleActivity schedule = open(fire(), TrackerAddScheduleActivity.class, "Warm up");
		// Shows the memo and the 21:05 from addSchedule, written in 12-hour form.
		assertEquals("Warm up|9:05 PM", text(schedule, R.id.AddAchedular_memo_editText) + "|"
				+ text(schedule, R.id.AddAchedularDateTimebutton));
		// Firing the reminder leaves the schedule in the list.
		assertEquals("[Warm up, 9:05 PM, Delete]", texts(rowView(screen(ProTrackerSchedularActivity.class))));
	}

	@Test
	public void manyRatingAndScheduleRemindersEachOpenTheirOwn() throws Exception {
		// Runs the same forty-reminder check against both receivers; see
		// TestSupport.eachReminderOpensItsOwn.
		TestSupport.eachReminderOpensItsOwn(new AlarmReciever());
		TestSupport.eachReminderOpensItsOwn(new SchedularRecevier());
	}

	@Test
	public void trackerSchedulesAddEditDelete() throws Exception {
		String userId = TestSupport.loggedInUser(true);
		ProTrackerMainActivity history = screen(ProTrackerMainActivity.class);
		// The history's schedule button opens the schedule list.
		history.findViewById(R.id.tracker_schedular_btn).performClick();
		addSchedule(start(history, ProTrackerSchedularActivity.class), "Warm up");
		ProTrackerSchedularActivity list = screen(ProTrackerSchedularActivity.class);
		assertEquals("[Warm up, 9:05 PM, Delete]", texts(rowView(list)));
		// The values are in FIELDS order: user, memo, time as shown, email flag 0 and app flag 1,
		// since only the app toggle was pressed.
		assertEquals(userId + "|Warm up|9:05 PM|0|1", sent("add_schedule_days", FIELDS));
		// The trigger time comes out as 21:05 in 24-hour form for the picked 9:05 PM.
		assertEquals("Warm up|21:05", alarm(SchedularRecevier.class, "%tR"));
		String serverId = Pro90PreferenceUtils.getScheduleId(list); // the server's id, which Delete sends
		assertFalse(serverId.isEmpty());

		rowView(list).findViewById(R.id.scheduluer_item_row).performClick();
		TrackerEditScheduleActivity edit = start(list, TrackerEditScheduleActivity.class);
		assertEquals("Warm up", text(edit, R.id.AddAchedular_memo_editText));
		((TextView) edit.findViewById(R.id.AddAchedular_memo_editText)).setText("Hum softly");
		// Turning email on while app stays on gives flags 1|1 in the update.
		edit.findViewById(R.id.AddAchedular_email_notification_toggleButton).performClick();
		pickTime(edit, 7, 45);
		edit.findViewById(R.id.AddAchedular_save_button).performClick();
		assertTrue(edit.isFinishing());
		// The update is sent from another thread, so the test polls the stub until the expected
		// values arrive.
		TestSupport.until(() -> (userId + "|Hum softly|7:45 AM|1|1").equals(sent("update_schedule_days", FIELDS)));
		// The update names the schedule by the server id saved after the add.
		assertEquals(serverId, sent("update_schedule_days", "id"));
		assertEquals("Hum softly|07:45", alarm(SchedularRecevier.class, "%tR")); // the old alarm is replaced
		list = screen(ProTrackerSchedularActivity.class);
		assertEquals("[Hum softly, 7:45 AM, Delete]", texts(rowView(list)));

		// Delete asks for confirmation first, and the positive button goes ahead.
		rowView(list).findViewById(R.id.scheduler_deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets pending main-looper work finish before the alarms and the table are checked.
		ShadowLooper.idleMainLooper();
		assertTrue(alarms().isEmpty());
		assertEquals(0, count("tracker_Schedule_tab"));
		start(list, ProTrackerSchedularActivity.class); // the list restarts
		// The delete request carries the server id and the user id.
		TestSupport.until(() -> (serverId + "|" + userId).equals(sent("delete_schedule", "id", "user_id")));
	}

	/** Ticks Articulating and Making Presentation, Done; rates 40 and 75, picks the time, memo, Save. */
	private ProTrackerRating chooseAndRate(ProTrackerActivity choose, String memo) {
		// Runs pending main-looper work so both lists have rows as children before getChildAt
		// reads them.
		ShadowLooper.idleMainLooper();
		((ListView) choose.findViewById(R.id.skils_situation_header_list)).getChildAt(0).findViewById(R.id.listing_check_image).performClick();
		((ListView) choose.findViewById(R.id.skils_situation_footer_list)).getChildAt(1).findViewById(R.id.listing_check_image).performClick();
		// Kept so that the later check can show Done opened no new dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		choose.findViewById(R.id.skils_situation_txt_done).performClick();
		ProTrackerRating rating = start(choose, ProTrackerRating.class);
		assertNull(shadowOf(choose).getNextStartedActivity()); // one rating screen for both ticked items
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog()); // and no "please select"
		// The two sections use the same seek bar id, so drag is handed the section whose bar it
		// moves.
		drag(rating.findViewById(R.id.linear_skills), 40);
		drag(rating.findViewById(R.id.linear_situation), 75);

		rating.findViewById(R.id.tracker_DateTimebutton).performClick();
		// The date and time picker is a plain dialog, so its pickers are found through its decor
		// view.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((DatePicker) dialog.findViewById(R.id.DatePicker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
				when.get(Calendar.DAY_OF_MONTH));
		((TimePicker) dialog.findViewById(R.id.TimePicker)).setHour(10);
		((TimePicker) dialog.findViewById(R.id.TimePicker)).setMinute(30);
		// Confirms the picked date and 10:30 onto the rating screen before the memo is typed.
		dialog.findViewById(R.id.SetDateTime).performClick();
		((TextView) rating.findViewById(R.id.tracker_memo_editText)).setText(memo);
		// The tests check Save's effects afterwards: the row, the alarm or its refusal, and the
		// history start. The screen is returned so that callers can read what it started.
		rating.findViewById(R.id.tracker_save_button).performClick();
		return rating;
	}

	private static void drag(View section, int value) {
		// The bar is looked up inside the given section, because each section's bar has this same
		// id.
		SeekBar bar = section.findViewById(R.id.tracker_seekBar_skills);
		bar.setProgress(value);
		// The stop-tracking callback is called by hand after setProgress, as the end of a real
		// drag would call it.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** From the schedule list: Add, 21:05, memo, app notification, Save. */
	private static void addSchedule(ProTrackerSchedularActivity list, String memo) {
		list.findViewById(R.id.scheduler_addbutton).performClick();
		TrackerAddScheduleActivity add = start(list, TrackerAddScheduleActivity.class);
		// 21:05, which the list shows as 9:05 PM and the request sends as cron_time.
		pickTime(add, 21, 5);
		((TextView) add.findViewById(R.id.AddAchedular_memo_editText)).setText(memo);
		// Turns on app notification; with no notification type on, Save is refused with a toast.
		add.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
		// Kept so that the wait below can tell the saved dialog apart from any earlier one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		add.findViewById(R.id.AddAchedular_save_button).performClick();
		// The add screen finishes at once, but the saved dialog appears later, so the test waits
		// until the latest dialog is a new one.
		assertTrue(add.isFinishing());
		TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("Your Scheduler is saved", TestSupport.dialogMessage());
	}

	private static void pickTime(Activity screen, int hour, int minute) {
		screen.findViewById(R.id.AddAchedularDateTimebutton).performClick();
		// The time button opens a TimePickerDialog; updateTime and then OK set the screen's time
		// as a user would.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static View rowView(ProTrackerSchedularActivity list) {
		ListView view = list.findViewById(R.id.scheduler_page_listV);
		// Asserts exactly one schedule row and builds it through the adapter rather than the
		// laid-out list.
		assertEquals(1, view.getAdapter().getCount());
		return view.getAdapter().getView(0, null, view);
	}

	/**
	 * The keys of an add or update schedule request, in the order that sent joins them.
	 */
	private static final String[] FIELDS = { "user_id", "memo", "cron_time", "email_notification", "app_notification" };

	/** The values of the keys in the last request to the service. */
	private static String sent(String service, String... keys) {
		// lastRequest is null when the service has not been called yet. Each key then adds null,
		// which String.join writes as the text null, so a wait in until keeps polling.
		JSONObject request = BackendServer.lastRequest(service);
		List<String> values = new ArrayList<>();
		for (String key : keys) {
			// optString gives an empty string for a key the request lacks.
			values.add(request == null ? null : request.optString(key));
		}
		return String.join("|", values);
	}

	private static String names(Activity activity, int list) {
		ListView view = activity.findViewById(list);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Reads the TrackerItem names through the adapter, including rows that have not been
			// laid out.
			names.add(((TrackerItem) view.getAdapter().getItem(i)).getName());
		}
		return names.toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of the shown text views under the view, in order. */
	private static String texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts.toString();
	}

	private static void collect(View view, List<String> texts) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views are left out, so a blank memo adds nothing to the list.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// Checking for a ViewGroup first means a leaf view runs no iteration.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private static <T extends Activity> T screen(Class<T> screen) {
		// Builds the activity with a default intent and takes it through setup to the resumed
		// state.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static <T extends Activity> T start(Activity from, Class<T> screen) {
		// Consumes the next intent started from the given activity; a second call with nothing new
		// started gets null and fails.
		return build(shadowOf(from).getNextStartedActivity(), screen);
	}

	private static <T extends Activity> T build(Intent intent, Class<T> screen) {
		// Fails unless the intent targets the expected screen, then builds that screen with the
		// intent so that its extras reach it.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static long count(String table) {
		return DatabaseUtils.queryNumEntries(db(), table);
	}

	private static SQLiteDatabase db() {
		// Opens the app's database through its own helper, so the tests read the same tables the
		// screens wrote.
		return new DatabaseHandler(TestSupport.context()).getReadableDatabase();
	}

	private static List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) TestSupport.context().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/** The only alarm goes to the receiver: the memo it carries and its time in the format. */
	private static String alarm(Class<?> receiver, String format) {
		// Requires exactly one alarm and checks that it goes to the given receiver class.
		assertEquals(1, alarms().size());
		Intent fired = shadowOf(alarms().get(0).operation).getSavedIntent();
		assertEquals(receiver.getName(), fired.getComponent().getClassName());
		// The memo extra and the trigger time formatted with format, joined by a bar; for example
		// "Warm up|21:05" with %tR.
		return fired.getStringExtra("notification_memo_detail") + "|" + String.format(format, alarms().get(0).triggerAtTime);
	}

	/** Delivers the only alarm's broadcast to its receiver; answers the notification it posts. */
	private static Notification fire() throws Exception {
		NotificationManager notifications = (NotificationManager) TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing the notifications first makes the count of one below refer to this alarm alone.
		notifications.cancelAll();
		assertEquals(1, alarms().size());
		// Sends the alarm's PendingIntent, as the alarm manager would when the alarm goes off.
		alarms().get(0).operation.send();
		// Lets the broadcast reach its receiver on the main looper.
		ShadowLooper.idleMainLooper();
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		return shadowOf(notifications).getAllNotifications().get(0);
	}

	/** The notification shows the memo; its content intent opens the screen. */
	private static <T extends Activity> T open(Notification posted, Class<T> screen, String memo) {
		assertEquals(memo, shadowOf(posted).getContentText());
		// Builds the screen from the intent saved in the content PendingIntent, as tapping the
		// notification would.
		return build(shadowOf(posted.contentIntent).getSavedIntent(), screen);
	}

	@Test
	public void repeatDaysGetWeeklyAlarmsThatDeleteCancelsAll() {
		TestSupport.loggedInUser(true);
		ProTrackerActivity choose = screen(ProTrackerActivity.class);
		ShadowLooper.idleMainLooper();
		((ListView) choose.findViewById(R.id.skils_situation_header_list)).getChildAt(0).findViewById(R.id.listing_check_image).performClick();
		choose.findViewById(R.id.skils_situation_txt_done).performClick();
		ProTrackerRating rating = start(choose, ProTrackerRating.class);
		// Calendar.DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the row index: Wednesday,
		// 4, becomes row 3.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // the repeat days' rows start at Sunday
		rating.findViewById(R.id.tracker_RepeatdaysRl).performClick();
		ShadowActivity.IntentForResult sent = shadowOf(rating).getNextStartedActivityForResult();
		RepeatDaysListActivity days = Robolectric.buildActivity(RepeatDaysListActivity.class, sent.intent).setup().get();
		LinearLayout rows = days.findViewById(R.id.repeatdays_ll);
		// Day rows are every second child of the layout. The modulo wraps past Saturday, so today
		// 5 ticks rows 5, 6 and 0.
		rows.getChildAt(2 * today).findViewById(R.id.row_edit_listing_check_image).performClick();
		rows.getChildAt(2 * ((today + 1) % 7)).findViewById(R.id.row_edit_listing_check_image).performClick();
		rows.getChildAt(2 * ((today + 2) % 7)).findViewById(R.id.row_edit_listing_check_image).performClick();
		days.findViewById(R.id.repeatdays_donebutton).performClick();
		// Delivers the repeat-days screen's result back to the rating, as onActivityResult would.
		shadowOf(rating).receiveResult(sent.intent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
		// The repeat text as returned; the stored repeate_days column must match it.
		String repeat = shadowOf(days).getResultIntent().getStringExtra("RepeatDaysStr");
		rating.findViewById(R.id.tracker_DateTimebutton).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((DatePicker) dialog.findViewById(R.id.DatePicker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
				when.get(Calendar.DAY_OF_MONTH));
		// Only the date is changed here, and the time stays as the picker had it.
		dialog.findViewById(R.id.SetDateTime).performClick();
		((TextView) rating.findViewById(R.id.tracker_memo_editText)).setText("Twice a week");
		rating.findViewById(R.id.tracker_save_button).performClick();
		ProTrackerMainActivity history = start(rating, ProTrackerMainActivity.class);
		((ViewGroup) history.findViewById(R.id.listView1)).getChildAt(0).performClick();
		ProTrackerRating entry = start(history, ProTrackerRating.class);
		entry.findViewById(R.id.tracker_save_button).performClick(); // saved again as it is
		assertEquals(repeat, DatabaseUtils.stringForQuery(db(), "SELECT repeate_days FROM tracker_rating", null));
		// One alarm for each of the three ticked days, each repeating every seven days.
		assertEquals(3, alarms().size());
		for (ScheduledAlarm weekly : alarms()) {
			assertEquals(AlarmManager.INTERVAL_DAY * 7, weekly.interval);
		}

		history = start(entry, ProTrackerMainActivity.class);
		((ViewGroup) history.findViewById(R.id.listView1)).getChildAt(0).performClick();
		// Deleting the entry cancels all three weekly alarms.
		start(history, ProTrackerRating.class).findViewById(R.id.tracker_txt_edit).performClick();
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void savedEntryKeepsItsUntouchedScoreAndTimeAndItsOneReminder() {
		TestSupport.loggedInUser(true);
		ProTrackerRating rating = chooseAndRate(screen(ProTrackerActivity.class), "Slow down");
		ProTrackerMainActivity history = start(rating, ProTrackerMainActivity.class);
		((ViewGroup) history.findViewById(R.id.listView1)).getChildAt(0).performClick();
		ProTrackerRating entry = start(history, ProTrackerRating.class);
		SeekBar bar = entry.findViewById(R.id.linear_skills).findViewById(R.id.tracker_seekBar_skills);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar); // touched, not moved
		// A touch without a move must keep the stored 40, not reset the score.
		assertEquals("[Skills, Articulating, 40 % ]", texts(entry.findViewById(R.id.linear_skills)));
		entry.findViewById(R.id.tracker_save_button).performClick(); // the picker left alone
		// The second save leaves both scores, the memo and the date_time unchanged.
		assertEquals("40|75|Slow down|" + picked, DatabaseUtils.stringForQuery(db(),
				"SELECT articulate||'|'||makingPre||'|'||memo||'|'||date_time FROM tracker_rating", null));
		// There is still exactly one alarm, at the original time.
		assertEquals("Slow down|" + picked, alarm(AlarmReciever.class, "%tY/%<tm/%<td %<tR"));
	}

	@Test
	public void presetTimeIsTheAlarmsAndEditingTheChoiceOpensOneRating() {
		TestSupport.loggedInUser(true);
		ProTrackerActivity choose = screen(ProTrackerActivity.class);
		ShadowLooper.idleMainLooper();
		((ListView) choose.findViewById(R.id.skils_situation_header_list)).getChildAt(0).findViewById(R.id.listing_check_image).performClick();
		((ListView) choose.findViewById(R.id.skils_situation_footer_list)).getChildAt(1).findViewById(R.id.listing_check_image).performClick();
		choose.findViewById(R.id.skils_situation_txt_done).performClick();
		ProTrackerRating rating = start(choose, ProTrackerRating.class);
		// The time button's preset text is read without opening the picker, and the alarm must be
		// set at exactly that time.
		String preset = text(rating, R.id.tracker_DateTimebutton);
		((TextView) rating.findViewById(R.id.tracker_memo_editText)).setText("Right now");
		rating.findViewById(R.id.tracker_save_button).performClick();
		assertEquals("Right now|" + preset, alarm(AlarmReciever.class, "%tY/%<tm/%<td %<tR"));

		ProTrackerMainActivity history = start(rating, ProTrackerMainActivity.class);
		// The history's edit action opens a new rating screen, and that screen's edit action
		// returns to the chooser.
		history.findViewById(R.id.tracker_txt_edit).performClick();
		ProTrackerRating plus = start(history, ProTrackerRating.class);
		plus.findViewById(R.id.tracker_txt_edit).performClick();
		ProTrackerActivity edit = start(plus, ProTrackerActivity.class); // the stored choice, ticked
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		ShadowLooper.idleMainLooper();
		// Done is pressed without clicking anything, so it must accept the items that were already
		// ticked.
		edit.findViewById(R.id.skils_situation_txt_done).performClick();
		ProTrackerRating again = start(edit, ProTrackerRating.class);
		assertNull(shadowOf(edit).getNextStartedActivity());
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		// The new rating starts both sections at 0 %.
		assertEquals("[Skills, Articulating, 0 % ][Situations, Making Presentation, 0 % ]",
				texts(again.findViewById(R.id.linear_skills)) + texts(again.findViewById(R.id.linear_situation)));
	}

	@Test
	public void pastTimeSaysNoAlarmIsSet() {
		TestSupport.loggedInUser(true);
		when.add(Calendar.DATE, -3); // the picker gets yesterday
		// picked was formatted at construction, so only the picker sees the earlier date.
		chooseAndRate(screen(ProTrackerActivity.class), "Too late");
		// The row is still saved; only the alarm is skipped, with a toast that starts with Alarm
		// is not set.
		assertEquals(1, count("tracker_rating"));
		assertTrue(alarms().isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Alarm is not set"));
	}

	@Test
	public void everyRepeatDayGetsItsOwnWeeklyAlarmWhichEditAndDeleteCancel() throws Exception {
		TestSupport.loggedInUser(true);
		ProTrackerSchedularActivity list = screen(ProTrackerSchedularActivity.class);
		list.findViewById(R.id.scheduler_addbutton).performClick();
		TrackerAddScheduleActivity add = start(list, TrackerAddScheduleActivity.class);
		pickTime(add, 21, 5);
		// Ticks all seven day rows, and the repeat text lists the days Sunday first.
		assertEquals("Sun,Mon,Tue,Wed,Thu,Fri,Sat", repeatDays(add, 0, 1, 2, 3, 4, 5, 6));
		((TextView) add.findViewById(R.id.AddAchedular_memo_editText)).setText("Warm up");
		add.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
		add.findViewById(R.id.AddAchedular_save_button).performClick();
		// One weekly alarm for each day, all at 21:05 and all with this memo.
		assertEquals("Warm up", weeklyAt2105OnEachDay());

		list = screen(ProTrackerSchedularActivity.class);
		rowView(list).findViewById(R.id.scheduluer_item_row).performClick();
		TrackerEditScheduleActivity edit = start(list, TrackerEditScheduleActivity.class);
		((TextView) edit.findViewById(R.id.AddAchedular_memo_editText)).setText("Hum softly");
		edit.findViewById(R.id.AddAchedular_save_button).performClick(); // the stored time is kept
		assertEquals("Hum softly", weeklyAt2105OnEachDay()); // the old alarms are cancelled

		list = screen(ProTrackerSchedularActivity.class);
		rowView(list).findViewById(R.id.scheduler_deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Deleting the schedule cancels all seven alarms.
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void reopenedScheduleStaysUntilSavedAndIsThenReplacedAtItsTime() throws Exception {
		TestSupport.loggedInUser(true);
		addSchedule(screen(ProTrackerSchedularActivity.class), "Warm up");
		// The reminder's screen is left with Back, without saving.
		open(fire(), TrackerAddScheduleActivity.class, "Warm up").findViewById(R.id.AddSchedularBackbutton).performClick();
		ProTrackerSchedularActivity list = screen(ProTrackerSchedularActivity.class);
		rowView(list).findViewById(R.id.scheduler_deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// A schedule that has fired and been reopened can still be deleted, together with its
		// alarm and row.
		assertTrue(alarms().isEmpty());
		assertEquals(0, count("tracker_Schedule_tab"));

		// A second schedule, this time reopened from its reminder and saved with a new memo.
		addSchedule(screen(ProTrackerSchedularActivity.class), "Breathe");
		TrackerAddScheduleActivity reopened = open(fire(), TrackerAddScheduleActivity.class, "Breathe");
		((TextView) reopened.findViewById(R.id.AddAchedular_memo_editText)).setText("Breathe slowly");
		reopened.findViewById(R.id.AddAchedular_save_button).performClick(); // without picking the time again
		assertTrue(reopened.isFinishing());
		// Still one alarm, still at 21:05, now carrying the new memo.
		assertEquals("Breathe slowly|21:05", alarm(SchedularRecevier.class, "%tR"));
		assertEquals("[Breathe slowly, 9:05 PM, Delete]", texts(rowView(screen(ProTrackerSchedularActivity.class))));
	}

	@Test
	public void firstOfTwoSchedulesIsEditedToEmailAloneAndDeletedOnTheServerAsItself() {
		String userId = TestSupport.loggedInUser(true);
		addSchedule(screen(ProTrackerSchedularActivity.class), "Warm up");
		// Read right after the first add, while it still holds Warm up's server id.
		String warmUp = Pro90PreferenceUtils.getScheduleId(TestSupport.context());
		addSchedule(screen(ProTrackerSchedularActivity.class), "Breathe");
		ProTrackerSchedularActivity list = screen(ProTrackerSchedularActivity.class);
		ListView view = list.findViewById(R.id.scheduler_page_listV);
		view.getAdapter().getView(0, null, view).findViewById(R.id.scheduluer_item_row).performClick();
		TrackerEditScheduleActivity edit = start(list, TrackerEditScheduleActivity.class);
		assertEquals("Warm up", text(edit, R.id.AddAchedular_memo_editText));
		((TextView) edit.findViewById(R.id.AddAchedular_memo_editText)).setText("Hum softly");
		// Turning app notification off leaves no type on, so Save is refused with a toast and the
		// screen stays open.
		edit.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
		edit.findViewById(R.id.AddAchedular_save_button).performClick();
		assertEquals("Please choose your notification types", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		edit.findViewById(R.id.AddAchedular_email_notification_toggleButton).performClick();
		edit.findViewById(R.id.AddAchedular_save_button).performClick();
		assertTrue(edit.isFinishing());
		// Flags 1|0: email on, app off.
		TestSupport.until(() -> (userId + "|Hum softly|9:05 PM|1|0").equals(sent("update_schedule_days", FIELDS)));
		assertEquals(warmUp, sent("update_schedule_days", "id"));
		// Breathe's alarm is left as it was by Warm up's edit.
		assertEquals("Breathe|21:05", alarm(SchedularRecevier.class, "%tR")); // Warm up's alarm is cancelled

		list = screen(ProTrackerSchedularActivity.class);
		view = list.findViewById(R.id.scheduler_page_listV);
		View first = view.getAdapter().getView(0, null, view);
		assertEquals("[Hum softly, 9:05 PM, Delete]", texts(first));
		first.findViewById(R.id.scheduler_deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting the first row sends Warm up's own server id, not the id saved last.
		TestSupport.until(() -> (warmUp + "|" + userId).equals(sent("delete_schedule", "id", "user_id")));
		// Breathe's alarm survives the delete.
		assertEquals("Breathe|21:05", alarm(SchedularRecevier.class, "%tR"));
	}

	@Test
	public void rowRecycledFromAHiddenMemoShowsItsMemo() {
		TestSupport.loggedInUser(true);
		// A memo spelled null; its row shows no memo text, as the next check shows.
		addSchedule(screen(ProTrackerSchedularActivity.class), "null");
		addSchedule(screen(ProTrackerSchedularActivity.class), "Warm up");
		ListView view = screen(ProTrackerSchedularActivity.class).findViewById(R.id.scheduler_page_listV);
		View hidden = view.getAdapter().getView(0, null, view);
		assertEquals("[9:05 PM, Delete]", texts(hidden));
		// Passing the row with the hidden memo as convertView checks that a recycled view shows
		// its new memo again.
		assertEquals("[Warm up, 9:05 PM, Delete]", texts(view.getAdapter().getView(1, hidden, view)));
	}

	/** Seven alarms, one on each weekday within the coming week, each at 21:05 and repeating weekly; returns their memo. */
	private static String weeklyAt2105OnEachDay() {
		// Exactly seven alarms, one for each weekday.
		assertEquals(7, alarms().size());
		Set<String> memos = new HashSet<>();
		Set<Integer> weekdays = new HashSet<>();
		long now = System.currentTimeMillis();
		Calendar at = Calendar.getInstance();
		for (ScheduledAlarm alarm : alarms()) {
			at.setTimeInMillis(alarm.triggerAtTime);
			assertEquals(String.format("21:05|%d", AlarmManager.INTERVAL_DAY * 7), String.format("%tR|%d", at, alarm.interval));
			// Each trigger lies after now and at most one week ahead.
			assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY * 7);
			weekdays.add(at.get(Calendar.DAY_OF_WEEK));
			memos.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("notification_memo_detail"));
		}
		// Seven distinct weekdays, and one memo shared by every alarm.
		assertEquals(7, weekdays.size());
		assertEquals(1, memos.size());
		return memos.iterator().next();
	}

	/** Opens the repeat days screen, ticks the rows (0 = Sunday), Done; hands the result back. */
	private static String repeatDays(Activity caller, int... dayRows) {
		// The caller's repeat-days row opens the days screen for a result.
		caller.findViewById(R.id.AddAchedularRepeatdaysRl).performClick();
		ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
		RepeatDaysListActivity days = Robolectric.buildActivity(RepeatDaysListActivity.class, sent.intent).setup().get();
		LinearLayout rows = days.findViewById(R.id.repeatdays_ll);
		for (int r : dayRows) {
			// Day rows are every second child of the layout, so row r is child 2r.
			rows.getChildAt(2 * r).findViewById(R.id.row_edit_listing_check_image).performClick();
		}
		days.findViewById(R.id.repeatdays_donebutton).performClick();
		// Hands the result back as onActivityResult would, then reads the caller's repeat text,
		// which lists the chosen days.
		shadowOf(caller).receiveResult(sent.intent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
		return ((TextView) caller.findViewById(R.id.AddAchedularRepeatdaysneverTxt)).getText().toString();
	}
}
