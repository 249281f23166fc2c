/*
 * Tests the course, speech-trainer and mental-trainer lists and the watch and listen players they
 * open. Each list is checked against rows from the BackendServer stub, and the type in the "home"
 * request shows which list was asked for. Players get fake media from ShadowMediaPlayer and a
 * surface from the fake holder. They are then driven through the VideoControllerView that
 * setAnchorView appended to R.id.videoSurfaceContainer. The private steps at the bottom handle the
 * waiting, view lookups and intent checks the tests share.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

	/**
	 * Bases that expected thumbnails, video and audio URLs start with, one per server the rows
	 * point at.
	 */
	private static final String COURSES = "http://www.courses.example/uploads/";
	private static final String VIDEOHOST = "http://www.videohost.example/uploads/";
	private static final String APPHOST = "http://www.app-host.example/uploads/";

	@Before
	public void device() {
		BackendServer.start();
		// A camera is present by default; one test turns it off.
		shadowOf(TestSupport.context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// The flag is static in VideoControllerView, so a full-screen toggle in one test would
		// otherwise carry into the next.
		VideoControllerView.ISFULL_SCREEN = false;
	}

	@Test
	public void basicCourseListsAbcAnd21StepsAndOpensPlayers() {
		// Logged in but unpaid; the basic course still opens its players.
		TestSupport.loggedInUser(false);
		ProBasicCourseActivity basic = Robolectric.buildActivity(ProBasicCourseActivity.class).setup().get();

		basic.findViewById(R.id.basic_course_btn_abc).performClick();
		// Three rows, asked for with type "1".
		ListView abc = list(follow(basic, ProABCCourseActivity.class), 3);
		assertEquals("1", BackendServer.lastRequest("home").optString("type"));
		assertRow(abc, 0, "ABC Lesson 1", "Breathing and posture.", COURSES + "images/abc1.png");
		// Row 3 cannot be watched and row 2 cannot be listened to.
		assertFalse(abc.getChildAt(2).findViewById(R.id.abc_btn_watch).isEnabled());
		assertFalse(abc.getChildAt(1).findViewById(R.id.abc_btn_listen).isEnabled());
		abc.getChildAt(1).findViewById(R.id.abc_btn_watch).performClick();
		// The basic course passes videoUrl and videoTitle to the player.
		Intent watch = next(abc, ProABCWatchActivity.class);
		assertEquals(COURSES + "videos/abc2.mp4", watch.getStringExtra("videoUrl"));
		assertEquals("ABC Lesson 2", watch.getStringExtra("videoTitle"));
		abc.getChildAt(2).findViewById(R.id.abc_btn_listen).performClick();
		assertEquals(COURSES + "audio/abc3.mp3", next(abc, ProABCListenActivity.class).getStringExtra("audioUrl"));

		basic.findViewById(R.id.basic_course_btn_21_step).performClick();
		// The 21-step list is asked for with type "5".
		ListView steps = list(follow(basic, Pro21StepCourseActivity.class), 2);
		assertEquals("5", BackendServer.lastRequest("home").optString("type"));
		assertRow(steps, 1, "Step 2", "Audio only step.", COURSES + "images/step2.png");
		assertFalse(steps.getChildAt(1).findViewById(R.id.abc_btn_watch).isEnabled());
		steps.getChildAt(0).findViewById(R.id.abc_btn_watch).performClick();
		assertEquals(COURSES + "videos/step1.mp4", next(steps, ProABCWatchActivity.class).getStringExtra("videoUrl"));
	}

	@Test
	public void basicCourseButtonsAskAGuestToLogIn() {
		// An empty user id makes the user a guest.
		Pro90PreferenceUtils.saveUserId(TestSupport.context(), "");
		ListView abc = list(Robolectric.buildActivity(ProABCCourseActivity.class).setup().get(), 3);
		for (int id : new int[] {R.id.abc_btn_watch, R.id.abc_btn_listen}) {
			// Clears the record of the last dialog, so the second button's message cannot be the
			// first one's left over.
			ShadowAlertDialog.reset();
			abc.getChildAt(0).findViewById(id).performClick();
			assertEquals("To access these features please login or create an account.", TestSupport.dialogMessage());
			// Nothing opens for a guest.
			assertNull(shadowOf((Activity) abc.getContext()).getNextStartedActivity());
		}
	}

	@Test
	public void speechTrainerListsPro90DAnd30SecAndOpensPlayers() {
		TestSupport.loggedInUser(true);
		ProSpeechTrainerActivity trainer = Robolectric.buildActivity(ProSpeechTrainerActivity.class).setup().get();

		trainer.findViewById(R.id.speech_trainer_btn_pro).performClick();
		ListView pro = list(follow(trainer, ProSpeechTrainer90DActivity.class), 2);
		// The 90-day list uses type "2".
		assertEquals("2", BackendServer.lastRequest("home").optString("type"));
		assertRow(pro, 1, "Trainer Day 2", "Daily speech routine, day 2.", VIDEOHOST + "images/day2.png");
		pro.getChildAt(1).findViewById(R.id.abc_btn_watch).performClick();
		ProABCWatchActivity watch = build(next(pro, ProABCWatchActivity.class), ProABCWatchActivity.class);
		assertEquals("Trainer Day 2", text(watch, R.id.abc_watch_title));
		// Trainer videos show the record button.
		assertEquals(View.VISIBLE, watch.findViewById(R.id.btn_recording).getVisibility());
		pro.getChildAt(0).findViewById(R.id.abc_btn_listen).performClick();
		// Trainer audio goes out as audioSTUrl, not the basic course's audioUrl.
		assertEquals(VIDEOHOST + "audio/day1.mp3", next(pro, ProABCListenActivity.class).getStringExtra("audioSTUrl"));

		trainer.findViewById(R.id.speech_trainer_btn_sec).performClick();
		ListView sec = list(follow(trainer, ProSpeechTrainer30SecActivity.class), 2);
		// The 30-second list uses type "3".
		assertEquals("3", BackendServer.lastRequest("home").optString("type"));
		assertRow(sec, 0, "30 Sec Pitch", "Introduce yourself in 30 seconds.", VIDEOHOST + "images/pitch.png");
		sec.getChildAt(0).findViewById(R.id.abc_btn_watch).performClick();
		// 30-second videos go out as video30SecUrl.
		assertEquals(VIDEOHOST + "videos/pitch.mp4", next(sec, ProABCWatchActivity.class).getStringExtra("video30SecUrl"));
		sec.getChildAt(1).findViewById(R.id.abc_btn_listen).performClick();
		ProABCListenActivity listen = build(next(sec, ProABCListenActivity.class), ProABCListenActivity.class);
		assertEquals("30 Sec Toast", text(listen, R.id.abc_watch_title));
	}

	@Test
	public void watchPlaysThroughTheControllerAndTogglesFullScreen() {
		TestSupport.loggedInUser(true);
		// a device without a camera still plays the lessons
		shadowOf(TestSupport.context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		String url = COURSES + "videos/abc1.mp4";
		ProABCWatchActivity watch = play(new Intent(TestSupport.context(), ProABCWatchActivity.class)
				.putExtra("videoUrl", url).putExtra("videoTitle", "ABC Lesson 1"), ProABCWatchActivity.class,
				url, R.id.videoSurface);
		assertEquals("ABC Lesson 1", text(watch, R.id.abc_watch_Intro_title));
		// Checks play/pause, the total time and seeking before the full-screen checks.
		VideoControllerView controller = controlPlayback(watch, watch);

		View titleBar = watch.findViewById(R.id.watch_ll_top_bar);
		// Entering full screen hides the title bar and turns the screen to landscape.
		controller.findViewById(R.id.fullscreen).performClick();
		assertTrue(VideoControllerView.ISFULL_SCREEN);
		assertEquals(View.GONE, titleBar.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, watch.getRequestedOrientation());
		// The first back only leaves full screen, and the activity stays open. The second back
		// finishes it.
		watch.onBackPressed();
		assertFalse(VideoControllerView.ISFULL_SCREEN);
		assertEquals(View.VISIBLE, titleBar.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, watch.getRequestedOrientation());
		assertFalse(watch.isFinishing());
		watch.onBackPressed();
		assertTrue(watch.isFinishing());
	}

	@Test
	public void thirtySecondVideoShowsRecordAgainAfterFullScreen() {
		TestSupport.loggedInUser(true);
		String url = VIDEOHOST + "videos/pitch.mp4";
		ProABCWatchActivity watch = play(new Intent(TestSupport.context(), ProABCWatchActivity.class)
				.putExtra("video30SecUrl", url).putExtra("video30SecTitle", "30 Sec Pitch"), ProABCWatchActivity.class,
				url, R.id.videoSurface);
		// Waits for playback before looking up the controller, as controlPlayback does.
		TestSupport.until(watch::isPlaying);
		ViewGroup container = (ViewGroup) watch.findViewById(R.id.videoSurfaceContainer);
		View fullscreen = container.getChildAt(container.getChildCount() - 1).findViewById(R.id.fullscreen);
		View record = watch.findViewById(R.id.btn_recording);
		fullscreen.performClick();
		// In full screen the record button becomes INVISIBLE; a second click brings it back.
		assertEquals(View.INVISIBLE, record.getVisibility());
		fullscreen.performClick();
		assertEquals(View.VISIBLE, record.getVisibility());
	}

	@Test
	public void playersPlayAgainWhenTheUserComesBack() {
		TestSupport.loggedInUser(true);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The listener is told of every player the screens create, in creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		String video = COURSES + "videos/abc1.mp4";
		leaveAndComeBack(new Intent(TestSupport.context(), ProABCWatchActivity.class).putExtra("videoUrl", video),
				ProABCWatchActivity.class, video, R.id.videoSurface);
		// One player is made before leaving and a new one on return. The first must be released,
		// which is the END state.
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState()); // the left player is released
		String audio = COURSES + "audio/abc1.mp3";
		// Audio goes through the same leave and return; the player count is not checked here.
		leaveAndComeBack(new Intent(TestSupport.context(), ProABCListenActivity.class).putExtra("audioUrl", audio),
				ProABCListenActivity.class, audio, R.id.abc_listen_video);
	}

	@Test
	public void listenPlaysThroughTheControllerWithoutFullScreen() {
		TestSupport.loggedInUser(true);
		String url = COURSES + "audio/abc1.mp3";
		ProABCListenActivity listen = play(new Intent(TestSupport.context(), ProABCListenActivity.class)
				.putExtra("audioUrl", url).putExtra("audioTitle", "ABC Lesson 1"), ProABCListenActivity.class,
				url, R.id.abc_listen_video);
		assertEquals("ABC Lesson 1", text(listen, R.id.abc_listen_Intro_title));
		VideoControllerView controller = controlPlayback(listen, listen);
		// The listen screen hides the full-screen button.
		assertEquals(View.GONE, controller.findViewById(R.id.fullscreen).getVisibility());
	}

	@Test
	public void playerOptionsGiveNotesAndEmailWhenPaidAndTheStoreWhenUnpaid() {
		String url = COURSES + "videos/abc1.mp4";
		// The same option checks run on both player screens, each with its own icon.
		options(build(new Intent(TestSupport.context(), ProABCWatchActivity.class).putExtra("videoUrl", url),
				ProABCWatchActivity.class), R.id.abc_watch_img_msg);
		options(build(new Intent(TestSupport.context(), ProABCListenActivity.class).putExtra("audioUrl", url),
				ProABCListenActivity.class), R.id.abc_listen_img_msg);
	}

	@Test
	public void mentalTrainerListsTheTappedProgramsVideos() {
		TestSupport.loggedInUser(true);
		ProMentalTrainerActivity programs = Robolectric.buildActivity(ProMentalTrainerActivity.class).setup().get();
		ListView list = list(programs, 2);
		View second = list.getChildAt(1);
		assertEquals("Confident Voice", text(second, R.id.announcment_notice_txt_title));
		assertEquals("2024-02-01", text(second, R.id.announcment_notice_txt_date));
		// Taps the first program.
		list.performItemClick(list.getChildAt(0), 0, 0);
		ListView videos = list(follow(programs, MentalDetailActivity.class), 2);
		// The detail request carries the tapped program's id.
		assertEquals("1", BackendServer.lastRequest("mentalDetail").optString("id"));
		assertRow(videos, 0, "Calm Mind 1", "Breathing exercise.", APPHOST + "images/calm1.png");
		// The second video has no listen option.
		assertFalse(videos.getChildAt(1).findViewById(R.id.abc_btn_listen).isEnabled());
		videos.getChildAt(1).findViewById(R.id.abc_btn_watch).performClick();
		ProABCWatchActivity watch = build(next(videos, ProABCWatchActivity.class), ProABCWatchActivity.class);
		assertEquals("Calm Mind 2", text(watch, R.id.abc_watch_title));
		videos.getChildAt(0).findViewById(R.id.abc_btn_listen).performClick();
		// Mental-trainer audio goes out as audioMTUrl.
		assertEquals(APPHOST + "audio/calm1.mp3", next(videos, ProABCListenActivity.class).getStringExtra("audioMTUrl"));
	}

	// ---- steps ----

	/** Plays the media as the device would: registers the URL, then gives the screen its surface. */
	private static <T extends Activity & SurfaceHolder.Callback> T play(Intent intent, Class<T> screen, String url,
			int surface) {
		// A 60000 ms duration with no preparation delay, registered so the shadow player knows
		// this URL.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		T activity = build(intent, screen);
		// The activity is built first, so its callbacks are on the holder before the surface is
		// announced.
		surfaceCreated(activity, surface);
		return activity;
	}

	/** The device gives the screen its surface. */
	private static void surfaceCreated(Activity activity, int surface) {
		ShadowSurfaceView.FakeSurfaceHolder holder =
				((ShadowSurfaceView) Shadow.extract(activity.findViewById(surface))).getFakeSurfaceHolder();
		// Robolectric creates no real surface, so each callback registered on the fake holder is
		// called by hand.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** The player plays, the user leaves it for another screen and comes back; it plays again. */
	private static <T extends Activity & VideoControllerView.MediaPlayerControl> void leaveAndComeBack(Intent intent,
			Class<T> screen, String url, int surface) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// setup() leaves the screen resumed and playing once it has a surface.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		T player = controller.get();
		surfaceCreated(player, surface);
		TestSupport.until(player::isPlaying);
		// pause then stop is what leaving for another screen does; playback must have stopped.
		controller.pause().stop();
		assertFalse(player.isPlaying());
		// The return runs restart, start and resume, and the surface is announced again as the
		// device would.
		controller.restart().start().resume();
		surfaceCreated(player, surface);
		TestSupport.until(player::isPlaying);
	}

	/** Play/pause and seek through the controller change what the screen's MediaPlayer reports. */
	private static VideoControllerView controlPlayback(Activity screen, VideoControllerView.MediaPlayerControl player) {
		TestSupport.until(player::isPlaying);
		ViewGroup container = (ViewGroup) screen.findViewById(R.id.videoSurfaceContainer);
		// The controller is the container's last child, because setAnchorView appends it.
		VideoControllerView controller = (VideoControllerView) container.getChildAt(container.getChildCount() - 1);
		// 60000 ms is 60 s, shown as "01:00".
		assertEquals("01:00", text(controller, R.id.time));
		// The first click pauses and the second starts again.
		controller.findViewById(R.id.pause).performClick();
		assertFalse(player.isPlaying());
		controller.findViewById(R.id.pause).performClick();
		assertTrue(player.isPlaying());
		SeekBar bar = (SeekBar) controller.findViewById(R.id.mediacontroller_progress);
		// Calls the listener directly with fromUser true so the seek path runs: 500 of 1000 steps
		// of 60000 ms is 30000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		TestSupport.until(() -> player.getCurrentPosition() >= 30000);
		return controller;
	}

	private static void options(Activity player, int icon) {
		TestSupport.loggedInUser(true);
		player.findViewById(icon).performClick();
		// Item 0 opens the journal notes; item 1 opens a share chooser wrapping ACTION_SEND.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(ProJournalNotesActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		player.findViewById(icon).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// An unpaid user skips the menu and goes straight to the store screen.
		TestSupport.loggedInUser(false);
		player.findViewById(icon).performClick();
		assertEquals(ProInAppActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	private static <T extends Activity> T build(Intent intent, Class<T> screen) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return build(next(from, screen), screen);
	}

	private static Intent next(Activity from, Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent, so each call checks a newer start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static Intent next(ListView list, Class<? extends Activity> screen) {
		// The list's context is its activity, and that activity starts the next screen.
		return next((Activity) list.getContext(), screen);
	}

	/** The screen's list once it shows the server's rows. */
	private static ListView list(Activity screen, int rows) {
		ListView list = (ListView) screen.findViewById(R.id.abc_list_view);
		// Waits until the adapter is set and exactly the expected count of rows is laid out.
		TestSupport.until(() -> list.getAdapter() != null && list.getChildCount() == rows);
		return list;
	}

	private static void assertRow(ListView list, int position, String title, String description, String thumbnail) {
		View row = list.getChildAt(position);
		assertEquals(title, text(row, R.id.abc_txt_title));
		assertEquals(description, text(row, R.id.abc_txt_discription));
		ImageView image = (ImageView) row.findViewById(R.id.abc_image);
		// The image's tag holds its URL, which is compared before waiting for the download.
		assertEquals(thumbnail, image.getTag());
		TestSupport.until(() -> image.getDrawable() != null); // fetched from the server
	}

	private static String text(Activity screen, int id) {
		// Searches from the decor view so a view anywhere in the window is found.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
