/*
 * Plays the video named by the InteractiveURL intent extra on a SurfaceView and acts as the
 * MediaPlayerControl behind a VideoControllerView. Playback runs in three steps: onCreate creates
 * the MediaPlayer and sets its source, surfaceCreated attaches the display and starts async
 * preparation, and onPrepared hands this activity to the controller, anchors it and starts
 * playing. The message icon gates an options dialog on login and payment flags, and the record
 * button opens RecordingActivity. Full-screen state is read from the static
 * VideoControllerView.ISFULL_SCREEN flag, and the player is released on Back, on the options path,
 * in onPause when finishing and in onDestroy.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.io.IOException;
import java.util.List;

public class InteractiveVideoRecordActivity extends Activity implements SurfaceHolder.Callback,

MediaPlayer.OnPreparedListener,

VideoControllerView.MediaPlayerControl,

MediaPlayer.OnCompletionListener {

	private SurfaceView videoWatch;
	private ProgressBar progressDialog;
	private VideoControllerView controller;
	private MediaPlayer player;
	private TextView title;
	private TextView title1;
	private TextView watchDiscription;
	private ImageView message;
	private Button recordingBtn;
	private LinearLayout back;
	private LinearLayout watchLL;
	private LinearLayout titleBar;
	/**
	 * The application object, cast from getApplicationContext, which is handed the record button
	 * when a video URL is present.
	 */
	private MyApplication appDelegate;
	DisplayMetrics dm;
	/**
	 * Screen size in pixels, captured once in onCreate; toggleFullScreen uses it to pick the
	 * windowed video size.
	 */
	int height;
	int width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.interactive_video_new);
		appDelegate = (MyApplication) getApplicationContext();

		back = (LinearLayout) findViewById(R.id.interactive_watch_ll);
		titleBar = (LinearLayout) findViewById(R.id.main_watch_ll);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// The player is null when no URL was given, so the check prevents a crash.
					// finish() then leads to onPause with isFinishing true, which releases it.
					if (player != null && player.isPlaying()) {
						player.stop();
					}
					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		videoWatch = (SurfaceView) findViewById(R.id.interactive_videoSurface);

		title = (TextView) findViewById(R.id.interactive_watch_Intro_title);

		title1 = (TextView) findViewById(R.id.interactive_watch_title);
		watchDiscription = (TextView) findViewById(R.id.interactive_watch_Intro_discription);

		// One non-empty extra is enough. The title then fills both the intro label and the bar
		// label, and the description fills its own label.
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveTitleURL")) || !ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveDiscURL"))) {
			title.setText(getIntent().getStringExtra("InteractiveTitleURL"));

			title1.setText(getIntent().getStringExtra("InteractiveTitleURL"));
			watchDiscription.setText(getIntent().getStringExtra("InteractiveDiscURL"));
		}

		message = (ImageView) findViewById(R.id.interactive_watch_img_msg);
		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// A user counts as logged in only when a stored user id exists and has at
					// least one character.
					if (Pro90PreferenceUtils.getUserId(InteractiveVideoRecordActivity.this) != null && !Pro90PreferenceUtils.getUserId(InteractiveVideoRecordActivity.this).equalsIgnoreCase("")) {
						// Either flag equal to "1" grants the options dialog; any other values
						// send the user to ProInAppActivity instead.
						if (Pro90PreferenceUtils.getIsAdminPaid(InteractiveVideoRecordActivity.this).equals("1") || Pro90PreferenceUtils.getIsPurchased(InteractiveVideoRecordActivity.this).equals("1")) {
							try {
								// Playback is stopped and the player released and dropped before the
								// options dialog opens.
								if (player != null) {
									player.stop();
									player.release();
								}
								player = null;

								// Id 1 is the only id onCreateDialog builds, giving the notes,
								// email and cancel choices.
								showDialog(1);

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							startActivity(new Intent(InteractiveVideoRecordActivity.this, ProInAppActivity.class));
						}
					} else {

						// Guest prompt: the positive button, labelled Cancel, only closes the
						// alert. Login opens the login screen and finishes this activity.
						AlertDialog.Builder alert = new AlertDialog.Builder(InteractiveVideoRecordActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage("To access these features please login or create an account.").setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}

						}).setNegativeButton("Login", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								Intent i = new Intent(InteractiveVideoRecordActivity.this, ProLoginActivity.class);
								// With CLEAR_TOP, an existing login activity in the task is
								// brought forward and the activities above it are removed.
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();

							}

						});
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		System.out.println("Print Screen Dimension in android " + dm.heightPixels + " : " + dm.widthPixels);
		// The values depend on the orientation at creation; the checks in toggleFullScreen compare
		// them with portrait-shaped sizes.
		height = dm.heightPixels;
		width = dm.widthPixels;

		recordingBtn = (Button) findViewById(R.id.interactive_btn_recording);
		// The controller is always created, so onTouchEvent can call show even when no video URL
		// was passed; it gets a player and an anchor only in onPrepared.
		controller = new VideoControllerView(this);

		// All playback setup depends on a non-empty "InteractiveURL". Without it, the player and
		// progress bar are never assigned, and the controller is never given a player.
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveURL"))) {
			// progress bar
			progressDialog = (ProgressBar) findViewById(R.id.progressBar1);
			progressDialog.setVisibility(View.VISIBLE);
			// The record button is given to the application object and opens RecordingActivity
			// with the same title extra.
			appDelegate.setBtnRecording(recordingBtn);
			recordingBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					InteractiveVideoRecordActivity.this.startActivity(new Intent(InteractiveVideoRecordActivity.this, RecordingActivity.class).putExtra("InteractiveTitleURL", getIntent().getStringExtra("InteractiveTitleURL")));

				}
			});
			SurfaceHolder videoHolder = videoWatch.getHolder();
			// Registering this activity as the holder's callback is what triggers surfaceCreated,
			// and that in turn starts preparation.
			videoHolder.addCallback(this);

			// Create media player
			player = new MediaPlayer();

			try {
				Log.e("mClipData.getMediaFileURL()", "===========  " + getIntent().getStringExtra("videoUrl"));
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);

				player.setOnPreparedListener(this);
				// The data source is set here, before the surface exists; surfaceCreated then
				// prepares the player once. Failures are only logged.
				Runnable r = new Runnable() {
					public void run() {
						try {
							player.setDataSource(InteractiveVideoRecordActivity.this.getIntent().getStringExtra("InteractiveURL"));

						} catch (IOException e) {
							Log.e("", e.getMessage(), e);
						}

					}
				};
				// run() is called directly, so setDataSource executes synchronously on the main
				// thread, not on a new thread.
				r.run();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	// Implement SurfaceHolder.Callback

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not consumed by a child view shows the controller. Returning false leaves the
		// event unconsumed.
		controller.show();
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		try{
		// The controller is wired only once the media is ready; then playback starts and the
		// spinner hides. Any exception here is swallowed, leaving the spinner visible.
		controller.setMediaPlayer(InteractiveVideoRecordActivity.this);
		controller.setAnchorView((FrameLayout) findViewById(R.id.interactive_videoSurfaceContainer));
		player.start();
		progressDialog.setVisibility(View.GONE);
		}catch(Exception ex){
			
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			// With a null player this throws and only the message is printed. If the surface is
			// created again after preparation, prepareAsync fails in that state and is caught the
			// same way.
			player.setDisplay(surfaceholder);

			player.prepareAsync();
		} catch (Exception illegalStateException) {
			System.out.println("Illegal State Exception");
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

	}

	// End SurfaceHolder.Callback

	// Implement MediaPlayerControl. After the options dialog or Back the player is gone; the
	// controller then sees a stopped video of no length.
	@Override
	public void start() {
		if (player != null) {
			player.start();
		}
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is released here only if no earlier path has already released and cleared it.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public int getDuration() {
		return player == null ? 0 : player.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		int currentPos = 0;
		try {
			// A null or released player throws here; the catch turns that into position 0.
			currentPos = player.getCurrentPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentPos;
	}

	@Override
	public void seekTo(int i) {
		if (player != null) {
			player.seekTo(i);
		}
	}

	@Override
	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// The controller is always told 0 percent buffered.
		return 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean isFullScreen() {
		// The controller is always told the view is in full screen.
		return true;

	}

	/**
	 * Tag 0 enters full screen: the record button and title bar are hidden, the surface fills its
	 * parent and the screen turns landscape. Any other tag restores a fixed pixel size in
	 * portrait.
	 */
	public void toggleFullScreen(int tag) {
		try {
			if (tag == 0) {
				recordingBtn.setVisibility(View.INVISIBLE);
				titleBar.setVisibility(View.GONE);
				FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
				videoWatch.setLayoutParams(tvp1);
				System.out.println("Full Screen");
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {

				recordingBtn.setVisibility(View.VISIBLE);

				// Example: a 1920x1080 screen gets a 900x600 surface. 800x480 and every other
				// size, such as 1280x720, fall to 450x250.
				if (height == 800 && width == 480) {
					FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250, Gravity.CENTER);
					videoWatch.setLayoutParams(tvp1);
				} else if (height == 1920 && width == 1080) {
					FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600, Gravity.CENTER);
					videoWatch.setLayoutParams(tvp1);
				} else {
					FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250, Gravity.CENTER);
					videoWatch.setLayoutParams(tvp1);
				}
				titleBar.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		System.out.println("Print the ISFULLSCREEN  " + VideoControllerView.ISFULL_SCREEN);
		// In full screen, Back only leaves full screen, always at 900x600 whatever the screen
		// size, and clears the flag. Otherwise the player is released and the activity closes
		// normally.
		if (VideoControllerView.ISFULL_SCREEN == true) {
			recordingBtn.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600, Gravity.CENTER);
			videoWatch.setLayoutParams(tvp1);
			titleBar.setVisibility(View.VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			VideoControllerView.ISFULL_SCREEN = false;
		} else {
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
					player.release();
					player = null;
				} else {
					player.stop();
					player.release();
					player = null;
				}
			}
			VideoControllerView.ISFULL_SCREEN = false;
			super.onBackPressed();
		}

	}

	// End MediaPlayerControl

	@Override
	public void onCompletion(MediaPlayer arg0) {

	}

	@Override
	protected void onPause() {

		// The player is released only when the activity is finishing; a plain pause keeps it for
		// return.
		if (isFinishing()) {
			if (player != null) {
				player.stop();
				player.release();
			}
			player = null;
		}

		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The top activity of the most recent task decides this: when it belongs to another
		// package, playback is stopped but the player is not released. A stopped MediaPlayer must
		// be prepared again before it can play.
		List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

		if (!taskInfo.isEmpty()) {
			// Get the info we need for comparison.
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			// Check if it matches our package name.
			if (!componentInfo.getPackageName().equals(context.getPackageName())) {
				if (player != null) {
					player.stop();
				}
			}
		}

		super.onPause();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		case 1:
			// Item indexes map to actions: 0 opens journal notes, 1 sends email and 2 cancels.
			String[] directions = new String[] { "Take Notes", "Send Email", "Cancel" };

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setSingleChoiceItems(directions, -1, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						try {
							startActivity(new Intent(InteractiveVideoRecordActivity.this, ProJournalNotesActivity.class));
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (which == 1) {
						try {

							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							// The email is sent through a chooser with a fixed recipient, subject
							// and body.
							emailIntent.setType("plain/text");

							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Text");
							startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (which == 2) {
						dialog.cancel();
					}
					// Removing the managed dialog after any choice makes the next showDialog(1)
					// rebuild it through onCreateDialog.
					removeDialog(1);
				}
			});
			builder.setTitle("Please Select");

			dialog = builder.create();
			break;
		default:
			break;
		}
		// Ids other than 1 return null.
		return dialog;

	}

	public class UploadTaskAsync extends AsyncTask<Void, String, String> {
		/**
		 * The task uploads the audio found at the stored recording URL for the stored user id
		 * while a progress dialog is shown.
		 */
		ProgressDialog progressDialog;

		/** Things to be done before doInBackgound() */
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(InteractiveVideoRecordActivity.this, "Loading", "Please Wait");
		}

		/** Background task */
		@Override
		protected String doInBackground(Void... params) {

			return Pro90DParsing.uploadAudio(Pro90PreferenceUtils.getUserId(InteractiveVideoRecordActivity.this), Pro90PreferenceUtils.getRecordingUrl(InteractiveVideoRecordActivity.this));
		}

		/** Things to be done after doInbackground() */
		@Override
		protected void onPostExecute(String result) {
			// The returned string is not read here. The dialog closes and a fixed message is
			// shown, and any exception in these steps is swallowed.
			super.onPostExecute(result);
			try {
				progressDialog.cancel();
				ProUtils.customDialog(InteractiveVideoRecordActivity.this, " Audio uploaded successfully ");
			} catch (Exception e) {

			}
		}
	}

}
