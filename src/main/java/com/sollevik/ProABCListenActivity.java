/*
 * Plays one audio clip named by the launch intent's extras on a SurfaceView-backed MediaPlayer,
 * shows the clip's title and description, and lets a VideoControllerView drive playback through
 * this activity's MediaPlayerControl methods. onCreate picks the source and sets the data source,
 * surfaceCreated attaches the surface and calls prepareAsync, and onPrepared starts playback and
 * anchors the controller. The single player field is shared by every handler, and several of them
 * stop it and set it to null, which is why the control methods catch exceptions. When the intent
 * carries "outputUrl", closing the screen posts that file with the stored user id to an upload
 * service, and a message icon leads either to login, to purchase, or to a notes-or-email menu.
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
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ProABCListenActivity extends Activity implements
		SurfaceHolder.Callback, OnPreparedListener,
		VideoControllerView.MediaPlayerControl {
	private LinearLayout listenLl;
	private SurfaceView audioListen;
	private SurfaceHolder holder;
	/**
	 * The only player for the screen; handlers below stop it and set it to null, so later calls on
	 * it may throw and are wrapped in try/catch.
	 */
	private MediaPlayer player;
	/**
	 * A ProgressBar despite the name: visible from onCreate until onPrepared hides it once
	 * playback starts.
	 */
	private ProgressBar dialog;
	private TextView listenTitle;
	private TextView listenDiscription, watch_title;

	/**
	 * Calls back into this activity's start, pause, seekTo and related methods once onPrepared
	 * hands it this activity.
	 */
	private VideoControllerView controller;

	/**
	 * Set only when the intent supplies a non-empty "outputUrl" and no earlier URL extra is
	 * non-empty; UploadTaskAsync reads it.
	 */
	private String outputFile = "";
	private ImageView message, msg;

	private String upLoadServerUri = null;

	/**
	 * Copied from the "outputUrl" extra just before serverRequestForUploadImage, which builds a
	 * File from it.
	 */
	private String filepath = null;

	private int serverResponseCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list_listen);

		audioListen = (SurfaceView) findViewById(R.id.abc_listen_video);

		watch_title = (TextView) findViewById(R.id.abc_watch_title);

		message = (ImageView) findViewById(R.id.abc_listen_img_msg);
		message.setVisibility(View.VISIBLE);
		message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A missing or empty stored user id counts as not logged in.
					if (Pro90PreferenceUtils.getUserId(
							ProABCListenActivity.this) == null
							|| Pro90PreferenceUtils.getUserId(
									ProABCListenActivity.this)
									.equalsIgnoreCase("")) {
						// "Cancel" is wired as the positive button and only dismisses; "Login" is
						// the negative button and leads to the login screen.
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProABCListenActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent i = new Intent(
														ProABCListenActivity.this,
														ProLoginActivity.class);
												// CLEAR_TOP removes activities above an existing
												// login activity in the task, and finish() closes
												// this screen as well.
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();

											}
										});
						alert.show();
					} else {
						// Either flag equal to "1" unlocks the menu; the player is stopped and
						// dropped first so audio does not keep playing behind the dialog built for
						// id 1 in onCreateDialog.
						if (Pro90PreferenceUtils
								.getIsAdminPaid(ProABCListenActivity.this)
								.equals("1")
								|| Pro90PreferenceUtils
										.getIsPurchased(
												ProABCListenActivity.this)
										.equals("1")) {
							if (player != null) {
								player.stop();
							}
							player = null;
							showDialog(1);
						} else {
							// A logged-in user with neither flag set is sent to the purchase
							// screen instead.
							startActivity(new Intent(ProABCListenActivity.this,
									ProInAppActivity.class));
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		listenLl = (LinearLayout) findViewById(R.id.listen_ll);
		// Tapping this layout closes the screen, first starting an upload when the clip is a
		// recording.
		listenLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (player != null) {
						player.stop();
					}
					player = null;
					// The upload is asynchronous, so finish() does not wait for it; its toast
					// appears only if the request succeeds.
					if (getIntent().getStringExtra("outputUrl") != null) {
						filepath = getIntent().getStringExtra("outputUrl");
						serverRequestForUploadImage(ProABCListenActivity.this);
						finish();
					} else {
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		listenTitle = (TextView) findViewById(R.id.abc_listen_Intro_title);
		listenDiscription = (TextView) findViewById(R.id.abc_listen_Intro_discription);

		// The first extra pair with a title or a description decides what is shown
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("audioTitle"))
				|| !ProUtils.isEmptyString(getIntent().getStringExtra(
						"audioDiscription"))) {

			listenTitle.setText(getIntent().getStringExtra("audioTitle"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra("audioTitle"));
			listenDiscription.setText(getIntent().getStringExtra(
					"audioDiscription"));

		} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
				"libAudioTitle"))
				|| !ProUtils.isEmptyString(getIntent().getStringExtra(
						"libAudioDis"))) {

			listenTitle.setText(getIntent().getStringExtra("libAudioTitle"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra("libAudioTitle"));
			listenDiscription.setText(getIntent().getStringExtra("libAudioDis"));

		} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
				"audio30SecTitle"))
				|| !ProUtils.isEmptyString(getIntent().getStringExtra(
						"audio30SecDiscription"))) {

			listenTitle.setText(getIntent().getStringExtra("audio30SecTitle"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra("audio30SecTitle"));
			listenDiscription.setText(getIntent().getStringExtra(
					"audio30SecDiscription"));

		} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
				"audioSTraTitle"))
				|| !ProUtils.isEmptyString(getIntent().getStringExtra(
						"audioSTraDiscription"))) {

			listenTitle.setText(getIntent().getStringExtra("audioSTraTitle"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra("audioSTraTitle"));
			listenDiscription.setText(getIntent().getStringExtra(
					"audioSTraDiscription"));

		} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
				"InteractiveTitleURL"))) {
			listenTitle.setText(getIntent().getStringExtra(
					"InteractiveTitleURL"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra(
					"InteractiveTitleURL"));
		} else {
			// Used when none of the pairs above has text; a null extra makes TextView show empty
			// text.
			listenTitle.setText(getIntent().getStringExtra("audioMTTitle"));
			listenTitle.setTextColor(Color.parseColor("#4960DC"));
			watch_title.setText(getIntent().getStringExtra("audioMTTitle"));
			listenDiscription.setText(getIntent().getStringExtra(
					"audioMTDiscription"));
		}
		// Stays visible until onPrepared; if no source is set it never goes away.
		dialog = (ProgressBar) findViewById(R.id.progressBar1);
		dialog.setVisibility(View.VISIBLE);
		SurfaceHolder videoHolder = audioListen.getHolder();
		// surfaceCreated runs after onCreate returns, so the data source chosen below is already
		// set when it calls prepareAsync.
		videoHolder.addCallback(ProABCListenActivity.this);

		player = new MediaPlayer();
		controller = new VideoControllerView(ProABCListenActivity.this);

		try {

			// URL extras are tried in a fixed order and the first non-empty one wins: audioUrl,
			// libAudioUrl, audioMTUrl, outputUrl, audio30SecUrl, audioSTUrl; with none, no data
			// source is set and prepareAsync fails inside surfaceCreated.
			if (!ProUtils.isEmptyString(getIntent()
					.getStringExtra("audioUrl"))) {

				try {
					// The stream type has to be set before the player is prepared.
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("audioUrl")));
					// The listener is set after setDataSource, so if that call throws, the
					// listener is not set and playback never starts.
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"libAudioUrl"))) {
				System.out.println("Print Lib Audio URL : "
						+ getIntent().getStringExtra("libAudioUrl"));
				try {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("libAudioUrl")));
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"audioMTUrl"))) {
				System.out.println("Print Mental Trainer Audio URL : "
						+ getIntent().getStringExtra("audioMTUrl"));
				message.setVisibility(View.VISIBLE);
				try {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("audioMTUrl")));
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"outputUrl"))) {
				// A recording: the path is kept for upload and the message icon is hidden, so the
				// notes/email menu cannot be opened for it.
				outputFile = getIntent().getStringExtra("outputUrl");
				message.setVisibility(View.GONE);

				try {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("outputUrl")));
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"audio30SecUrl"))) {
				System.out.println("Print Mental Trainer Audio URL : "
						+ getIntent().getStringExtra("audio30SecUrl"));

				try {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("audio30SecUrl")));
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"audioSTUrl"))) {
				System.out
						.println("Print ProSpeechTrainer90DActivity Audio URL : "
								+ getIntent().getStringExtra("audioSTUrl"));
				try {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(ProABCListenActivity.this, Uri
							.parse(getIntent().getStringExtra("audioSTUrl")));
					player.setOnPreparedListener(ProABCListenActivity.this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		try {
			// Any touch that reaches the activity brings up the controller; returning false leaves
			// the event unconsumed.
			controller.show();
		} catch (Exception e) {
		}

		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		switch (id) {
		case 1:

			// Item positions match the which values handled below: 0 notes, 1 email, 2 cancel.
			final String[] directions = { "Take Notes", "Send Email", "Cancel" };

			builder = new AlertDialog.Builder(this);
			// Passing -1 preselects nothing, and a choice acts as soon as it is tapped.
			builder.setSingleChoiceItems(directions, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int which) {
							if (which == 0) {
								try {
									startActivity(new Intent(
											ProABCListenActivity.this,
											ProJournalNotesActivity.class));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 1) {
								try {
									// Opens a chooser of email apps with recipient, subject and
									// body prefilled; the app's choice is left to the user.
									Intent emailIntent = new Intent(
											android.content.Intent.ACTION_SEND);
									emailIntent.setType("plain/text");
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_EMAIL,
													new String[] { "feedback@notes.example" });
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_SUBJECT,
													"Subject");
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_TEXT,
													"Text");
									startActivity(Intent
											.createChooser(emailIntent,
													"Choose an Email client :"));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 2) {
								dialog.cancel();
							}
							// Discards the cached dialog so the next showDialog(1) builds a fresh
							// one with nothing checked, instead of reusing the previous selection.
							removeDialog(1);
						}
					}).setTitle("Please Select");
			dialog = builder.create();
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		try {
			controller.setMediaPlayer(ProABCListenActivity.this);
			controller.setAnchorView((FrameLayout) findViewById(R.id.videoSurfaceContainer));
			player.start();
			dialog.setVisibility(View.GONE);
			controller.setMediaPlayer(ProABCListenActivity.this);
			controller.setFullScreenVisibility(1);
		} catch (Exception e) {
		}

	}

	/**
	 * This and the following player wrappers swallow exceptions, so after the player is nulled or
	 * in a wrong state the controller gets a no-op or the default 0 or false.
	 */
	@Override
	public void start() {
		try {
			player.start();
		} catch (Exception e) {

		}

	}

	@Override
	public void pause() {
		try {
			player.pause();
		} catch (Exception e) {

		}

	}

	@Override
	public int getDuration() {
		int duration = 0;
		try {
			duration = player.getDuration();
		} catch (Exception e) {

		}

		return duration;

	}

	@Override
	public int getCurrentPosition() {
		int cuntPos = 0;
		try {
			cuntPos = player.getCurrentPosition();
		} catch (Exception e) {

		}

		return cuntPos;

	}

	@Override
	public void seekTo(int pos) {
		try {
			player.seekTo(pos);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean isPlaying() {
		boolean isPlay = false;
		try {
			isPlay = player.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isPlay;

	}

	@Override
	public int getBufferPercentage() {

		// Always reports 0, so the controller shows no buffered share.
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

	@Override
	public boolean isFullScreen() {
		// Always false, whatever toggleFullScreen last did.
		return false;
	}

	@Override
	public void toggleFullScreen(int tag) {
		try {
			// Tag 0 stretches the surface to fill its parent; any other tag sets it to 500 by 350
			// pixels, centred.
			if (tag == 0) {
				FrameLayout.LayoutParams tvp = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.FILL_PARENT);
				audioListen.setLayoutParams(tvp);
				System.out.println("Full Screen");

			} else {
				FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(
						500, 350, Gravity.CENTER);
				audioListen.setLayoutParams(tvp1);

			}
		} catch (Exception e) {

		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			player.setDisplay(surfaceholder);
			player.prepareAsync();
		} catch (Exception e) {
			System.out.println("Illegal State Exception");
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {

	}

	/**
	 * Sends the file at filepath as multipart field "audio_file" with "user_id" from preferences;
	 * the handler callbacks only toast on success and print on failure.
	 */
	private void serverRequestForUploadImage(Context context) {

		AsyncHttpClient asyClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		File file = new File(filepath);
		try {
			System.out.println("Print File path : " + file.getCanonicalPath());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// Throws FileNotFoundException when the file is absent, and then nothing is posted.
			params.put("audio_file", file);
			params.put("user_id",
					Pro90PreferenceUtils.getUserId(ProABCListenActivity.this));

			asyClient.post("https://www.audio-upload.example/web_services/upload_recording", params,
					new AsyncHttpResponseHandler() {

						@Override
						public void onStart() {
							// called before request is started
							super.onStart();
							System.out.println("Print successful onStart ");
						}

						@Override
						public void onSuccess(int statusCode, String content) {
							super.onSuccess(statusCode, content);

							Toast toast = Toast.makeText(
									ProABCListenActivity.this,
									"Audio uploaded successfully",
									Toast.LENGTH_SHORT);
							// Centres the toast; it is built on this activity, which may already
							// be finishing.
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();

							System.out.println("Print successful Uploaded ");
							System.out.println("Print successful Uploaded "
									+ content);
						}

						@Override
						public void onFailure(Throwable error, String content) {
							super.onFailure(error, content);
							System.out.println("Print successful Failure ");

						}

					});
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {

		try {
			if (player != null && player.isPlaying()) {
				player.stop();
			}
			player = null;
			Context context = getApplicationContext();

			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(ACTIVITY_SERVICE);

			// Asks for at most one task, the most recent, whose top activity is compared with this
			// app's package.
			List<RunningTaskInfo> services = activityManager
					.getRunningTasks(1);

			if (!services.isEmpty()) {
				ComponentName topActivity = services.get(0).topActivity;

				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					player.stop();
				}

				// Uploading here as well as on the close tap means either way of leaving sends the
				// recording.
				if (getIntent().getStringExtra("outputUrl") != null) {
					filepath = getIntent().getStringExtra("outputUrl");
					serverRequestForUploadImage(ProABCListenActivity.this);
					finish();

				}

			}
		} catch (Exception e) {

		}

		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		try {
			if (player.isPlaying()) {
				if (player != null) {
					player.stop();
				}
				player = null;
				Context context = getApplicationContext();

				ActivityManager activityManager = (ActivityManager) context
						.getSystemService(ACTIVITY_SERVICE);

				List<RunningTaskInfo> services = activityManager
						.getRunningTasks(1);

				if (!services.isEmpty()) {
					ComponentName topActivity = services.get(0).topActivity;

					// A top activity from another package means the app has left the foreground.
					if (!topActivity.getPackageName().equals(
							context.getPackageName())) {
						player.stop();
						player = null;
					}
				}
			}
		} catch (Exception e) {

		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			if (player.isPlaying()) {
				if (player != null) {
					player.stop();
				}
				player = null;
			}
			// the player that onPause stopped and kept is released with the screen
			if (player != null) {
				player.release();
				player = null;
			}
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {

			// The stopped player is kept: surfaceCreated prepares it again when the screen
			// comes back.
			if (player != null) {
				player.stop();
			}

			Context context = getApplicationContext();

			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(ACTIVITY_SERVICE);

			List<RunningTaskInfo> services = activityManager.getRunningTasks(1);

			if (!services.isEmpty()) {
				ComponentName topActivity = services.get(0).topActivity;

				// The extra stop when another package is on top acts on the same player already
				// stopped above.
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					if (player != null) {
						player.stop();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	/**
	 * Shows a blocking progress dialog, uploads outputFile with the user id through
	 * Pro90DParsing.uploadAudio off the main thread, then closes the dialog and the screen.
	 */
	public class UploadTaskAsync extends AsyncTask<Void, String, String> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProABCListenActivity.this,
					"Uploading", "Please Wait...");

		}

		@Override
		protected String doInBackground(Void... params) {
			System.out.println("outputFile " + outputFile);
			// Runs on the background thread, so the network call does not block the UI.
			String response = Pro90DParsing.uploadAudio(outputFile,
					Pro90PreferenceUtils
							.getUserId(ProABCListenActivity.this));
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println("result " + result);
			progressDialog.cancel();
			// The screen closes after the upload returns, whatever the response string holds.
			finish();
		}
	}
}
