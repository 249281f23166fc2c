/*
 * Lets the current user score a recorded speech on five seek bars (articulating, inflecting,
 * extending, finishing, body language) while the recording plays, and saves the scores through
 * DatabaseHandler. Ratings stored for the preference user id are loaded first and, if any exist,
 * applied to the labels and bars after the bar listeners are registered. Each listener keeps two
 * copies of its score: an int set on every change and a String set only when a drag ends. The save
 * button either updates an existing rating from the int copies, or inserts the first rating from
 * the String copies and then reloads the list.
 */
package com.sollevik;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sollevik.bean.RatingItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.util.List;

public class SelfRatingActivity extends Activity {

	private SeekBar artSeekBar, inflectingSeekBar, extendingSeekBar,
			finishingSeekBar, bodyLangSeekBar;
	private TextView arttextView, inflectingtxt, extendingtxt, finishingtxt,
			bodyLangtxt;
	/**
	 * Scores parsed from stored ratings. They start at 0 and keep that value for any field stored
	 * empty or as the text "null".
	 */
	private int artVal, infVal, extVal, finVal, bodyLangVal;
	/**
	 * Set only in onStopTrackingTouch, so each stays null until the user has released that bar at
	 * least once. These are what addRating receives.
	 */
	private String articulateProgress, inflectingProgress, extendingProgress,
			finishingProgress, bodylangProgress;

	/**
	 * Set on every progress change, including changes made by setProgress, and read when an
	 * existing rating is updated.
	 */
	private int articulateValue, inflectingValue, extendingValue,
			finishingValue, bodylangValue;
	private Typeface tf, tf1;
	private VideoView videoWatch;
	private Button self_rating;
	private ProgressBar dialog;
	// Database Class
	private DatabaseHandler db;

	private List<RatingItem> rating;
	private LinearLayout titlebar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_speech_trainer_rating);
		try {
			db = new DatabaseHandler(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Loaded before any view is bound. Whether this list is empty later decides if the save
		// button inserts or updates.
		rating = db.getAllRating(Pro90PreferenceUtils
				.getUserId(SelfRatingActivity.this));
		videoWatch = (VideoView) findViewById(R.id.self_rating_video_Surface);
		// The heading keeps its layout text unless the caller passed a non-empty "Title" extra.
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("Title"))) {
			TextView rating_detail_title = (TextView) findViewById(R.id.rating_detail_title);
			rating_detail_title.setText(getIntent().getStringExtra("Title"));
		}
		// Seek Bar
		artSeekBar = (SeekBar) findViewById(R.id.seekBar_articulating);
		inflectingSeekBar = (SeekBar) findViewById(R.id.seekBar_inflecting);
		extendingSeekBar = (SeekBar) findViewById(R.id.seekBar_extending);
		finishingSeekBar = (SeekBar) findViewById(R.id.seekBar_finishing);
		bodyLangSeekBar = (SeekBar) findViewById(R.id.seekBar_body_language);
		titlebar = (LinearLayout) findViewById(R.id.speech_ll_top_bar);

		// Text View
		arttextView = (TextView) findViewById(R.id.txt_articulating);
		inflectingtxt = (TextView) findViewById(R.id.txt_inflecting);
		extendingtxt = (TextView) findViewById(R.id.txt_extending);
		finishingtxt = (TextView) findViewById(R.id.txt_finishing);
		bodyLangtxt = (TextView) findViewById(R.id.txt_body_language);

		// Button
		self_rating = (Button) findViewById(R.id.btn_self_rating);

		// Set Default Value
		arttextView.setText(artSeekBar.getProgress() + "/"
				+ artSeekBar.getMax());
		// Each label reads progress over maximum, so a bar at progress 3 with a maximum of 10
		// shows "3/10".
		inflectingtxt.setText(inflectingSeekBar.getProgress() + "/"
				+ inflectingSeekBar.getMax());
		extendingtxt.setText(extendingSeekBar.getProgress() + "/"
				+ extendingSeekBar.getMax());
		finishingtxt.setText(finishingSeekBar.getProgress() + "/"
				+ finishingSeekBar.getMax());
		bodyLangtxt.setText(bodyLangSeekBar.getProgress() + "/"
				+ bodyLangSeekBar.getMax());

		// Back Arrow
		LinearLayout rating_detail_back_link = (LinearLayout) findViewById(R.id.rating_detail_ll);
		rating_detail_back_link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		try {
			// The player is set up only when MyApplication holds a non-empty recorded-speech
			// address. Otherwise the progress bar is never looked up and stays as the layout
			// leaves it.
			if (!ProUtils
					.isEmptyString(MyApplication.getApp_Speech_Recoded())) {
				dialog = (ProgressBar) findViewById(R.id.progressBar_self);

				// ///////video player//////////
				@SuppressWarnings("deprecation")
				Display display = getWindowManager().getDefaultDisplay();
				@SuppressWarnings("deprecation")
				int videoWidth = display.getWidth();
				int videoHeight = display.getHeight();
				// The MediaController gives the user play, pause and seek controls over the parsed
				// URI.
				videoWatch.setMediaController(new MediaController(this));
				videoWatch.setVideoURI(Uri.parse(MyApplication
						.getApp_Speech_Recoded()));
				videoWatch.buildDrawingCache();
				videoWatch.start();
				videoWatch.requestFocus();
				// Playback is requested before this listener is attached. The progress bar is
				// hidden once the player reports it is prepared.
				videoWatch
						.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							// Hide the progress bar once the video is ready
							public void onPrepared(MediaPlayer mp) {
								dialog.setVisibility(View.GONE);

							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		artSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Each listener keeps its own progress copy, so a label changes only when a drag ends,
			// not while the thumb moves.
			int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekArt, int progresValue,
					boolean fromUser) {
				// fromUser is ignored, so programmatic setProgress calls also update
				// articulateValue.
				progress = progresValue;
				articulateValue = progresValue;

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekArt) {
				arttextView.setText(progress + "/" + artSeekBar.getMax());
				// The String copy changes only here, so a score set only by setProgress never
				// reaches it.
				articulateProgress = String.valueOf(progress);

			}
		});

		inflectingSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekInf,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						inflectingValue = progresValue;
					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekInf) {
						inflectingtxt.setText(progress + "/"
								+ inflectingSeekBar.getMax());
						inflectingProgress = String.valueOf(progress);

					}
				});

		finishingSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekFin,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						finishingValue = progresValue;
					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekFin) {
						finishingtxt.setText(progress + "/"
								+ finishingSeekBar.getMax());
						finishingProgress = String.valueOf(progress);

					}
				});

		bodyLangSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekBody,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						bodylangValue = progresValue;
					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBody) {
						bodyLangtxt.setText(progress + "/"
								+ bodyLangSeekBar.getMax());
						bodylangProgress = String.valueOf(progress);

					}
				});

		extendingSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						// Unlike the other listeners, this one copies the local progress field,
						// which has just been given the same value.
						extendingValue = progress;
					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						extendingtxt.setText(progress + "/"
								+ extendingSeekBar.getMax());
						extendingProgress = String.valueOf(progress);

					}
				});

		self_rating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("Button Clicked");
				// Add Value
				try {
					// An existing rating is overwritten with the int scores, so a bar the user did
					// not touch saves whatever was loaded into it, or 0.
					if (rating.size() > 0 && rating != null) {
						System.out.println(articulateValue
								+ "articulateValue");
						RatingItem rItem = new RatingItem();
						rItem.setArticu(String.valueOf(articulateValue));
						rItem.setBodyLang(String.valueOf(bodylangValue));
						rItem.setExten(String.valueOf(extendingValue));
						rItem.setFinishing(String.valueOf(finishingValue));
						rItem.setInflec(String.valueOf(inflectingValue));
						rItem.setUserid(Pro90PreferenceUtils
								.getUserId(SelfRatingActivity.this));
						// updateContact receives a RatingItem carrying the preference user id
						// along with the five scores as strings.
						db.updateContact(rItem);
						ProUtils
								.customDialog(SelfRatingActivity.this,
										"Your Rating is saved for this video");
					} else {
						// The first rating is inserted from the String copies. Any bar not
						// released since the screen opened contributes null.
						db.addRating(Pro90PreferenceUtils
								.getUserId(SelfRatingActivity.this),
								articulateProgress, inflectingProgress,
								extendingProgress, finishingProgress,
								bodylangProgress);

						// Reloading the list makes a second press on this screen take the update
						// path.
						rating = db.getAllRating(Pro90PreferenceUtils
								.getUserId(SelfRatingActivity.this));
						ProUtils
								.customDialog(SelfRatingActivity.this,
										"Your Rating is saved for this video");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		try {
			// Reading all ratings
			Log.d("On Create: ", "On Create: all Rating..");
			// Values from every stored row are applied in turn, so for each field the last row
			// with a usable value wins. A value that is not an integer throws
			// NumberFormatException, which ends this block before the bars are moved.
			if (rating != null && rating.size() > 0) {
				for (RatingItem cn : rating) {
					String log = "Id: " + cn.getUserid() + " ,Name: "
							+ cn.getArticu() + cn.getExten() + " ,City: "
							+ cn.getBodyLang() + cn.getFinishing() + ""
							+ ",email: " + cn.getInflec();
					// Writing rating to log
					Log.d("On Create: ", log);
					// Empty strings and the text "null" are skipped, leaving the previous row's
					// value or 0. For example, a row with articulating "7" followed by one with ""
					// leaves artVal at 7.
					if (cn.getArticu() != null && !cn.getArticu().equals("")
							&& !cn.getArticu().equals("null")) {
						artVal = Integer.parseInt(cn.getArticu());

					}
					if (cn.getInflec() != null && !cn.getInflec().equals("")
							&& !cn.getInflec().equals("null")) {
						infVal = Integer.parseInt(cn.getInflec());
					}
					if (cn.getExten() != null && !cn.getExten().equals("")
							&& !cn.getExten().equals("null")) {
						extVal = Integer.parseInt(cn.getExten());
					}
					if (cn.getFinishing() != null
							&& !cn.getFinishing().equals("")
							&& !cn.getFinishing().equals("null")) {
						finVal = Integer.parseInt(cn.getFinishing());
					}
					if (cn.getBodyLang() != null
							&& !cn.getBodyLang().equals("")
							&& !cn.getBodyLang().equals("null")) {
						bodyLangVal = Integer.parseInt(cn.getBodyLang());
					}

					// Text view
					arttextView.setText(artVal + "/" + artSeekBar.getMax());
					inflectingtxt.setText(infVal + "/"
							+ inflectingSeekBar.getMax());
					extendingtxt.setText(extVal + "/"
							+ extendingSeekBar.getMax());
					bodyLangtxt.setText(bodyLangVal + "/"
							+ bodyLangSeekBar.getMax());
					finishingtxt.setText(finVal + "/"
							+ finishingSeekBar.getMax());

				}
				// Seek Bar Progress Bar
				artSeekBar.setProgress(artVal);
				// The listeners are already registered, so each setProgress that changes a bar's
				// position also sets that bar's int score. Saving without touching the bars
				// therefore keeps the loaded values.
				inflectingSeekBar.setProgress(infVal);
				extendingSeekBar.setProgress(extVal);
				finishingSeekBar.setProgress(finVal);
				bodyLangSeekBar.setProgress(bodyLangVal);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Print RestartPrint Restart...............");

		ProUtils.isEmptyString(MyApplication.getApp_Speech_Recoded());
	}
}
