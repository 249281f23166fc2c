/*
 * Plays one streamed lesson video on a SurfaceView with a VideoControllerView overlay, shows its
 * title and description, and for two kinds of video offers recording a practice clip with the
 * system camera app. onCreate picks the texts and the URL from intent extras, gives the URL to a
 * fresh MediaPlayer through mediaPlayer(), and registers for surface callbacks. surfaceCreated
 * then attaches the display and prepares asynchronously, and onPrepared hides the spinner, wires
 * the controller and starts playback. The controller drives playback through the
 * MediaPlayerControl methods and the layout through toggleFullScreen, and it shares the static
 * flags ISFULL_SCREEN and ISRECORDED_SCREEN that onBackPressed reads and clears. onStop releases
 * the player, onRestart rebuilds it, and a recorded clip returns through onActivityResult and goes
 * on to the rating screen.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the surface callback, the player's prepared listener and the control interface the
 * VideoControllerView calls back into, so every playback action goes through the single player
 * field.
 */
public class ProABCWatchActivity extends  Activity implements SurfaceHolder.Callback,OnPreparedListener,VideoControllerView.MediaPlayerControl,OnCompletionListener{
	/**
	 * Created in onCreate and again in onRestart; it is bound to this activity and anchored only
	 * once onPrepared runs.
	 */
	private VideoControllerView controller;
	/**
	 * dialog is the spinner shown while the player prepares and hidden in onPrepared.
	 */
	private ProgressBar dialog,progressDialog;
	
	/**
	 * Only compared in onActivityResult; no image capture is started in this class.
	 */
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	/**
	 * Passed to startActivityForResult by recordVideo and matched in onActivityResult to pick up
	 * the recorded clip.
	 */
	private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;

	/**
	 * Type selectors for getOutputMediaFile; any other value makes it return null.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	/**
	 * Folder created under the public Pictures directory; also used as the log tag when that
	 * folder cannot be made.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "Pro90D";
	LinearLayout back;
	/**
	 * Kept across recreation through onSaveInstanceState and onRestoreInstanceState under the key
	 * "file_uri"; a null value round-trips as null.
	 */
	private Uri fileUri; // file url to store image/video
	/**
	 * Filled in onCreate from the chosen intent extras and forwarded to SpeechRatingActivity after
	 * a recording; urlStr is also the source onRestart reloads.
	 */
	private String titleStr = "",descriptionStr = "",urlStr = "";
	/**
	 * Stays "" when no URL extra is found, and that empty value is what gets stored app-wide,
	 * which later makes onRestart skip rebuilding the player.
	 */
	private String videoUrlStr = "";
	private File mediaStorageDir;
	DisplayMetrics dm;
	/**
	 * Screen size in pixels, read once in onCreate; only the exact pair 800 by 480 changes the
	 * windowed surface size.
	 */
	int height,width;
	/**
	 * Looked up only in the videoSTUrl and video30SecUrl branches of onCreate; in every other
	 * branch it stays null.
	 */
	private Button videoRecording;
    private RelativeLayout titleBar;
	private TextView	watchTitle,watchDiscription,watch_title;
	private SurfaceView videoWatch;
	private VideoView videoPreview;
	private ImageView message;
	private LinearLayout watchLL;
	private TextView title;
	private MyApplication appDelegate;
	/**
	 * Set to null after stop or release on several paths, so each user either checks for null or
	 * runs inside a try block.
	 */
	private MediaPlayer player;


	/**
	 * Builds the screen, fills the texts, creates the player with its source and defers
	 * preparation until the surface exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call must stay ahead
		// of the next line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list_watch);
		// The cast holds only while the manifest's application class is MyApplication.
		appDelegate = (MyApplication)getApplicationContext();
		back = (LinearLayout) findViewById(R.id.watch_ll);
		// The player is stopped and released before finishing, so playback stops with the screen
		// and the native player is freed.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					if(player != null){
						player.stop();
						player.release();
						player = null;
					}
					ProABCWatchActivity.this.finish();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		videoWatch = (SurfaceView)findViewById(R.id.videoSurface);
		watch_title = (TextView)findViewById(R.id.abc_watch_title);
		titleBar = 	(RelativeLayout)findViewById(R.id.watch_ll_top_bar);

		message = (ImageView)findViewById(R.id.abc_watch_img_msg);
		message.setVisibility(View.VISIBLE);
		watchTitle = (TextView)findViewById(R.id.abc_watch_Intro_title);
		watchDiscription = (TextView)findViewById(R.id.abc_watch_Intro_discription);
		

		// The metrics are read before the portrait request below, so they reflect the orientation
		// the screen had at launch.
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		System.out.println("Print ProABCWatchActivity Screen Dimension in android "+dm.heightPixels +" : " + dm.widthPixels);

		height = dm.heightPixels;
		width = dm.widthPixels;
		// Starts in portrait; toggleFullScreen switches to landscape and back.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The message icon opens the notes and email options only for a logged-in user whose
		// admin-paid or purchased flag is "1"; a logged-in user without either flag is sent to the
		// purchase screen, and anyone without a user id gets a login prompt.
		message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {
					if (Pro90PreferenceUtils.getUserId(ProABCWatchActivity.this) != null && !Pro90PreferenceUtils.getUserId(ProABCWatchActivity.this).equalsIgnoreCase("")) {
						// equals is called on the returned flag strings, so a null flag throws
						// here and is caught by the outer handler without any screen opening.
						if(Pro90PreferenceUtils.getIsAdminPaid(ProABCWatchActivity.this).equals("1") || Pro90PreferenceUtils.getIsPurchased(ProABCWatchActivity.this).equals("1"))
						{
							try{
								if (player != null) {
									player.stop();
								}
								// The field is nulled after stop without a release, so the control
								// methods return their defaults and onRestart builds a new player.
								player = null;
								showDialog(1);
							}
							catch (Exception e) {
								e.printStackTrace();
							}

						}else {
							startActivity(new Intent(ProABCWatchActivity.this,ProInAppActivity.class));
						}
					}
					else {
						// The positive button is the one labelled Cancel and only dismisses; the
						// negative button, labelled Login, leaves for the login screen.
						AlertDialog.Builder alert=new AlertDialog.Builder(ProABCWatchActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage("To access these features please login or create an account.")
						.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						})
						.setNegativeButton("Login", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i =new Intent(ProABCWatchActivity.this, ProLoginActivity.class);
								// CLEAR_TOP brings back an existing login screen and drops the
								// activities above it, and this screen finishes as well.
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								ProABCWatchActivity.this.startActivity(i);
								ProABCWatchActivity.this.finish();
							}
						});
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		try{
			// let the description scroll without the parent taking the touch
			watchDiscription.setMovementMethod(new ScrollingMovementMethod());
			watchDiscription.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					try
					{	
						// Every touch first blocks the parent from intercepting, so the parent
						// cannot take over the gesture while the text scrolls.
						v.getParent().requestDisallowInterceptTouchEvent(true);
						// Masking strips the pointer index bits, so only a final ACTION_UP gives
						// interception back to the parent; other actions keep the block.
						switch ( event.getAction()&MotionEvent.ACTION_MASK )
						{
						case MotionEvent.ACTION_UP:
							v.getParent().requestDisallowInterceptTouchEvent(false);
							break;
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					// Returning false lets the scrolling movement method still receive and handle
					// the event.
					return false;
				}
			});

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		/**
		 * Checking device has camera hardware or not *
		 * */
		if (!isDeviceSupportCamera()) {
			// Device does't have camera: only recording needs it, so the video still plays
			Toast.makeText(getApplicationContext(),"Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
		}

		// Picks the title and description from the first of five extra pairs where either value is
		// non-empty, in this order: videoTitle, libVideoTitle, InteractiveTitleURL,
		// videoSTraTitle, video30SecTitle; the videoMT pair is the fallback and is used even if
		// empty. For example, an empty videoTitle with videoDiscription "Intro" still takes the
		// first branch and shows a blank title.
		if (ProUtils.isEmptyString(getIntent().getStringExtra("videoTitle")) && ProUtils.isEmptyString(getIntent().getStringExtra("videoDiscription"))) {
			if (ProUtils.isEmptyString(getIntent().getStringExtra("libVideoTitle")) && ProUtils.isEmptyString(getIntent().getStringExtra("libVideoDisc"))) {
				if (ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveTitleURL")) && ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveDiscURL"))) {
					if (ProUtils.isEmptyString(getIntent().getStringExtra("videoSTraTitle")) && ProUtils.isEmptyString(getIntent().getStringExtra("videoSTraDiscription"))) {
						if (ProUtils.isEmptyString(getIntent().getStringExtra("video30SecTitle")) && ProUtils.isEmptyString(getIntent().getStringExtra("video30SecDiscription"))) {
							titleStr = getIntent().getStringExtra("videoMTTitle");
							descriptionStr = getIntent().getStringExtra("videoMTDiscription");

							watchTitle.setText( getIntent().getStringExtra("videoMTTitle"));
							watch_title.setText(getIntent().getStringExtra("videoMTTitle"));
							watchDiscription.setText( getIntent().getStringExtra("videoMTDiscription"));
							// Only this fallback branch adds 50 pixels of left padding to the bar
							// title.
							watch_title.setPadding(50, 0, 0, 0);
						}else{
							titleStr = getIntent().getStringExtra("video30SecTitle");
							descriptionStr = getIntent().getStringExtra("video30SecDiscription");

							watch_title.setText( getIntent().getStringExtra("video30SecTitle"));
							watchTitle.setText( getIntent().getStringExtra("video30SecTitle"));
							watchDiscription.setText( getIntent().getStringExtra("video30SecDiscription"));
						}
					}else{
						titleStr = getIntent().getStringExtra("videoSTraTitle");
						descriptionStr = getIntent().getStringExtra("videoSTraDiscription");

						watch_title.setText( getIntent().getStringExtra("videoSTraTitle"));
						watchTitle.setText( getIntent().getStringExtra("videoSTraTitle"));
						watchDiscription.setText( getIntent().getStringExtra("videoSTraDiscription"));
					}
				}else{
					titleStr = getIntent().getStringExtra("InteractiveTitleURL");
					descriptionStr = getIntent().getStringExtra("InteractiveDiscURL");

					watch_title.setText( getIntent().getStringExtra("InteractiveTitleURL"));
					watchTitle.setText( getIntent().getStringExtra("InteractiveTitleURL"));
					watchDiscription.setText( getIntent().getStringExtra("InteractiveDiscURL"));
				}
			}else{
				titleStr = getIntent().getStringExtra("libVideoTitle");
				descriptionStr = getIntent().getStringExtra("libVideoDisc");

				watch_title.setText( getIntent().getStringExtra("libVideoTitle"));
				watchTitle.setText( getIntent().getStringExtra("libVideoTitle"));
				watchDiscription.setText( getIntent().getStringExtra("libVideoDisc"));
			}
		}else{
			titleStr = getIntent().getStringExtra("videoTitle");
			descriptionStr = getIntent().getStringExtra("videoDiscription");

			watchTitle.setText( getIntent().getStringExtra("videoTitle"));
			watch_title.setText( getIntent().getStringExtra("videoTitle"));
			watchDiscription.setText( getIntent().getStringExtra("videoDiscription"));
		}

		try {
			dialog = (ProgressBar)findViewById(R.id.progressBar1);
			dialog.setVisibility(View.VISIBLE);
			// The callback is registered before the surface exists; surfaceCreated later attaches
			// the display to the player created next and starts preparing it.
			SurfaceHolder videoHolder = videoWatch.getHolder();
			videoHolder.addCallback(this);
			player = new MediaPlayer();
			controller = new VideoControllerView(this);
			// URLs are checked in the order videoUrl, libVideoUrl, videoMTUrl, videoSTUrl,
			// video30SecUrl, and only the first non-empty one is loaded; the last two also get the
			// record button.
			if(!ProUtils.isEmptyString( getIntent().getStringExtra("videoUrl"))){
				try {
					videoUrlStr =  urlStr = getIntent().getStringExtra("videoUrl");
				
					mediaPlayer(urlStr);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}else if(!ProUtils.isEmptyString( getIntent().getStringExtra("libVideoUrl"))){
				try {
					videoUrlStr =  urlStr = getIntent().getStringExtra("libVideoUrl");
					
					mediaPlayer(urlStr);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}else if(!ProUtils.isEmptyString( getIntent().getStringExtra("videoMTUrl"))){
				message.setVisibility(View.VISIBLE);
				try {
					videoUrlStr =  urlStr = getIntent().getStringExtra("videoMTUrl");
					
					mediaPlayer(urlStr);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}else if(!ProUtils.isEmptyString( getIntent().getStringExtra("videoSTUrl"))){
				// The record button is set up the same way for the videoSTUrl and video30SecUrl
				// branches; the dialog cannot be cancelled, and its Ok button is the only way on
				// to recordVideo.
				videoRecording = (Button)findViewById(R.id.btn_recording);
				videoRecording.setVisibility(View.VISIBLE); 
				videoRecording.setBackgroundResource(R.drawable.record_btn);
				videoRecording.setText(" Record Your Practice");
				videoRecording.setTextSize(16);
				videoRecording.setPadding(35, 0, 0, 0);
				videoRecording.setTextColor(Color.parseColor("#FFFFFF"));
				videoRecording.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								ProABCWatchActivity.this);
						// set dialog message
						alertDialogBuilder
						.setMessage("   Turn landscape to record.")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										recordVideo();
									}
								});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					}
				});
				try {
					// The URL is kept in both fields: urlStr is forwarded to the rating screen and
					// reloaded in onRestart, and videoUrlStr is stored app-wide below.
					videoUrlStr =  urlStr = getIntent().getStringExtra("videoSTUrl");
					
					mediaPlayer(urlStr);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}else if(!ProUtils.isEmptyString( getIntent().getStringExtra("video30SecUrl"))){
				
				videoRecording = (Button)findViewById(R.id.btn_recording);
				videoRecording.setVisibility(View.VISIBLE); 
				videoRecording.setBackgroundResource(R.drawable.record_btn);
				videoRecording.setText(" Record Your Practice");
				videoRecording.setTextSize(16);
				videoRecording.setPadding(35, 0, 0, 0);
				videoRecording.setTextColor(Color.parseColor("#FFFFFF"));
				videoRecording.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								ProABCWatchActivity.this);
						alertDialogBuilder
						.setMessage("   Turn landscape to record.")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										recordVideo();
									}
								});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
				});
				try {
					videoUrlStr =  urlStr = getIntent().getStringExtra("video30SecUrl");
				
					mediaPlayer(urlStr);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}else{
				// The player keeps no data source here, so the prepareAsync in surfaceCreated
				// fails and the error is caught there.
				ProUtils.customDialog(ProABCWatchActivity.this, "No Video Found");
			}
			// onRestart rebuilds the player only when this stored value is non-empty.
			MyApplication.setApp_globle(videoUrlStr);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Puts the idle player on the music stream, sets the URL as its data source and registers this
	 * activity as the prepared listener; it does not prepare. The player must still be idle, since
	 * a second setDataSource throws IllegalStateException, and an unreachable source throws
	 * IOException; both are caught here, leaving the player without a source.
	 */
	private void mediaPlayer(String url) {
		try {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(this, Uri.parse(url));
			player.setOnPreparedListener(this);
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

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// get the file url
		fileUri = savedInstanceState.getParcelable("file_uri");
	}

	/**
	 * Checking device has camera hardware or not
	 * */
	private boolean isDeviceSupportCamera() {
		if (getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			// this device has a camera
			return true;
		} else {
			// no camera on this device
			return false;
		}
	}

	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {

		case 1:

			final String directions[] = {"Take Notes","Send Email", "Cancel"};

			AlertDialog.Builder builder = new AlertDialog.Builder(ProABCWatchActivity.this);

			// -1 preselects no item, so each tap acts at once instead of waiting for a confirm
			// button.
			builder.setSingleChoiceItems(directions, -1,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
					if (which == 0) {
						try{
							Intent i = new Intent(ProABCWatchActivity.this,ProJournalNotesActivity.class);
							startActivity(i);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else if (which == 1) {
						try{
							// Wrapped in a chooser so the user picks the app that sends the
							// message; a failure such as no matching app is caught and printed.
							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.setType("plain/text");
							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"}); // recipients
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Text");
							startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else if (which == 2) {
						// Stops and clears the player only when one exists and is playing.
						if(player != null && player.isPlaying()){
							if(player != null){
								player.stop();
							}
							player = null;
						}
						dialog.cancel();
					}
					// Removing the cached dialog after every choice makes the next showDialog(1)
					// call onCreateDialog again and start with nothing selected.
					removeDialog(1);
				}
			}).setTitle("Please Select");
			dialog = builder.create();


		}
		return dialog;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores fileUri so onRestoreInstanceState can put it back after the activity is
		// recreated.
		outState.putParcelable("file_uri", fileUri);
	}

	// Recording video
	private void recordVideo() {
		try{
			// The player is stopped and released before the camera app opens, and the field ends
			// null.
			releaseCamera();
			Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			// Setting the video quality to high
			videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			// Asks the capture app for portrait; the result arrives in onActivityResult under
			// CAMERA_CAPTURE_VIDEO_REQUEST_CODE.
			videoIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// start the record video Intent
			startActivityForResult(videoIntent, CAMERA_CAPTURE_VIDEO_REQUEST_CODE);
			// Keeps the soft keyboard hidden on this window while the capture app is in front.
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * For a finished recording, resolves the clip's file path, stores it app-wide and opens
	 * SpeechRatingActivity with the lesson's texts and URL; cancels and failures only show a
	 * toast.
	 */
	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		// if the result is capturing Image
		if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// successfully captured the image
			} else if (resultCode == RESULT_CANCELED) {
				// user cancelled Image capture
				Toast.makeText(getApplicationContext(),
						"User cancelled image capture", Toast.LENGTH_SHORT)
						.show();
			} else {
				// failed to capture image
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// video successfully recorded
				try{
					// The capture app returns a content URI here; getRealPathFromURI turns it into
					// a file path, once for the app-wide store and once for the extra.
					Uri uriVideo = data.getData();
					MyApplication.setApp_Speech_Recoded(getRealPathFromURI(uriVideo));
					// Coming back from the camera app runs onRestart before this callback, which
					// may already have built a new player; this releases it before the rating
					// screen opens.
					releaseCamera();
					Intent i = new Intent(this,SpeechRatingActivity.class);
					// urlStr is always sent under "videoSTUrl", even when it was loaded from
					// video30SecUrl, so the rating screen sees the same keys for both kinds.
					i.putExtra("videoSTUrl", urlStr);
					i.putExtra("Title", titleStr);
					i.putExtra("videoSTraTitle", titleStr);
					i.putExtra("videoRecordingUrl", getRealPathFromURI(uriVideo));
					i.putExtra("videoSTraDiscription", descriptionStr);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			} else if (resultCode == RESULT_CANCELED) {
				// user cancelled recording
				Toast.makeText(getApplicationContext(),
						"User cancelled video recording", Toast.LENGTH_SHORT)
						.show();	
			} else {
				// failed to record video
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to record video", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	/**
	 * Stops, releases and nulls the player, and does nothing when it is already null; every caller
	 * in this class runs it inside a try block.
	 */
	private void releaseCamera() {
		// stop and release the player
		if (player != null){
			player.stop();
			player.release();
			player = null;
		}
	}
	
	/**
	 * Looks up the _data column of the first row for the given content URI and returns it as a
	 * path. If the column lookup throws, the index stays 0 and the cursor may not have moved, so
	 * the read at the end decides the outcome. managedQuery ties the cursor to this activity's
	 * lifecycle.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		// Images.Media.DATA names the shared MediaStore column "_data", so the same projection
		// serves the video URI passed in.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = 0;
		try {
			column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
		} catch (Exception e) {
		}
		return cursor.getString(column_index);
	}

	/**
	 * Creating file uri to store image/video
	 */
	public Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/**
	 * returning image / video
	 */
	private static File getOutputMediaFile(int type) {
		// External sdcard location
		File mediaStorageDir = new File(
				Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		File mediaFile = null;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "VID_" + timeStamp + ".mp4");
		} else {
			return null;
		}

		return mediaFile;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		controller.show();
		return false;
	}

	@Override
	public void onPrepared (MediaPlayer mp){
		try{

			controller.setMediaPlayer(this);
			controller.setAnchorView((FrameLayout) findViewById(R.id.videoSurfaceContainer));
			dialog.setVisibility(View.GONE);
			if (player != null) {
				player.start();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
			player.setDisplay(holder);
			player.prepareAsync();
		}catch (Exception e) {
			System.out.println("Illegal State Exception");
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void start() {
		try{
			player.start();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
		try{
			player.pause();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			if (player != null) {
				player.stop();
			}
			player = null;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getDuration() {
		int i =0 ;
		try{
			i = player.getDuration();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return i;
	}

	@Override
	public int getCurrentPosition() {
		int i =0 ;
		try{
			i = player.getCurrentPosition();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return i;
	}

	@Override
	public void seekTo(int pos) {
		try{
			player.seekTo(pos);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isPlaying() {
		boolean value = false;
		try{
			if(player!=null){
				value = player.isPlaying();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	/**
	 * Fixed answers for the controller: pausing and seeking both ways are always allowed, and full
	 * screen is always reported.
	 */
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
		return true;
	}

	@Override
	public void toggleFullScreen(int tag) {
		try{
			if(tag == 1){
				// The branch follows the intent extra, not the URL that was actually loaded in
				// onCreate.
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.INVISIBLE);
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.INVISIBLE);
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}else if (tag == 0) {
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.INVISIBLE);
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.INVISIBLE);
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
					titleBar.setVisibility(View.GONE);
					videoWatch.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					System.out.println("Full Screen");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}else if(tag == 2){
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					 if(height == 800 && width == 480){
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}else if(height == 1920 && width == 1080){
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}else{
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}
					
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					 if(height == 800 && width == 480){
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}else if(height == 1920 && width == 1080){
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}else{
							FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
							videoWatch.setLayoutParams(tvp1);
						}
					
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}else{
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}else{
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}else{
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
					
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Back first releases the player, then leaves full screen or the recorded view if either
	 * static flag is set, restoring the portrait layout and clearing that flag while the screen
	 * stays open. Only when neither flag is set does it clear both and close the screen. For
	 * example, from full screen the first press restores portrait with playback already released,
	 * and a second press closes it.
	 */
	@Override
	public void onBackPressed() {
		
		try {
			// This runs on every back press, so playback is released even when the press only
			// leaves full screen.
			releaseCamera();
			System.out.println("Print the ISFULLSCREEN  "+VideoControllerView.ISFULL_SCREEN);
			if (VideoControllerView.ISFULL_SCREEN) {
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					// The same size rule as toggleFullScreen applies: 450 by 250 only for an 800
					// by 480 screen, otherwise 900 by 600.
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
					
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISFULL_SCREEN = false;
	
				} else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISFULL_SCREEN = false;
				} else 
					{
					
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISFULL_SCREEN = false;
				}
			} else if (VideoControllerView.ISRECORDED_SCREEN) {
				if (!ProUtils.isEmptyString(getIntent().getStringExtra("videoSTUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISRECORDED_SCREEN = false;
				} else if (!ProUtils.isEmptyString(getIntent().getStringExtra("video30SecUrl"))) {
					videoRecording.setVisibility(View.VISIBLE);
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISRECORDED_SCREEN = false;
				} else {
					
					if(height == 800 && width == 480){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(450, 250,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else if(height == 1920 && width == 1080){
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}else{
						FrameLayout.LayoutParams tvp1 = new FrameLayout.LayoutParams(900, 600,Gravity.CENTER);
						videoWatch.setLayoutParams(tvp1);
					}
				
					titleBar.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					VideoControllerView.ISRECORDED_SCREEN = false;
				}
			}else{
				// releaseCamera above normally leaves the player null already, so this stop
				// applies only when the field still holds a playing player.
				if(player!=null && player.isPlaying()){
					player.stop();
					player = null;
				}
				// Both flags are static on VideoControllerView, so they are cleared before leaving
				// and the next opening of this screen starts windowed.
				VideoControllerView.ISFULL_SCREEN = false;
				VideoControllerView.ISRECORDED_SCREEN  = false;
				super.onBackPressed();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onCompletion(MediaPlayer mp) {

	}
	/**
	 * Stops and releases the player and clears it on both paths, a failing stop included, so
	 * onRestart finds player null and builds a new one.
	 */
	@Override
	protected void onStop() {
		System.out.println(" Print on onStop() ");
		try{
			if(player != null){
				player.stop();
				player.release();
			}
			player  = null;
		}catch (Exception e) {
			e.printStackTrace();
			if(player != null){
				player.release();
			}
			player  = null;
		}
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		try{
			if(player != null ){
				player.start();
			}else{
				if(MyApplication.getApp_globle() != null && MyApplication.getApp_globle().length()>0){
					dialog = (ProgressBar)findViewById(R.id.progressBar1);
					// The spinner is shown again because the new player must prepare before
					// onPrepared hides it.
					dialog.setVisibility(View.VISIBLE);
					player = new MediaPlayer();
					controller = new VideoControllerView(this);
					try {
						mediaPlayer(urlStr);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
					
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		super.onRestart();
	}
	
}
