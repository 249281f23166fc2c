/*
 * Robolectric tests of the practice screens: recording a reply to a trainer video, rating it with
 * five seek bars, an interactive video whose voice recording is uploaded, and how the recording
 * screen handles the microphone. The test plays the device's part itself. It registers media
 * durations with ShadowMediaPlayer, fires the surface-created callbacks, writes the files a camera
 * or microphone would produce and delivers activity results, then builds the next screen from each
 * started Intent. The Microphone shadow lets one recorder hold the device at a time, so a test can
 * see whether a screen leaves it free or fails to get it.
 */
package com.sollevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sollevik.database.DatabaseHandler;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	/**
	 * BARS and LABELS are parallel: index i of each belongs to the same rating, and values[i] in
	 * rate() and assertShown() is the rating for BARS[i].
	 */
	private static final int[] BARS = { R.id.seekBar_articulating, R.id.seekBar_inflecting,
			R.id.seekBar_extending, R.id.seekBar_finishing, R.id.seekBar_body_language };
	private static final int[] LABELS = { R.id.txt_articulating, R.id.txt_inflecting,
			R.id.txt_extending, R.id.txt_finishing, R.id.txt_body_language };

	@Test
	public void recordOnTrainerVideoRatesBothClipsAndKeepsSelfRating() {
		TestSupport.loggedInUser(true);
		// Declared before the screen is built, so any camera check the screen makes finds one.
		shadowOf(TestSupport.context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		String url = "http://www.videohost.example/uploads/videos/day1.mp4";
		// ShadowMediaPlayer only prepares data sources it has media info for; the 30000 ms entry
		// lets the player for this URL prepare and start, which isPlaying waits for.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestSupport.context(), Uri.parse(url)),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
		ActivityController<ProABCWatchActivity> screen = Robolectric.buildActivity(ProABCWatchActivity.class,
				new Intent(TestSupport.context(), ProABCWatchActivity.class)
						.putExtra("videoSTUrl", url).putExtra("videoSTraTitle", "Trainer Day 1")).setup();
		ProABCWatchActivity watch = screen.get();
		// The player starts only once the surface exists, and Robolectric never creates one
		// itself.
		surfaceCreated(watch, R.id.videoSurface);
		TestSupport.until(watch::isPlaying);
		watch.findViewById(R.id.btn_recording).performClick();
		// The record button asks first; idling the looper runs the work the positive button posts,
		// which starts the capture.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent capture = shadowOf(watch).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());

		// the camera app's part: it covers the screen, saves the clip's MediaStore row and returns it
		screen.pause().stop();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Video.Media.DISPLAY_NAME, "practice.mp4");
		row.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera/");
		// The inserted row is the clip the camera saved; its relative path is what the preview URI
		// is checked for below.
		Uri clip = watch.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
		screen.restart();
		// The result is delivered after restart and before resume, the order the platform uses
		// when a screen started for a result gets its answer.
		shadowOf(watch).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(clip));
		screen.resume();

		SpeechRatingActivity rating = Robolectric.buildActivity(SpeechRatingActivity.class,
				shadowOf(watch).getNextStartedActivity()).setup().get();
		// The rating screen plays both the trainer video and the user's own clip.
		assertEquals(url, shadowOf((VideoView) rating.findViewById(R.id.rating_video_Surface)).getVideoURIString());
		assertTrue(shadowOf((VideoView) rating.findViewById(R.id.video_recordedPreview)).getVideoURIString()
				.contains("/DCIM/Camera/practice"));
		rating.findViewById(R.id.btn_videoSurfaceContainer).performClick();
		Intent self = shadowOf(rating).getNextStartedActivity();

		SelfRatingActivity first = Robolectric.buildActivity(SelfRatingActivity.class, self).setup().get();
		assertEquals("Trainer Day 1", ((TextView) first.findViewById(R.id.rating_detail_title)).getText().toString());
		rate(first, 3, 5, 7, 2, 9);
		assertEquals("Your Rating is saved for this video", TestSupport.dialogMessage());
		// A second screen built from the same intent must show the saved values, so they come from
		// storage and not from the first screen.
		assertShown(Robolectric.buildActivity(SelfRatingActivity.class, self).setup().get(), 3, 5, 7, 2, 9);
	}

	@Test
	public void savingAgainUpdatesTheStoredRating() {
		String user = TestSupport.loggedInUser(true);
		SelfRatingActivity screen = Robolectric.buildActivity(SelfRatingActivity.class).setup().get();
		rate(screen, 1, 2, 3, 4, 5);
		// Saving again for the same user must update the one stored rating, not add a second.
		rate(screen, 6, 7, 8, 9, 10);
		assertEquals(1, new DatabaseHandler(screen).getAllRating(user).size());
		assertShown(Robolectric.buildActivity(SelfRatingActivity.class).setup().get(), 6, 7, 8, 9, 10);
	}

	@Test
	public void untouchedBarIsSavedAsZero() {
		String user = TestSupport.loggedInUser(true);
		// -1 leaves the first bar untouched; its stored value must be 0.
		rate(Robolectric.buildActivity(SelfRatingActivity.class).setup().get(), -1, 2, 3, 4, 5);
		assertEquals(1, new DatabaseHandler(TestSupport.context()).getAllRating(user).size());
		assertShown(Robolectric.buildActivity(SelfRatingActivity.class).setup().get(), 0, 2, 3, 4, 5);
	}

	@Test
	public void interactiveRecordingIsUploaded() throws Exception {
		String user = TestSupport.loggedInUser(true);
		ProInteractiveVideoActivity list = Robolectric.buildActivity(ProInteractiveVideoActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.interactive_list_view);
		// The adapter is set once the list has loaded, so the count is checked only after it
		// appears.
		TestSupport.until(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Interview Practice", ((TextView) row.findViewById(R.id.intractive_txt_title)).getText().toString());
		row.findViewById(R.id.intractive_btn_watch).performClick();

		String video = "http://www.videohost.example/uploads/videos/interview.mp4";
		// This key uses the string form, where the watch test used the context and Uri form; the
		// key must match the data source the player is given.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 0));
		InteractiveVideoRecordActivity player = Robolectric.buildActivity(InteractiveVideoRecordActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		surfaceCreated(player, R.id.interactive_videoSurface);
		TestSupport.until(player::isPlaying);

		player.findViewById(R.id.interactive_btn_recording).performClick();
		RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class,
				shadowOf(player).getNextStartedActivity()).setup().get();
		// the microphone's part: the recorder's output file
		File file = new File(Pro90PreferenceUtils.getRecordingUrl(recording));
		// The parent folder may not exist in the test file system.
		file.getParentFile().mkdirs();
		byte[] voice = "3gpp voice of the user".getBytes("UTF-8");
		Files.write(file.toPath(), voice);
		// Stop takes the recorded file on to the listen screen.
		recording.findViewById(R.id.recording_btn_stop).performClick();

		Intent listenIntent = shadowOf(recording).getNextStartedActivity();
		// The recorded file needs its own media info, 5000 ms, or the listen screen's player can't
		// prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
		ProABCListenActivity listen = Robolectric.buildActivity(ProABCListenActivity.class, listenIntent).setup().get();
		surfaceCreated(listen, R.id.abc_listen_video);
		TestSupport.until(listen::isPlaying);
		// Tapping the listen area uploads the recording; the toast marks the end of the upload and
		// the stub server must hold the same bytes.
		listen.findViewById(R.id.listen_ll).performClick();
		TestSupport.until(() -> "Audio uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(voice, BackendServer.uploadedAudio(user));
	}

	@Test
	public void interactiveScreenTakesTouchesAfterOptionsAndWithoutVideo() {
		TestSupport.loggedInUser(true);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The listener collects shadows in creation order, so players.get(0) is the first player
		// the screen made.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		String video = "http://www.videohost.example/uploads/videos/interview.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 0));
		InteractiveVideoRecordActivity player = Robolectric.buildActivity(InteractiveVideoRecordActivity.class,
				new Intent(TestSupport.context(), InteractiveVideoRecordActivity.class)
						.putExtra("InteractiveURL", video).putExtra("InteractiveTitleURL", "Interview Practice")).setup().get();
		surfaceCreated(player, R.id.interactive_videoSurface);
		TestSupport.until(player::isPlaying);

		player.findViewById(R.id.interactive_watch_img_msg).performClick();
		// The third option of the message dialog replaces the player; the old one must be
		// released.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState()); // the dropped player is released
		// After the option is chosen the screen must still take a touch, and pause must stop
		// playback.
		touch(player);
		player.findViewById(R.id.pause).performClick();
		assertFalse(player.isPlaying());

		// A screen opened without extras has no video and must still take a touch.
		touch(Robolectric.buildActivity(InteractiveVideoRecordActivity.class).setup().get());
	}

	/**
	 * The Microphone shadow replaces MediaRecorder for this test only.
	 */
	@Test
	@Config(shadows = Microphone.class)
	public void recordingScreenFreesTheMicrophoneAndTellsWhenItCannotRecord() {
		TestSupport.loggedInUser(true);
		// holder is static and can outlive a test; a recorder left holding it would make every
		// start here fail.
		Microphone.holder = null;
		// Removes any leftover output, since Microphone.stop() throws while the output file is
		// missing.
		new File(Environment.getExternalStorageDirectory(), "speechtrainer.3gpp").delete();
		Intent record = new Intent(TestSupport.context(), RecordingActivity.class)
				.putExtra("InteractiveTitleURL", "Interview Practice");

		// Stop right after opening, before any audio: the screen closes and leaves the microphone free
		RecordingActivity early = Robolectric.buildActivity(RecordingActivity.class, record).setup().get();
		assertEquals("Start recording...", ShadowToast.getTextOfLatestToast());
		// Stopping before any audio makes stop fail; the screen must then close without starting
		// the listen screen.
		early.findViewById(R.id.recording_btn_stop).performClick();
		assertTrue(early.isFinishing());
		assertNull(shadowOf(early).getNextStartedActivity());

		// recording again, the device is turned: the new screen takes the microphone
		ActivityController<RecordingActivity> again = Robolectric.buildActivity(RecordingActivity.class, record).setup();
		assertEquals("Start recording...", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// recreate destroys the old screen before creating the new one; the start toast appearing
		// again shows the new screen got the microphone, which Microphone allows only once the old
		// screen gave it up.
		again.recreate();
		assertEquals("Start recording...", ShadowToast.getTextOfLatestToast());
		// Destroying the screen must free the microphone for the next case.
		again.pause().stop().destroy();

		// another app holds the microphone
		MediaRecorder other = new MediaRecorder();
		// This recorder now holds the microphone, so the screen's own start throws and it must
		// show the failure toast.
		other.start();
		Robolectric.buildActivity(RecordingActivity.class, record).setup();
		assertEquals("Sorry! Failed to record audio", ShadowToast.getTextOfLatestToast());
		// Releasing clears holder, so later recorders can start.
		other.release();
	}

	/**
	 * The device's microphone: one recorder holds it from start until stop or release; stop fails
	 * while no audio has reached the output file.
	 */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		/**
		 * The recorder currently holding the microphone, or null while it is free.
		 */
		static Microphone holder;

		@Implementation
		@Override
		protected void start() {
			// Any holder makes start throw, including this same recorder started twice.
			if (holder != null) {
				throw new RuntimeException("start failed.");
			}
			super.start();
			holder = this;
		}

		@Implementation
		@Override
		protected void stop() {
			// Throws if this recorder doesn't hold the microphone or nothing was written yet;
			// holder is cleared only on success, so a failed stop keeps the microphone until
			// release.
			if (holder != this || !new File(getOutputPath()).exists()) {
				throw new RuntimeException("stop failed.");
			}
			super.stop();
			holder = null;
		}

		@Implementation
		@Override
		protected void release() {
			// Releasing a recorder that does not hold the microphone leaves another recorder's
			// hold in place.
			if (holder == this) {
				holder = null;
			}
			super.release();
		}
	}

	/** A finger touches the middle of the screen. */
	private static void touch(Activity activity) {
		View root = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, enough for a screen that reacts to the start of a touch.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, root.getWidth() / 2f,
				root.getHeight() / 2f, 0));
	}

	/** The device's part: the video surface comes up. */
	private static void surfaceCreated(Activity activity, int id) {
		SurfaceView view = (SurfaceView) activity.findViewById(id);
		// Notifies each callback the screen registered on the fake holder, as the platform does
		// when the surface comes up.
		for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(view.getHolder());
		}
	}

	/** Drags each bar to its value as a finger would (a negative value leaves the bar alone), then saves. */
	private static void rate(SelfRatingActivity screen, int... values) {
		for (int i = 0; i < BARS.length; i++) {
			// A negative value leaves the bar at whatever the screen set.
			if (values[i] < 0) {
				continue;
			}
			SeekBar bar = (SeekBar) screen.findViewById(BARS[i]);
			int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
			// Maps the value to the matching point of the track; with 10 px padding on each side,
			// a width of 220, max 10 and value 3: usable 200, x = 10 + 200 * 3 / 10 = 70.
			float x = bar.getPaddingLeft() + width * values[i] / (float) bar.getMax();
			long t = SystemClock.uptimeMillis();
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
			// Confirms the touch landed on the intended step before saving.
			assertEquals(values[i], bar.getProgress());
		}
		// values must have at least BARS.length entries, or the loop above fails with an index
		// error.
		screen.findViewById(R.id.btn_self_rating).performClick();
	}

	private static void assertShown(SelfRatingActivity screen, int... values) {
		for (int i = 0; i < BARS.length; i++) {
			assertEquals(values[i], ((SeekBar) screen.findViewById(BARS[i])).getProgress());
			// Each label shows the value out of ten, such as "3/10".
			assertEquals(values[i] + "/10", ((TextView) screen.findViewById(LABELS[i])).getText().toString());
		}
	}
}
