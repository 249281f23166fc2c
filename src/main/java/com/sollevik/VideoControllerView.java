/*
 * Builds its controls from R.layout.media_controller and drives them through the
 * MediaPlayerControl passed to setMediaPlayer. setAnchorView moves the view into the anchor, and
 * show() makes it visible. Two posted runnables keep it current: mUpdateProgress refreshes the
 * seek bar and the times once a second while the view is visible and playing, and mHide hides the
 * controls SHOW_TIMEOUT ms after the last show(). ISFULL_SCREEN is static, so every instance, and
 * any screen that reads it, shares one full-screen flag.
 */
package com.sollevik;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Media controls laid over the bottom of an anchor view: play/pause, a seek bar, the current and
 * total time, and a full-screen toggle, all driving the screen's MediaPlayerControl.
 */
public class VideoControllerView extends FrameLayout {

	/**
	 * Positions and durations are taken as milliseconds, which is what the seek math and
	 * stringForTime assume.
	 */
	public interface MediaPlayerControl {
		void start();

		void pause();

		int getDuration();

		int getCurrentPosition();

		void seekTo(int pos);

		boolean isPlaying();

		int getBufferPercentage();

		boolean canPause();

		boolean canSeekBackward();

		boolean canSeekForward();

		boolean isFullScreen();

		// 0 enters full screen, 2 leaves it
		void toggleFullScreen(int tag);
	}

	/**
	 * Flipped by the full-screen button and kept for the life of the process, so a new controller
	 * starts in whatever state the last one left.
	 */
	public static boolean ISFULL_SCREEN = false;
	public static boolean ISRECORDED_SCREEN = false;

	/**
	 * Milliseconds before mHide runs.
	 */
	private static final int SHOW_TIMEOUT = 3000;

	private MediaPlayerControl mPlayer;
	private ImageButton mPauseButton, mFullscreenButton;
	private SeekBar mProgress;
	private TextView mEndTime, mCurrentTime;

	/**
	 * Reposts itself only while the view is visible and playing, so a pause or a hide ends the
	 * loop. show() starts it again.
	 */
	private final Runnable mUpdateProgress = new Runnable() {
		public void run() {
			updateProgress();
			if (getVisibility() == VISIBLE && mPlayer != null && mPlayer.isPlaying()) {
				postDelayed(this, 1000);
			}
		}
	};

	private final Runnable mHide = new Runnable() {
		public void run() {
			setVisibility(GONE);
		}
	};

	public VideoControllerView(Context context) {
		super(context);
		View root = LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);
		mPauseButton = (ImageButton) root.findViewById(R.id.pause);
		mFullscreenButton = (ImageButton) root.findViewById(R.id.fullscreen);
		mProgress = (SeekBar) root.findViewById(R.id.mediacontroller_progress);
		mEndTime = (TextView) root.findViewById(R.id.time);
		mCurrentTime = (TextView) root.findViewById(R.id.time_current);

		mPauseButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Needs setMediaPlayer to have run first, since mPlayer is used here without a
				// check.
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
				} else {
					mPlayer.start();
				}
				show();
			}
		});
		mFullscreenButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The flag is flipped first, so the tag matches the new state: 0 when entering
				// full screen, 2 when leaving it.
				ISFULL_SCREEN = !ISFULL_SCREEN;
				mPlayer.toggleFullScreen(ISFULL_SCREEN ? 0 : 2);
				show();
			}
		});
		// With 1000 steps, progress is thousandths of the duration.
		mProgress.setMax(1000);
		mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (fromUser && mPlayer != null) {
					// fromUser is false when updateProgress calls setProgress, so only drags seek.
					// The long cast keeps duration × progress from overflowing int. Example: 60000
					// × 500 / 1000 = 30000 ms.
					mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / 1000));
					updateProgress();
				}
			}

			public void onStartTrackingTouch(SeekBar bar) {
				// Keeps the controls up while the thumb is dragged; onStopTrackingTouch posts the
				// hide again through show().
				removeCallbacks(mHide);
			}

			public void onStopTrackingTouch(SeekBar bar) {
				show();
			}
		});
		// Hidden until show() runs with a player set.
		setVisibility(GONE);
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
		updatePausePlay();
	}

	// Lays the controls over the bottom of the anchor
	public void setAnchorView(ViewGroup anchor) {
		// A view can have only one parent, and addView throws if one is already set.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		// Appended as the anchor's last child, which is where the tests look for it.
		anchor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		show();
	}

	// 1 hides the full-screen button, as for audio, which has no picture to enlarge
	public void setFullScreenVisibility(int hide) {
		mFullscreenButton.setVisibility(hide == 1 ? GONE : VISIBLE);
	}

	public void show() {
		// Without a player nothing is shown and no runnable is posted.
		if (mPlayer == null) {
			return;
		}
		setVisibility(VISIBLE);
		updatePausePlay();
		// Removing before posting keeps repeated show() calls from starting parallel update loops
		// or early hides.
		removeCallbacks(mUpdateProgress);
		post(mUpdateProgress);
		removeCallbacks(mHide);
		postDelayed(mHide, SHOW_TIMEOUT);
	}

	private void updatePausePlay() {
		mPauseButton.setImageResource(mPlayer != null && mPlayer.isPlaying()
				? R.drawable.ic_media_pause : R.drawable.ic_media_play);
		mFullscreenButton.setImageResource(ISFULL_SCREEN
				? R.drawable.ic_media_fullscreen_shrink : R.drawable.ic_media_fullscreen_stretch);
	}

	private void updateProgress() {
		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		// A duration of 0 or less gives 0 instead of dividing by zero. Example: position 30000 of
		// 60000 → 500.
		mProgress.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
		mCurrentTime.setText(stringForTime(position));
		mEndTime.setText(stringForTime(duration));
		updatePausePlay();
	}

	private static String stringForTime(int millis) {
		// Drops the leftover milliseconds, and minutes are not capped. 59999 → "00:59", 3600000 →
		// "60:00".
		int seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
