/*
 * Records microphone audio into a fixed .3gpp file on external storage as soon as the screen
 * opens, and saves that file path to preferences. The Stop button, a tap on the header bar and the
 * back key each stop and release the recorder. Each then opens ProABCListenActivity with the path
 * in outputUrl and passes the incoming InteractiveTitleURL on. These paths share myRecorder, which
 * is set to null once released so that later release calls are skipped. A message icon opens a
 * dialog to take notes or email support.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

public class RecordingActivity extends Activity {
	private MediaRecorder myRecorder;
	private MediaPlayer myPlayer;
	
	private Button recordingViewBtn;
	private Button stopBtn;
	
	private String outputFile = "";

	private MyApplication appDelegate;
	private LinearLayout recording_ll;
	private ImageView recording_img_msg;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recording);
		
		TextView recording_title=(TextView) findViewById(R.id.recording_title);
		// The InteractiveTitleURL extra becomes the screen title and is also handed on unchanged
		// to the listen screen.
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("InteractiveTitleURL")))
		{
			recording_title.setText(getIntent().getStringExtra("InteractiveTitleURL"));
		}
		recording_ll=(LinearLayout) findViewById(R.id.recording_ll);
		recording_img_msg = (ImageView) findViewById(R.id.recording_img_msg);
		appDelegate = (MyApplication) this.getApplicationContext();
		// start() ignores its argument, so this button from the application object is only passed
		// through.
		recordingViewBtn = appDelegate.getBtnRecording();

		outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/speechtrainer.3gpp";
		
		// MediaRecorder needs the source before the output format, and the format before the
		// encoder and output file. prepare() in start() must come after all four.
		myRecorder = new MediaRecorder();
		myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		myRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		// The path is saved before recording starts, so it is stored even if start() then fails.
		Pro90PreferenceUtils.saveRecordingUrl(RecordingActivity.this, outputFile);
		myRecorder.setOutputFile(outputFile);
		
		System.out.println("Print Record Path :" + outputFile);

		start(recordingViewBtn);

		stopBtn = (Button) findViewById(R.id.recording_btn_stop);
		stopBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				stop(v);
			}
		});
		
		recording_img_msg.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(final View v) {
			// Dialog id 1 is the one built in onCreateDialog.
			showDialog(1);
		}
		});
		
		recording_ll.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				if (outputFile==null || outputFile.equalsIgnoreCase("")) {
					finish();
				} else {
					try {
						// stop() throws a RuntimeException if no valid audio was captured. In that
						// case the recorder is still released and the screen closes without the
						// listen screen.
						myRecorder.stop();
						myRecorder.release();
						myRecorder = null;

						stopBtn.setEnabled(false);

						// Runs the same stop, release and launch steps as stop(), without the
						// toast.
						startActivity(new Intent(RecordingActivity.this, 
								ProABCListenActivity.
								class).putExtra("outputUrl",outputFile)
								.putExtra("InteractiveTitleURL",getIntent().getStringExtra("InteractiveTitleURL")));
						finish();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (RuntimeException e) {
						e.printStackTrace();
					} finally {
						if (myRecorder != null) {
							myRecorder.release();
							myRecorder = null;
							finish();
						}
					}
				}
			}
		});
		
	}

	/**
	 * Called directly from onCreate, so recording begins as soon as the screen is created, with no
	 * user action.
	 */
	public void start(final View view) {
		try {
			// prepare() must come before start(). The start toast is shown only when both succeed;
			// a busy microphone or an unwritable file shows the failure instead.
			myRecorder.prepare();
			myRecorder.start();
			Toast.makeText(getApplicationContext(), "Start recording...", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Sorry! Failed to record audio", Toast.LENGTH_SHORT).show();
		}
	}

	public void stop(final View view) {
		try {
			// stop() must come before release(). If stop() throws (nothing captured yet), the
			// listen screen does not open; the recorder is still released and this activity
			// finishes, so Record can start again.
			myRecorder.stop();
			myRecorder.release();
			myRecorder = null;

			stopBtn.setEnabled(false);

			Toast.makeText(getApplicationContext(), "Stop recording...", Toast.LENGTH_SHORT).show();
			
			startActivity(new Intent(RecordingActivity.this, ProABCListenActivity.class).
					putExtra("outputUrl", outputFile).
					putExtra("InteractiveTitleURL",getIntent().getStringExtra("InteractiveTitleURL")));
			finish();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			if (myRecorder != null) {
				myRecorder.release();
				myRecorder = null;
				finish();
			}
		}
	}
	
	
	
	//==============================    Dialog ==================
	
	@Override
	public Dialog onCreateDialog(int id)
	{
		AlertDialog dialog = null;
		switch (id) {
		case 1:
			final String[] directions = new String[] { "Take Notes", "Send Email", "Cancel" };
			AlertDialog.Builder builder = new AlertDialog.Builder(RecordingActivity.this);
			// The -1 leaves no item checked, and a tap on any item acts at once without an OK
			// button.
			builder.setSingleChoiceItems(directions, -1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							if (which == 0) {
								try {
									startActivity(new Intent(RecordingActivity.this,
											ProJournalNotesActivity.class));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 1) {
								try {

									final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

									emailIntent.setType("plain/text");
									// Opens an email chooser with a fixed support address, subject
									// and body already filled in.
									emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@app-mail.example" });
									emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
									emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Text");

									RecordingActivity.this.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 2) {
								dialog.cancel();
							}

							// removeDialog drops the cached dialog, so the next showDialog(1)
							// builds a fresh one through onCreateDialog instead of reshowing this
							// one.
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
	
	@Override public void onBackPressed() {
		// The default back handling already finishes this activity. The steps below still run and
		// start the listen screen.
		super.onBackPressed();
		
		if (outputFile==null || outputFile.equalsIgnoreCase("")) {
			finish();
		} else {
			try {
				// Unlike the other two stop paths there is no finally here. If stop() throws, the
				// recorder is left for onDestroy to release.
				myRecorder.stop();
				myRecorder.release();
				myRecorder = null;

				stopBtn.setEnabled(false);

				startActivity(new Intent(this, ProABCListenActivity.class).putExtra("outputUrl",
						outputFile).putExtra("InteractiveTitleURL",getIntent().getStringExtra("InteractiveTitleURL")));
				finish();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		
	}

	// Rotation or any other destroy releases the recorder, so the next screen can take the
	// microphone.
	@Override
	protected void onDestroy() {
		if (myRecorder != null) {
			myRecorder.release();
			myRecorder = null;
		}
		super.onDestroy();
	}
	
}
