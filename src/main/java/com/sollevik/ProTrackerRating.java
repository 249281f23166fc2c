/*
 * Lets the user rate a set of named skills and situations on seek bars, attach a memo, a date and
 * time and repeat weekdays, then store the entry and register reminder alarms. onCreate reads the
 * launching Intent's extras to choose a mode. A notification id reloads and then deletes
 * notification rows, and main_path, row_item, plus_item, edit_itemValue, ValueEdit or none decide
 * which rows are loaded and which bars are built. Each bar writes its value into a String field
 * when released, and the Save and Edit handlers copy those fields into DatabaseHandler rows and
 * Pro90PreferenceUtils. Save then calls scheduleAlarm once per repeat day; it stores a random base
 * request code on the notification row and sets a weekly broadcast to AlarmReciever through
 * forday, or a single one when no day is chosen. Delete rebuilds the PendingIntents from that base
 * to cancel them.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.bean.RatingItem;
import com.sollevik.bean.TrackerItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ProTrackerRating extends Activity {

	static final int RQS_1 = 1;

	/**
	 * Header action whose label and handler depend on the launch extras: Delete for row_item, Edit
	 * for plus_item and ValueEdit, and an Edit handler under the layout's own label otherwise.
	 */
	private TextView Edit;

	/**
	 * Opens the date/time dialog and holds the chosen time as text. The dialog and the preset
	 * current time write it as yyyy/MM/dd HH:mm, which is the form onCreate parses back into
	 * calSet and what Save stores after trimming.
	 */
	private Button dateTimeBtn;

	/**
	 * Row that starts RepeatDaysListActivity with request code 1; onActivityResult accepts only
	 * that code.
	 */
	private RelativeLayout repeateDaysRl;

	private EditText memoEdt;

	InputMethodManager imm;

	/**
	 * Repeat summary label: Never for an empty list, EveryDay for the full Sun to Sat list, or the
	 * list text itself.
	 */
	private TextView neverTxtV;

	private Button saveBtn;

	private LinearLayout backBtn;

	/**
	 * Rows built by initTrackerRatintSkillsList are appended here, one row plus a 1dp separator
	 * per call; the situation rows go into the next layout the same way.
	 */
	private LinearLayout verticalListSkillsLayout;

	private LinearLayout verticalListSituationLayout;

	/**
	 * Section containers that are switched to VISIBLE whenever a skill or situation row is added;
	 * otherwise they keep the visibility set by the layout.
	 */
	private LinearLayout trakerSkils;

	private LinearLayout trakerSituation;

	/**
	 * Reads and writes the rating entries and their notification rows; deletePosition addresses an
	 * entry and value addresses its notification row.
	 */
	private DatabaseHandler db;

	/**
	 * Rows last loaded for this entry. Besides the lookups in onCreate, the edit_delete_item Save
	 * branch saves only when this holds at least one row.
	 */
	List<RatingItem> rating;

	/**
	 * Item passed under MyApplication.ARTICULATE_TAG, or an empty TrackerItem when that extra is
	 * missing. Its getTracker list carries the names and isSelected flags that decide which bars
	 * are built, and the Edit handlers pass it on to ProTrackerActivity.
	 */
	TrackerItem traI;

	/**
	 * The rating strings such as articulateProgress are what Save and Edit write. Each stays null
	 * until its bar is built, then holds the decimal value shown, so null means that item was not
	 * on screen.
	 */
	String articulateProgress;

	int articulateProgress1;

	/**
	 * Start values for the bars, parsed from a stored row. They stay 0 when no row supplied one,
	 * so a new bar starts at 0 and its string becomes "0".
	 */
	int artVal;

	/**
	 * Id of the last rating row loaded. Delete removes the row with this id, the update paths
	 * write to it, and its notification rows are looked up by it.
	 */
	int deletePosition;

	/**
	 * Taken from the button and memo box, trimmed, only when Save is tapped. The Edit handlers
	 * read whatever these hold at that moment, which is null before the first Save tap.
	 */
	private String dateTimeStr;

	private String memoStr;

	String extString;

	int extVal;

	String finishingPro;

	int finVal;

	String inflectingPro;

	int infVal;

	String introducingPro;

	int introVal;

	String makingPresPro;

	int makPreValue;

	String explainigPro;

	int explValue;

	String makingConvPro;

	int makConVal;

	String makingPhonePro;

	int makPhoneVal;

	String interviewingPro;

	int interValue;

	String readingAloudPro;

	int readingAloudValu;

	String placingOrderPro;

	int placingOrderVal;

	/**
	 * The tracker list from traI. The branches that loop over it call size() directly, so it must
	 * be non-null there.
	 */
	List<TrackerItem> checkedList;

	/**
	 * Assigned by scheduleAlarm and by the row_item Save path. forday uses this field, so it has
	 * to run after scheduleAlarm has set it.
	 */
	AlarmManager alarmManager;

	/**
	 * AM or PM suffix chosen by updateTime.
	 */
	String timeSet = "";

	Calendar calendar;

	/**
	 * Comma list of three-letter day names such as Sun,Mon, where "" means no repeat. It is stored
	 * with every entry and split into elephantList at Save.
	 */
	private String repeatDaysStr = "";

	/**
	 * Copy of the main_path extra. When it is non-null, Save takes its first branch whatever other
	 * extras are present.
	 */
	String doneValue;

	/**
	 * Time text of the row loaded in the plus_item branch, passed on by Edit as the Date extra.
	 */
	private String date;

	/**
	 * Last label written by onActivityResult for an empty repeat result.
	 */
	private String fixValue = "";

	private String pandingIntentUniqueId = "";

	private String userId = "";

	/**
	 * Day names, Sun to Sat, built only in the default onCreate branch.
	 */
	private ArrayList<String> days;

	private String emailNotificatStr;

	private String appNotificatStr;

	/**
	 * Moment onCreate ran. Every Save compares calSet against it, so a time between calNow and the
	 * actual moment of the tap still counts as future.
	 */
	Calendar calNow;

	/**
	 * calSet starts as a copy of calNow, takes the time shown on the button at the end of onCreate
	 * and is moved by the date/time dialog. scheduleAlarm gives each repeat day its own copy.
	 */
	Calendar calSet;

	/**
	 * Reused for several lookups: notification rows by notification id in onCreate and Delete, and
	 * by memo in Save and scheduleAlarm.
	 */
	List<RatingItem> notificationList;
	/**
	 * Id of the notification row that scheduleAlarm last found by memo. It goes into the alarm
	 * Intent as nameId and keeps its previous value when no row matches.
	 */
	int value = 0;

	/**
	 * Memo of that same row, sent as notification_memo_detail.
	 */
	String notification_memo = "";

	ArrayList<String> responseList;

	/**
	 * repeatDaysStr split on commas. "" splits to one empty element, so with no repeat days
	 * scheduleAlarm runs once with day "". For example, Mon,Wed gives two entries at positions 0
	 * and 1.
	 */
	private List<String> elephantList;

	/**
	 * Base request code of the most recent save's alarms; each day adds its place in elephantList.
	 */
	int pendinIntentId = 0;

	/**
	 * Set by scheduleAlarm just before it calls forday, which reads it; one day's alarm is handed
	 * over through this field.
	 */
	private PendingIntent pendingIntent;

	private int month = 0;

	private int year = 0;

	private int day_of_month = 0;

	private int hr_of_day = 0;

	private int sec = 0;

	private int min = 0;

	static final int TIME_DIALOG_ID = 1111;

	/**
	 * Builds the screen in a fixed order. It reads the TrackerItem extra, binds views and click
	 * handlers, and handles a notification launch. It then loads or presets values in one branch
	 * chosen by extras, copies the button time into calSet, and finally attaches the Edit or
	 * Delete and Save handlers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tracker_rating);

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		db = new DatabaseHandler(this);
		traI = new TrackerItem();
		Bundle b = getIntent().getExtras();
		// traI stays the empty TrackerItem when the extra is missing.
		if (b != null && b.getSerializable(MyApplication.ARTICULATE_TAG) != null) {
			traI = (TrackerItem) b.getSerializable(MyApplication.ARTICULATE_TAG);
			// A non-null tracker list must hold at least one entry, because get(0) is read for the
			// log line.
			if (traI.getTracker() != null) {
				System.out.println("Print the Selected Name = " + traI.getTracker().get(0).getName());
				System.out.println("Print the Send Value :" + traI.getTracker().size());
			}
			else {
				System.out.println("Print the Send Value NULL");
			}
		}

		Edit = (TextView) findViewById(R.id.tracker_txt_edit);

		dateTimeBtn = (Button) findViewById(R.id.tracker_DateTimebutton);

		repeateDaysRl = (RelativeLayout) findViewById(R.id.tracker_RepeatdaysRl);

		memoEdt = (EditText) findViewById(R.id.tracker_memo_editText);

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Asks the input method to hide the keyboard for the memo box's window.
		imm.hideSoftInputFromWindow(memoEdt.getWindowToken(), 0);

		neverTxtV = (TextView) findViewById(R.id.tracker_RepeatdaysneverTxt);

		saveBtn = (Button) findViewById(R.id.tracker_save_button);

		backBtn = (LinearLayout) findViewById(R.id.tracker_Backbutton);

		verticalListSkillsLayout = (LinearLayout) findViewById(R.id.linear_skills);

		verticalListSituationLayout = (LinearLayout) findViewById(R.id.linear_situation);

		trakerSkils = (LinearLayout) findViewById(R.id.traker_skils);

		trakerSituation = (LinearLayout) findViewById(R.id.traker_situation);

		if (getIntent().getStringExtra("main_path") != null) {
			// Kept in doneValue so the Save handler can pick its main_path branch.
			doneValue = getIntent().getStringExtra("main_path");
		}

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyboard is hidden before finish so it does not stay up over the previous
				// screen.
				imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(memoEdt.getWindowToken(), 0);

				finish();
			}
		});

		dateTimeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDateTimeDialog();
			}
		});

		repeateDaysRl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ProTrackerRating.this, RepeatDaysListActivity.class);
				// The current list is passed along so the picker can start from it; the result
				// comes back in onActivityResult.
				i.putExtra("repeatDaysStr", repeatDaysStr);
				startActivityForResult(i, 1);

			}
		});

		calNow = Calendar.getInstance();
		// calSet starts as a copy so it carries calNow's seconds and milliseconds; later set calls
		// change only year to minute.
		calSet = (Calendar) calNow.clone();

		// getExtras() is read without a null check, so this screen expects a launching Intent with
		// extras. getInt returns 0 for an absent key, which skips this block.
		if (getIntent().getExtras().getInt("notification_Variable_rating") != 0) {
			System.out.println("****** ProTrackerRating notification_Variable_rating : "
					+ getIntent().getExtras().getInt("notification_Variable_rating"));
			System.out.println("notification_Variable_rating : "
					+ getIntent().getStringExtra("notification_memo"));
			notificationList = db.getRatingNotificationId(getIntent().getExtras().getInt("notification_Variable_rating"));
			if (notificationList != null && notificationList.size() > 0) {
				// Each row found overwrites the memo, time and repeat controls and appends its
				// bars, so several rows give duplicated bars and the last row's text.
				for (RatingItem cn : notificationList) {
					System.out.println("Print Notification Id " + cn.getId());
					System.out.println("Print Memo :" + cn.getMemo());
					memoEdt.setText(cn.getMemo());
					dateTimeBtn.setText(cn.getTime());
					// The row's repeat list is kept for Save and shown. A repeat text of "" shows
					// Never and the exact list Sun through Sat shows EveryDay. Any other list, such
					// as "Mon,Wed", is shown as it is. getRepeat() must not be null here.
					repeatDaysStr = cn.getRepeat();
					if (cn.getRepeat().equals("")) {
						neverTxtV.setText("Never");
					}
					else if (cn.getRepeat().equalsIgnoreCase("Sun,Mon,Tue,Wed,Thu,Fri,Sat")) {
						neverTxtV.setText("EveryDay");
					}
					else {
						neverTxtV.setText(cn.getRepeat());
					}

					// The row's time is also saved to preferences, as are the rating values below.
					Pro90PreferenceUtils.saveTime(ProTrackerRating.this, cn.getTime());
					// parseInt is not guarded here, so each non-null rating string on the row must
					// be a decimal integer. Setting artVal before initTrackerRatintSkillsList
					// makes the bar start at the stored value.
					if (cn.getArticu() != null) {
						trakerSkils.setVisibility(View.VISIBLE);
						artVal = Integer.parseInt(cn.getArticu());
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, cn.getArticu());
						initTrackerRatintSkillsList("Articulating");
					}

					if (cn.getInflec() != null) {
						trakerSkils.setVisibility(View.VISIBLE);
						infVal = Integer.parseInt(cn.getInflec());
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, cn.getInflec());
						initTrackerRatintSkillsList("Inflecting");
					}

					if (cn.getExten() != null) {
						trakerSkils.setVisibility(View.VISIBLE);
						extVal = Integer.parseInt(cn.getExten());
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, cn.getExten());
						initTrackerRatintSkillsList("Extending");
					}

					if (cn.getFinishing() != null) {
						trakerSkils.setVisibility(View.VISIBLE);
						finVal = Integer.parseInt(cn.getFinishing());
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, cn.getFinishing());
						initTrackerRatintSkillsList("Finishing");
					}

					if (cn.getIntroducing() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						introVal = Integer.parseInt(cn.getIntroducing());
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, cn.getIntroducing());
						initTrackerRatintSituationList("Introducing Myself");

					}

					if (cn.getMakingPre() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						makPreValue = Integer.parseInt(cn.getMakingPre());
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, cn.getMakingPre());
						initTrackerRatintSituationList("Making Presentation");

					}

					if (cn.getExplainingThought() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						explValue = Integer.parseInt(cn.getExplainingThought());
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this,
								cn.getExplainingThought());
						initTrackerRatintSituationList("Explaining Thoughts or Ideas");

					}

					if (cn.getMakingConversation() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						makConVal = Integer.parseInt(cn.getMakingConversation());
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this,
								cn.getMakingConversation());
						initTrackerRatintSituationList("Making Conversation");

					}

					if (cn.getMakingPhonecalls() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						makPhoneVal = Integer.parseInt(cn.getMakingPhonecalls());
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this,
								cn.getMakingPhonecalls());
						initTrackerRatintSituationList("Making Phone Calls");

					}

					if (cn.getInterview() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						interValue = Integer.parseInt(cn.getInterview());
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this,
								cn.getInterview());
						initTrackerRatintSituationList("Interviewing");

					}

					if (cn.getReadingAloud() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						readingAloudValu = Integer.parseInt(cn.getReadingAloud());
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this,
								cn.getReadingAloud());
						initTrackerRatintSituationList("Reading Aloud");

					}

					if (cn.getPlacingOrder() != null) {
						trakerSituation.setVisibility(View.VISIBLE);
						placingOrderVal = Integer.parseInt(cn.getPlacingOrder());
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this,
								cn.getPlacingOrder());
						initTrackerRatintSituationList("Placing Orders");

					}

				}
			}

			// Runs after the rows have filled the screen, so the notification rows are removed
			// once opened, before the branch chain below runs.
			for (int i = 0; i < notificationList.size(); i++) {
				db.deleteRatingNotification(notificationList.get(i));
			}
		}

		// For Main List
		if (getIntent().getStringExtra("main_path") != null) {
			System.out.println("Print avery clicked");

			checkedList = traI.getTracker();
			// Each selected name is appended with a newline before it, and the growing text is
			// saved after every append. Selecting Articulating then Interviewing leaves the stored
			// text with both names, each on its own line.
			StringBuffer responseText = new StringBuffer();
			for (int i = 0; i < checkedList.size(); i++) {
				TrackerItem country = checkedList.get(i);
				if (country.isSelected()) {
					responseText.append("\n" + country.getName());
					Pro90PreferenceUtils.saveResponeText(ProTrackerRating.this, responseText.toString());
					// Names are matched ignoring case. The four skill names go to the skills
					// section and the eight situation names below to the situation section; any
					// other name only reaches the saved text. Bars start at the int fields, which
					// are 0 unless the notification block set them.
					if (country.getName().equalsIgnoreCase("Articulating")
							|| country.getName().equalsIgnoreCase("Extending")
							|| country.getName().equalsIgnoreCase("Inflecting")
							|| country.getName().equalsIgnoreCase("Finishing")) {
						trakerSkils.setVisibility(View.VISIBLE);
						if (country.getName().equalsIgnoreCase("Articulating")) {
							initTrackerRatintSkillsList("Articulating");
						}
						if (country.getName().equalsIgnoreCase("Extending")) {
							initTrackerRatintSkillsList("Extending");
						}
						if (country.getName().equalsIgnoreCase("Inflecting")) {
							initTrackerRatintSkillsList("Inflecting");
						}
						if (country.getName().equalsIgnoreCase("Finishing")) {
							initTrackerRatintSkillsList("Finishing");
						}
					}

					if (country.getName().equalsIgnoreCase("Introducing Myself")
							|| country.getName().equalsIgnoreCase("Making Presentation")
							|| country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")
							|| country.getName().equalsIgnoreCase("Making Conversation")
							|| country.getName().equalsIgnoreCase("Making Phone Calls")
							|| country.getName().equalsIgnoreCase("Interviewing")
							|| country.getName().equalsIgnoreCase("Reading Aloud")
							|| country.getName().equalsIgnoreCase("Placing Orders")) {
						trakerSituation.setVisibility(View.VISIBLE);
						if (country.getName().equalsIgnoreCase("Introducing Myself")) {
							initTrackerRatintSituationList("Introducing Myself");
						}
						if (country.getName().equalsIgnoreCase("Making Presentation")) {
							initTrackerRatintSituationList("Making Presentation");
						}
						if (country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")) {
							initTrackerRatintSituationList("Explaining Thoughts or Ideas");
						}
						if (country.getName().equalsIgnoreCase("Making Conversation")) {
							initTrackerRatintSituationList("Making Conversation");
						}
						if (country.getName().equalsIgnoreCase("Making Phone Calls")) {
							initTrackerRatintSituationList("Making Phone Calls");
						}
						if (country.getName().equalsIgnoreCase("Interviewing")) {
							initTrackerRatintSituationList("Interviewing");
						}
						if (country.getName().equalsIgnoreCase("Reading Aloud")) {
							initTrackerRatintSituationList("Reading Aloud");
						}
						if (country.getName().equalsIgnoreCase("Placing Orders")) {
							initTrackerRatintSituationList("Placing Orders");
						}
					}
				}
			}
		}
		else if (getIntent().getStringExtra("row_item") != null) {

			System.out.println("Print row_item value: " +
					getIntent().getStringExtra("row_item"));
			// Loads the stored entry for the row_item key and fills every control from it.
			// deletePosition ends as the id of the last row returned, which Delete and the
			// row_item Save both use.
			rating = db.getAllTrackerMAinRating(getIntent().getStringExtra("row_item"));
			System.out.println("Print row_item size : " + rating.size());
			if (rating != null && rating.size() > 0) {
				for (RatingItem cn : rating) {
					String log = "Id: " + cn.getUserid() + " ,Name: " + cn.getArticu() + cn.getExten() + " ,City: "
							+ cn.getExplainingThought() + cn.getFinishing() + ",email: " + cn.getInflec();
					deletePosition = cn.getId();
					System.out.println("Print layout Id " + cn.getId());
					Log.d("On Create: ", log);
					System.out.println("Print Memo :" + cn.getMemo());
					memoEdt.setText(cn.getMemo());
					dateTimeBtn.setText(cn.getTime());
					repeatDaysStr = cn.getRepeat();
					if (cn.getRepeat().equals("")) {
						neverTxtV.setText("Never");
					}
					else if (cn.getRepeat().equalsIgnoreCase("Sun,Mon,Tue,Wed,Thu,Fri,Sat")) {
						neverTxtV.setText("EveryDay");
					}
					else {
						neverTxtV.setText(cn.getRepeat());
					}

					// Save Time
					Pro90PreferenceUtils.saveTime(ProTrackerRating.this, cn.getTime());
					if (cn.getArticu() != null) {

						trakerSkils.setVisibility(View.VISIBLE);
						artVal = Integer.parseInt(cn.getArticu());
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, cn.getArticu());
						initTrackerRatintSkillsList("Articulating");

					}

					if (cn.getInflec() != null) {

						trakerSkils.setVisibility(View.VISIBLE);
						infVal = Integer.parseInt(cn.getInflec());
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, cn.getInflec());
						initTrackerRatintSkillsList("Inflecting");

					}

					if (cn.getExten() != null) {

						trakerSkils.setVisibility(View.VISIBLE);
						extVal = Integer.parseInt(cn.getExten());
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, cn.getExten());
						initTrackerRatintSkillsList("Extending");

					}

					if (cn.getFinishing() != null) {

						trakerSkils.setVisibility(View.VISIBLE);
						finVal = Integer.parseInt(cn.getFinishing());
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, cn.getFinishing());
						initTrackerRatintSkillsList("Finishing");

					}

					if (cn.getIntroducing() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						introVal = Integer.parseInt(cn.getIntroducing());
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, cn.getIntroducing());
						initTrackerRatintSituationList("Introducing Myself");

					}

					if (cn.getMakingPre() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						makPreValue = Integer.parseInt(cn.getMakingPre());
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, cn.getMakingPre());
						initTrackerRatintSituationList("Making Presentation");

					}

					if (cn.getExplainingThought() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						explValue = Integer.parseInt(cn.getExplainingThought());
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this,
								cn.getExplainingThought());
						initTrackerRatintSituationList("Explaining Thoughts or Ideas");

					}

					if (cn.getMakingConversation() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						makConVal = Integer.parseInt(cn.getMakingConversation());
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this,
								cn.getMakingConversation());
						initTrackerRatintSituationList("Making Conversation");

					}

					if (cn.getMakingPhonecalls() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						makPhoneVal = Integer.parseInt(cn.getMakingPhonecalls());
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this,
								cn.getMakingPhonecalls());
						initTrackerRatintSituationList("Making Phone Calls");

					}

					if (cn.getInterview() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						interValue = Integer.parseInt(cn.getInterview());
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this,
								cn.getInterview());
						initTrackerRatintSituationList("Interviewing");

					}

					if (cn.getReadingAloud() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						readingAloudValu = Integer.parseInt(cn.getReadingAloud());
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this,
								cn.getReadingAloud());
						initTrackerRatintSituationList("Reading Aloud");

					}

					if (cn.getPlacingOrder() != null) {

						trakerSituation.setVisibility(View.VISIBLE);
						placingOrderVal = Integer.parseInt(cn.getPlacingOrder());
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this,
								cn.getPlacingOrder());
						initTrackerRatintSituationList("Placing Orders");

					}
				}
			}
		}
		else if (getIntent().getStringExtra("plus_item") != null) {

			// The whole plus_item load sits inside a catch-all, so any failure leaves the controls
			// partly filled with no message.
			try {
				rating = db.getAllTrackerRating(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));

				System.out.println("Print row_item : " + getIntent().getStringExtra("plus_item"));
				rating = db.getAllTrackerMAinRating(getIntent().getStringExtra("plus_item"));
				System.out.println("Print row_item : " + rating.size());
				if (rating != null && rating.size() > 0) {
					for (RatingItem cn : rating) {
						String log = "Id: " + cn.getUserid() + " ,Name: " + cn.getArticu() + cn.getExten() + " ,City: "
								+ cn.getExplainingThought() + cn.getFinishing() + ",email: " + cn.getInflec();
						deletePosition = cn.getId();
						// The id also goes to preferences, where the ValueEdit Edit handler reads
						// it back with getDeleteId.
						Pro90PreferenceUtils.savedeleteId(ProTrackerRating.this, deletePosition + "");
						System.out.println("Print layout Id " + cn.getId());
						Log.d("On Create: ", log);
						System.out.println("Print Memo :" + cn.getMemo());
						date = cn.getTime();
						dateTimeBtn.setText(cn.getTime());
						// The label shows Never while repeatDaysStr keeps its initial "".
						neverTxtV.setText("Never");

						// Unlike row_item, the int fields are not read from the row here. These
						// bars start at 0 unless the notification block set them, and their rating
						// strings become "0".
						if (cn.getArticu() != null) {
							trakerSkils.setVisibility(View.VISIBLE);
							initTrackerRatintSkillsList("Articulating");
						}
						if (cn.getInflec() != null) {
							trakerSkils.setVisibility(View.VISIBLE);
							initTrackerRatintSkillsList("Inflecting");
						}
						if (cn.getExten() != null) {
							trakerSkils.setVisibility(View.VISIBLE);
							initTrackerRatintSkillsList("Extending");
						}
						if (cn.getFinishing() != null) {
							trakerSkils.setVisibility(View.VISIBLE);
							initTrackerRatintSkillsList("Finishing");
						}
						if (cn.getIntroducing() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Introducing Myself");
						}
						if (cn.getMakingPre() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Making Presentation");
						}
						if (cn.getExplainingThought() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Explaining Thoughts or Ideas");
						}
						if (cn.getMakingConversation() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Making Conversation");
						}
						if (cn.getMakingPhonecalls() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Making Phone Calls");
						}
						if (cn.getInterview() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Interviewing");
						}
						if (cn.getReadingAloud() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Reading Aloud");
						}
						if (cn.getPlacingOrder() != null) {
							trakerSituation.setVisibility(View.VISIBLE);
							initTrackerRatintSituationList("Placing Orders");
						}

					}

				}
				else {
					// No row for the key: the button is preset to the current minute in the format
					// that onCreate parses later.
					DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					Date date = new Date();
					System.out.println(dateFormat.format(date));

					Calendar cal = Calendar.getInstance();
					System.out.println(dateFormat.format(cal.getTime()));
					dateTimeBtn.setText(dateFormat.format(cal.getTime()));

				}
			} catch (Exception e) {
			}
		}

		else if (getIntent().getStringExtra("edit_itemValue") != null) {

			try {
				System.out.println("Print avery clicked");

				// For each selected name, the stored rows are fetched and the bar is built once
				// per row. A stored value, when present, seeds the bar; otherwise the bar starts
				// at the int field's current value.
				checkedList = traI.getTracker();
				StringBuffer responseText = new StringBuffer();
				for (int i = 0; i < checkedList.size(); i++) {
					TrackerItem country = checkedList.get(i);
					if (country.isSelected()) {
						responseText.append("\n" + country.getName());
						Pro90PreferenceUtils.saveResponeText(ProTrackerRating.this, responseText.toString());

						// The same key is queried again for every selected item, so n selected
						// items cause n identical lookups.
						rating = db.getAllTrackerMAinRating(getIntent().getStringExtra("edit_itemValue"));
						if (rating != null && rating.size() > 0) {
							for (RatingItem cn : rating) {
								deletePosition = cn.getId();
								Pro90PreferenceUtils.savedeleteId(ProTrackerRating.this, deletePosition + "");
								System.out.println("Print layout Id " + cn.getId());
								System.out.println("Print Memo :" + cn.getMemo());
								repeatDaysStr = cn.getRepeat();
								if (cn.getRepeat().equals("")) {
									neverTxtV.setText("Never");
								}
								else if (cn.getRepeat().equalsIgnoreCase("Sun,Mon,Tue,Wed,Thu,Fri,Sat")) {
									neverTxtV.setText("EveryDay");
								}
								else {
									neverTxtV.setText(cn.getRepeat());
								}

								if (country.getName().equalsIgnoreCase("Articulating")
										|| country.getName().equalsIgnoreCase("Extending")
										|| country.getName().equalsIgnoreCase("Inflecting")
										|| country.getName().equalsIgnoreCase("Finishing")) {
									trakerSkils.setVisibility(View.VISIBLE);
									if (country.getName().equalsIgnoreCase("Articulating")) {
										if (cn.getArticu() == null) {
											initTrackerRatintSkillsList("Articulating");
										}
										else {
											trakerSkils.setVisibility(View.VISIBLE);
											artVal = Integer.parseInt(cn.getArticu());
											Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this,
													cn.getArticu());
											initTrackerRatintSkillsList("Articulating");
										}
									}

									if (country.getName().equalsIgnoreCase("Extending")) {
										if (cn.getExten() == null) {
											initTrackerRatintSkillsList("Extending");
										}
										else {
											trakerSkils.setVisibility(View.VISIBLE);
											extVal = Integer.parseInt(cn.getExten());
											Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this,
													cn.getExten());
											initTrackerRatintSkillsList("Extending");
										}
									}

									if (country.getName().equalsIgnoreCase("Inflecting")) {
										if (cn.getInflec() == null) {
											initTrackerRatintSkillsList("Inflecting");
										}
										else {
											trakerSkils.setVisibility(View.VISIBLE);
											infVal = Integer.parseInt(cn.getInflec());
											initTrackerRatintSkillsList("Inflecting");
										}
									}

									if (country.getName().equalsIgnoreCase("Finishing")) {
										if (cn.getFinishing() == null) {
											initTrackerRatintSkillsList("Finishing");
										}
										else {
											trakerSkils.setVisibility(View.VISIBLE);
											finVal = Integer.parseInt(cn.getFinishing());
											Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this,
													cn.getFinishing());
											initTrackerRatintSkillsList("Finishing");
										}
									}
								}

								if (country.getName().equalsIgnoreCase("Introducing Myself")
										|| country.getName().equalsIgnoreCase("Making Presentation")
										|| country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")
										|| country.getName().equalsIgnoreCase("Making Conversation")
										|| country.getName().equalsIgnoreCase("Making Phone Calls")
										|| country.getName().equalsIgnoreCase("Interviewing")
										|| country.getName().equalsIgnoreCase("Reading Aloud")
										|| country.getName().equalsIgnoreCase("Placing Orders")) {
									trakerSituation.setVisibility(View.VISIBLE);
									if (country.getName().equalsIgnoreCase("Introducing Myself")) {
										if (cn.getIntroducing() == null) {
											initTrackerRatintSituationList("Introducing Myself");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											introVal = Integer.parseInt(cn.getIntroducing());
											Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this,
													cn.getIntroducing());
											initTrackerRatintSituationList("Introducing Myself");
										}
									}

									if (country.getName().equalsIgnoreCase("Making Presentation")) {
										if (cn.getMakingPre() == null) {
											initTrackerRatintSituationList("Making Presentation");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											makPreValue = Integer.parseInt(cn.getMakingPre());
											Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this,
													cn.getMakingPre());
											initTrackerRatintSituationList("Making Presentation");
										}
									}

									if (country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")) {
										if (cn.getExplainingThought() == null) {
											initTrackerRatintSituationList("Explaining Thoughts or Ideas");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											explValue = Integer.parseInt(cn.getExplainingThought());
											Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this,
													cn.getExplainingThought());
											initTrackerRatintSituationList("Explaining Thoughts or Ideas");
										}
									}

									if (country.getName().equalsIgnoreCase("Making Conversation")) {
										if (cn.getMakingConversation() == null) {
											initTrackerRatintSituationList("Making Conversation");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											makConVal = Integer.parseInt(cn.getMakingConversation());
											Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this,
													cn.getMakingConversation());
											initTrackerRatintSituationList("Making Conversation");
										}
									}

									if (country.getName().equalsIgnoreCase("Making Phone Calls")) {
										if (cn.getMakingPhonecalls() == null) {
											initTrackerRatintSituationList("Making Phone Calls");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											makPhoneVal = Integer.parseInt(cn.getMakingPhonecalls());
											Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this,
													cn.getMakingPhonecalls());
											initTrackerRatintSituationList("Making Phone Calls");
										}
									}

									if (country.getName().equalsIgnoreCase("Interviewing")) {
										if (cn.getInterview() == null) {
											initTrackerRatintSituationList("Interviewing");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											interValue = Integer.parseInt(cn.getInterview());
											Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this,
													cn.getInterview());
											initTrackerRatintSituationList("Interviewing");
										}
									}

									if (country.getName().equalsIgnoreCase("Reading Aloud")) {
										if (cn.getReadingAloud() == null) {
											initTrackerRatintSituationList("Reading Aloud");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											readingAloudValu = Integer.parseInt(cn.getReadingAloud());
											Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this,
													cn.getReadingAloud());
											initTrackerRatintSituationList("Reading Aloud");
										}
									}

									if (country.getName().equalsIgnoreCase("Placing Orders")) {
										if (cn.getPlacingOrder() == null) {
											initTrackerRatintSituationList("Placing Orders");
										}
										else {
											trakerSituation.setVisibility(View.VISIBLE);
											placingOrderVal = Integer.parseInt(cn.getPlacingOrder());
											Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this,
													cn.getPlacingOrder());
											initTrackerRatintSituationList("Placing Orders");
										}
									}
								}

							}
						}
					}
				}

			} catch (Exception e) {
			}

		}
		else if (getIntent().getStringExtra("ValueEdit") != null) {

			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				// The button takes the time extra as given. If that extra is missing the button is
				// empty, the parse below fails and Save asks for a time.
				dateTimeBtn.setText(getIntent().getStringExtra("time"));

				checkedList = traI.getTracker();
				StringBuffer responseText = new StringBuffer();
				for (int i = 0; i < checkedList.size(); i++) {
					TrackerItem country = checkedList.get(i);
					if (country.isSelected()) {
						responseText.append("\n" + country.getName());
						Pro90PreferenceUtils.saveResponeText(ProTrackerRating.this, responseText.toString());
						if (country.getName().equalsIgnoreCase("Articulating")
								|| country.getName().equalsIgnoreCase("Extending")
								|| country.getName().equalsIgnoreCase("Inflecting")
								|| country.getName().equalsIgnoreCase("Finishing")) {
							trakerSkils.setVisibility(View.VISIBLE);
							if (country.getName().equalsIgnoreCase("Articulating")) {
								initTrackerRatintSkillsList("Articulating");
							}
							if (country.getName().equalsIgnoreCase("Extending")) {
								initTrackerRatintSkillsList("Extending");
							}
							if (country.getName().equalsIgnoreCase("Inflecting")) {
								initTrackerRatintSkillsList("Inflecting");
							}
							if (country.getName().equalsIgnoreCase("Finishing")) {
								initTrackerRatintSkillsList("Finishing");
							}
						}

						if (country.getName().equalsIgnoreCase("Introducing Myself")
								|| country.getName().equalsIgnoreCase("Making Presentation")
								|| country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")
								|| country.getName().equalsIgnoreCase("Making Conversation")
								|| country.getName().equalsIgnoreCase("Making Phone Calls")
								|| country.getName().equalsIgnoreCase("Interviewing")
								|| country.getName().equalsIgnoreCase("Reading Aloud")
								|| country.getName().equalsIgnoreCase("Placing Orders")) {
							trakerSituation.setVisibility(View.VISIBLE);
							if (country.getName().equalsIgnoreCase("Introducing Myself")) {
								initTrackerRatintSituationList("Introducing Myself");
							}
							if (country.getName().equalsIgnoreCase("Making Presentation")) {
								initTrackerRatintSituationList("Making Presentation");
							}
							if (country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")) {
								initTrackerRatintSituationList("Explaining Thoughts or Ideas");
							}
							if (country.getName().equalsIgnoreCase("Making Conversation")) {
								initTrackerRatintSituationList("Making Conversation");
							}
							if (country.getName().equalsIgnoreCase("Making Phone Calls")) {
								initTrackerRatintSituationList("Making Phone Calls");
							}
							if (country.getName().equalsIgnoreCase("Interviewing")) {
								initTrackerRatintSituationList("Interviewing");
							}
							if (country.getName().equalsIgnoreCase("Reading Aloud")) {
								initTrackerRatintSituationList("Reading Aloud");
							}
							if (country.getName().equalsIgnoreCase("Placing Orders")) {
								initTrackerRatintSituationList("Placing Orders");
							}
						}
					}
				}

				System.out.println("Print checkedList selectedItem :" + responseText);
			} catch (Exception e) {
			}

		}
		else {
			try {

				// New entry: the button is preset to the current minute, and the bars are built
				// from the selected names at their int defaults.
				checkedList = traI.getTracker();
				DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				Date date = new Date();
				System.out.println(dateFormat.format(date));

				Calendar cal = Calendar.getInstance();
				System.out.println(dateFormat.format(cal.getTime()));
				dateTimeBtn.setText(dateFormat.format(cal.getTime()));
				StringBuffer responseText = new StringBuffer();
				for (int i = 0; i < checkedList.size(); i++) {
					TrackerItem country = checkedList.get(i);
					if (country.isSelected()) {
						responseText.append("\n" + country.getName());
						Pro90PreferenceUtils.saveResponeText(ProTrackerRating.this, responseText.toString());
						if (country.getName().equalsIgnoreCase("Articulating")
								|| country.getName().equalsIgnoreCase("Extending")
								|| country.getName().equalsIgnoreCase("Inflecting")
								|| country.getName().equalsIgnoreCase("Finishing")) {
							trakerSkils.setVisibility(View.VISIBLE);
							if (country.getName().equalsIgnoreCase("Articulating")) {
								initTrackerRatintSkillsList("Articulating");
							}
							if (country.getName().equalsIgnoreCase("Extending")) {
								initTrackerRatintSkillsList("Extending");
							}
							if (country.getName().equalsIgnoreCase("Inflecting")) {
								initTrackerRatintSkillsList("Inflecting");
							}
							if (country.getName().equalsIgnoreCase("Finishing")) {
								initTrackerRatintSkillsList("Finishing");
							}
						}

						if (country.getName().equalsIgnoreCase("Introducing Myself")
								|| country.getName().equalsIgnoreCase("Making Presentation")
								|| country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")
								|| country.getName().equalsIgnoreCase("Making Conversation")
								|| country.getName().equalsIgnoreCase("Making Phone Calls")
								|| country.getName().equalsIgnoreCase("Interviewing")
								|| country.getName().equalsIgnoreCase("Reading Aloud")
								|| country.getName().equalsIgnoreCase("Placing Orders")) {
							trakerSituation.setVisibility(View.VISIBLE);
							if (country.getName().equalsIgnoreCase("Introducing Myself")) {
								initTrackerRatintSituationList("Introducing Myself");
							}
							if (country.getName().equalsIgnoreCase("Making Presentation")) {
								initTrackerRatintSituationList("Making Presentation");
							}
							if (country.getName().equalsIgnoreCase("Explaining Thoughts or Ideas")) {
								initTrackerRatintSituationList("Explaining Thoughts or Ideas");
							}
							if (country.getName().equalsIgnoreCase("Making Conversation")) {
								initTrackerRatintSituationList("Making Conversation");
							}
							if (country.getName().equalsIgnoreCase("Making Phone Calls")) {
								initTrackerRatintSituationList("Making Phone Calls");
							}
							if (country.getName().equalsIgnoreCase("Interviewing")) {
								initTrackerRatintSituationList("Interviewing");
							}
							if (country.getName().equalsIgnoreCase("Reading Aloud")) {
								initTrackerRatintSituationList("Reading Aloud");
							}
							if (country.getName().equalsIgnoreCase("Placing Orders")) {
								initTrackerRatintSituationList("Placing Orders");
							}
						}
					}
				}

				System.out.println("Print checkedList selectedItem :" + responseText);

				try {
					days = new ArrayList<String>();
					days.add("Sun");
					days.add("Mon");
					days.add("Tue");
					days.add("Wed");
					days.add("Thu");
					days.add("Fri");
					days.add("Sat");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} catch (Exception e) {
			}
		}

		// Until the picker's Set is pressed, calSet and the date fields take the time shown on the
		// button, the preset current time or the stored one, as Set would.
		try {
			Calendar shown = Calendar.getInstance();
			// SimpleDateFormat parses in the default time zone. Text that does not match, such as
			// an empty button, throws ParseException, which is printed; calSet then stays at
			// calNow and the date fields stay 0. A text ending in 18:30 gives hr_of_day 18 and min
			// 30.
			shown.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(dateTimeBtn.getText().toString()));
			year = shown.get(Calendar.YEAR);
			month = shown.get(Calendar.MONTH);
			day_of_month = shown.get(Calendar.DAY_OF_MONTH);
			hr_of_day = shown.get(Calendar.HOUR_OF_DAY);
			min = shown.get(Calendar.MINUTE);
			// The five-field set leaves the seconds and milliseconds copied from calNow. With
			// calNow at 10:15:42 and a button time of 10:15, calSet becomes 10:15:42, compareTo
			// returns 0, and Save still sets the alarm.
			calSet.set(year, month, day_of_month, hr_of_day, min);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Chooses the header action with the same extras as the load branches. The delete form
		// exists only for row_item.
		if (getIntent().getStringExtra("row_item") != null) {
			Edit.setText("Delete");
			Edit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Stays 0 when no notification row has this id, in which case request codes 0
					// to 6 are cancelled.
					int pendingIntentNotification = 0;
					RatingItem rItem = new RatingItem();
					rItem.setId(deletePosition);

					// Intent to cancel Notifcation
					notificationList = db.getRatingNotificationId(deletePosition);
					// Only the last row's pending id, the base code of its repeat days, is kept.
					for (int i = 0; i < notificationList.size(); i++) {
						pendingIntentNotification = notificationList.get(i).get_pending_id();
					}

					// Intent to call Alarm Reciever Class
					System.out.println("Print Tracker Rating PendigId : " + pendingIntentNotification);
					Intent intent = new Intent(getBaseContext(), AlarmReciever.class);

					System.out.println("Print Tracker Rating PendigId : "
							+ Pro90PreferenceUtils.getPendingId(ProTrackerRating.this));

					// cancel matches on an equal Intent, meaning the same target class with extras
					// ignored, plus the same request code. scheduleAlarm gave the days of one save
					// the codes from the stored base up, one for each of at most seven days.
					for (int day = 0; day < 7; day++) {
						pendingIntent = PendingIntent.getBroadcast(getBaseContext(), pendingIntentNotification + day,
								intent, 0);

						AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
						alarmManager.cancel(pendingIntent);
					}

					System.out.println("Print detae Position : " + deletePosition);
					// Only the id is set on rItem, and that is what the delete receives. Control
					// then returns to the main list with CLEAR_TOP, passing the row_item key on.
					db.deleteTracker(rItem);
					startActivity(new Intent(ProTrackerRating.this, ProTrackerMainActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.putExtra("row_item", getIntent().getStringExtra("row_item")));
					finish();
				}
			});
		}
		else if (getIntent().getStringExtra("plus_item") != null) {
			Edit.setText("Edit");
			Edit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Copies the current rating strings, memo, repeat days and time into an update
					// for deletePosition. memoStr and dateTimeStr are assigned only in the Save
					// handler, so before any Save tap they are null here. This handler opens
					// ProTrackerActivity without finishing.
					checkedList = traI.getTracker();
					// The shared static list lets ProTrackerActivity see the current selection.
					MyApplication.editChkList = checkedList;
					RatingItem rItem = new RatingItem();
					rItem.setUserid(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
					rItem.setArticu(articulateProgress);
					rItem.setExplainingThought(explainigPro);
					rItem.setExten(extString);
					rItem.setFinishing(finishingPro);
					rItem.setInflec(inflectingPro);
					rItem.setInterview(interviewingPro);
					rItem.setMakingConversation(makingConvPro);
					rItem.setMakingPhonecalls(makingPhonePro);
					rItem.setMakingPre(makingPresPro);
					rItem.setPlacingOrder(placingOrderPro);
					rItem.setReadingAloud(readingAloudPro);
					rItem.setMemo(memoStr);
					rItem.setRepeat(repeatDaysStr);
					rItem.setId(deletePosition);
					rItem.setTime(dateTimeStr);

					System.out.println("Print Updated Articulate : " + articulateProgress);
					db.updateTrackerRating(rItem);
					System.out.println("Print Edit Position : ");
					startActivity(new Intent(ProTrackerRating.this, ProTrackerActivity.class)
							.putExtra("plus_item", getIntent().getStringExtra("plus_item")).putExtra("Date", date)
							.putExtra(MyApplication.ARTICULATE_TAG, traI)
							.putExtra("deletePosition", deletePosition + "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}
		else if (getIntent().getStringExtra("ValueEdit") != null) {
			Edit.setText("Edit");
			checkedList = traI.getTracker();
			// Set when the handler is attached rather than on click, so the static list holds this
			// screen's selection from the start.
			MyApplication.editChkList = checkedList;
			Edit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					RatingItem rItem = new RatingItem();
					rItem.setUserid(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
					rItem.setArticu(articulateProgress);
					rItem.setExplainingThought(explainigPro);
					rItem.setExten(extString);
					rItem.setFinishing(finishingPro);
					rItem.setInflec(inflectingPro);
					rItem.setInterview(interviewingPro);
					rItem.setMakingConversation(makingConvPro);
					rItem.setMakingPhonecalls(makingPhonePro);
					rItem.setMakingPre(makingPresPro);
					rItem.setPlacingOrder(placingOrderPro);
					rItem.setReadingAloud(readingAloudPro);
					rItem.setMemo(memoStr);
					rItem.setRepeat(repeatDaysStr);
					rItem.setId(deletePosition);
					rItem.setTime(dateTimeStr);

					System.out.println("Print Updated Articulate : " + articulateProgress);
					db.updateTrackerRating(rItem);
					System.out.println("Print Edit Position : ");
					// deletePosition is refreshed from the edit_itemValue rows after the update.
					// The deletePosition extra below instead comes from the id saved in
					// preferences by a plus_item or edit_itemValue load.
					rating = db.getAllTrackerMAinRating(getIntent().getStringExtra("edit_itemValue"));
					if (rating != null && rating.size() > 0) {
						for (RatingItem cn : rating) {
							deletePosition = cn.getId();
						}
					}

					startActivity(new Intent(ProTrackerRating.this, ProTrackerActivity.class)
							.putExtra("ValueEdit", getIntent().getStringExtra("ValueEdit"))
							.putExtra(MyApplication.ARTICULATE_TAG, traI)
							.putExtra("deletePosition", Pro90PreferenceUtils.getDeleteId(ProTrackerRating.this))
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					finish();
				}
			});
		}
		else {
			// Update without setId, passing the value and plus_item extras through to
			// ProTrackerActivity.
			Edit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					checkedList = traI.getTracker();
					MyApplication.editChkList = checkedList;
					RatingItem rItem = new RatingItem();
					rItem.setUserid(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
					rItem.setArticu(articulateProgress);
					rItem.setExplainingThought(explainigPro);
					rItem.setExten(extString);
					rItem.setFinishing(finishingPro);
					rItem.setInflec(inflectingPro);
					rItem.setInterview(interviewingPro);
					rItem.setMakingConversation(makingConvPro);
					rItem.setMakingPhonecalls(makingPhonePro);
					rItem.setMakingPre(makingPresPro);
					rItem.setPlacingOrder(placingOrderPro);
					rItem.setReadingAloud(readingAloudPro);
					rItem.setMemo(memoStr);
					rItem.setRepeat(repeatDaysStr);
					rItem.setTime(dateTimeStr);

					System.out.println("Print Updated Articulate : " + articulateProgress);
					db.updateTrackerRating(rItem);

					startActivity(new Intent(ProTrackerRating.this, ProTrackerActivity.class)
							.putExtra("value", getIntent().getStringExtra("value"))
							.putExtra("plus_item", getIntent().getStringExtra("plus_item"))
							.putExtra(MyApplication.ARTICULATE_TAG, traI)
							.putExtra("deletePosition", deletePosition + "")
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}

		// Save button
		saveBtn.setOnClickListener(new View.OnClickListener() {

			// Only one branch runs, checked in the order main_path, row_item, edit_itemValue,
			// edit_delete_item, then the default. Each branch first reads and trims the time and
			// memo and stops with a centred toast when either is empty.
			@Override
			public void onClick(View v) {

				if (doneValue != null) {

					dateTimeStr = dateTimeBtn.getText().toString().trim();
					memoStr = memoEdt.getText().toString().trim();
					if (dateTimeStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please select time for scheduler.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else if (memoStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please enter memo.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

					}
					else {
						// Saved value in SharedPreference
						Pro90PreferenceUtils.saveTime(ProTrackerRating.this, dateTimeStr);
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, articulateProgress);
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, inflectingPro);
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, finishingPro);
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, extString);
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, introducingPro);
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, makingPresPro);
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this, explainigPro);
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this, makingConvPro);
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this, makingPhonePro);
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this, interviewingPro);
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this, readingAloudPro);
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this, placingOrderPro);

						Pro90PreferenceUtils.saveTRMemo(ProTrackerRating.this, memoStr);

						System.out.println("Print Save Btn 1 :" + doneValue);
						// The entry and its notification row are written before the time check, so
						// a past time still stores both and only the alarms are skipped.
						db.trackerRating("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this),
								dateTimeStr, memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString,
								finishingPro, introducingPro, makingPresPro, explainigPro, makingConvPro,
								makingPhonePro, interviewingPro, readingAloudPro, placingOrderPro);

						db.addRatingNotification("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this),
								dateTimeStr, memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString,
								finishingPro, introducingPro, makingPresPro, explainigPro, makingConvPro,
								makingPhonePro, interviewingPro, readingAloudPro, placingOrderPro);
						notificationList = db.getRatingNotification(memoStr);
						elephantList = Arrays.asList(repeatDaysStr.split(","));

						// compareTo orders by time in milliseconds. A calSet earlier than calNow
						// gets only a toast naming the rejected time.
						if (calSet.compareTo(calNow) < 0) {
							Toast.makeText(ProTrackerRating.this, "Alarm is not set, this time has passed: "
									+ calSet.getTime(), Toast.LENGTH_LONG).show();
						}
						else {
							// calSet is passed to every call, which works on its own copy, so
							// each day starts from the picked date.
							for (int i = 0; i < elephantList.size(); i++) {
								System.out.println("Print the Day :" + calSet.get(Calendar.DAY_OF_WEEK));
								System.out.println("Print the Month Name :" + calSet.get(Calendar.DATE));
								scheduleAlarm("" + hr_of_day, "" + min, elephantList.get(i), calSet);
							}
						}

						// next_item tells the main list which path returned to it; this screen
						// closes afterwards.
						startActivity(new Intent(ProTrackerRating.this, ProTrackerMainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("next_item", "next_item"));
						finish();
					}
				}
				else if (!ProUtils.isEmptyString(getIntent().getStringExtra("row_item"))) {
					// Edits the loaded entry in place: it updates the row with id deletePosition,
					// cancels that entry's old alarms and schedules fresh ones from the current
					// time and repeat days.
					dateTimeStr = dateTimeBtn.getText().toString().trim();
					memoStr = memoEdt.getText().toString().trim();
					if (dateTimeStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please select time for scheduler.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else if (memoStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please enter memo.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

					}
					else {

						// Saved Value in SharedPreference
						Pro90PreferenceUtils.saveTime(ProTrackerRating.this, dateTimeStr);
						Pro90PreferenceUtils.saveTRMemo(ProTrackerRating.this, memoStr);
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, articulateProgress);
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, inflectingPro);
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, finishingPro);
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, extString);
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, introducingPro);
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, makingPresPro);
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this, explainigPro);
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this, makingConvPro);
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this, makingPhonePro);
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this, interviewingPro);
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this, readingAloudPro);
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this, placingOrderPro);

						System.out.println("Print introducingPro :" + introducingPro);

						RatingItem rItem = new RatingItem();
						rItem.setUserid(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
						rItem.setArticu(articulateProgress);
						rItem.setExplainingThought(explainigPro);
						rItem.setExten(extString);
						rItem.setFinishing(finishingPro);
						rItem.setInflec(inflectingPro);
						rItem.setInterview(interviewingPro);
						rItem.setMakingConversation(makingConvPro);
						rItem.setMakingPhonecalls(makingPhonePro);
						rItem.setMakingPre(makingPresPro);
						rItem.setPlacingOrder(placingOrderPro);
						rItem.setReadingAloud(readingAloudPro);
						rItem.setMemo(memoStr);
						rItem.setTime(dateTimeStr);
						rItem.setRepeat(repeatDaysStr);
						rItem.setId(deletePosition);

						rating = db.getAllTrackerRating(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));

						db.updateTrackerRating(rItem);

						// The entry's earlier alarms, from the base code on its notification row,
						// are cancelled before the new ones are set.
						notificationList = db.getRatingNotificationId(deletePosition);
						// Assigns the shared field as well, so forday can use it during the
						// scheduling below.
						alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
						for (int i = 0; i < notificationList.size(); i++) {
							for (int day = 0; day < 7; day++) {
								alarmManager.cancel(PendingIntent.getBroadcast(getBaseContext(),
										notificationList.get(i).get_pending_id() + day,
										new Intent(getBaseContext(), AlarmReciever.class), 0));
							}
						}

						System.out.println("Print Save Btn 2 :");
						elephantList = Arrays.asList(repeatDaysStr.split(","));

						if (calSet.compareTo(calNow) < 0) {
							Toast.makeText(ProTrackerRating.this, "Alarm is not set, this time has passed: "
									+ calSet.getTime(), Toast.LENGTH_LONG).show();
						}
						else {
							System.out.println("Print the Day :" + calSet.get(Calendar.DAY_OF_WEEK));
							System.out.println("Print the Month Name :" + calSet.get(Calendar.DATE));
							for (int i = 0; i < elephantList.size(); i++) {

								// Each call draws a new base on position 0 and stores it on the
								// notification row found by memo, so the cancelled codes are not
								// reused.
								scheduleAlarm("" + hr_of_day, "" + min, elephantList.get(i), calSet);
							}
						}

						startActivity(new Intent(ProTrackerRating.this, ProTrackerMainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}
				}
				else if (!ProUtils.isEmptyString(getIntent().getStringExtra("edit_itemValue"))) {
					// Inserts a new entry built from the bars on screen plus stored values for the
					// items that were not shown.
					dateTimeStr = dateTimeBtn.getText().toString().trim();
					memoStr = memoEdt.getText().toString().trim();
					if (dateTimeStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please select time for scheduler.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else if (memoStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please enter memo.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

					}
					else {

						// Saved Value in SharedPreference
						Pro90PreferenceUtils.saveTime(ProTrackerRating.this, dateTimeStr);
						Pro90PreferenceUtils.saveTRMemo(ProTrackerRating.this, memoStr);
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, articulateProgress);
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, inflectingPro);
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, finishingPro);
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, extString);
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, introducingPro);
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, makingPresPro);
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this, explainigPro);
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this, makingConvPro);
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this, makingPhonePro);
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this, interviewingPro);
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this, readingAloudPro);
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this, placingOrderPro);

						System.out.println("Print introducingPro :" + introducingPro);

						// Each rating string still null, meaning its bar was not built, is filled
						// from the user's stored rows, and the first row with a non-null value
						// wins. With rows holding Articulating as null and then 40,
						// articulateProgress ends as 40.
						rating = db.getAllTrackerRating(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
						if (rating != null && rating.size() > 0) {
							for (RatingItem cn : rating) {
								String log = "Id: " + cn.getUserid() + " ,Name: " + cn.getArticu() + cn.getExten()
										+ " ,City: " + cn.getExplainingThought() + cn.getFinishing() + ",email: "
										+ cn.getInflec();
								if (articulateProgress == null) {
									articulateProgress = cn.getArticu();
								}
								if (extString == null) {
									extString = cn.getExten();
								}
								if (inflectingPro == null) {
									inflectingPro = cn.getInflec();
								}
								if (extString == null) {
									extString = cn.getExten();
								}
								if (finishingPro == null) {
									finishingPro = cn.getFinishing();
								}
								if (introducingPro == null) {
									introducingPro = cn.getIntroducing();
								}
								if (makingPresPro == null) {
									makingPresPro = cn.getMakingPre();
								}
								if (explainigPro == null) {
									explainigPro = cn.getExplainingThought();
								}
								if (makingConvPro == null) {
									makingConvPro = cn.getMakingConversation();
								}
								if (makingPhonePro == null) {
									makingPhonePro = cn.getMakingPhonecalls();
								}
								if (interviewingPro == null) {
									interviewingPro = cn.getInterview();
								}
								if (readingAloudPro == null) {
									readingAloudPro = cn.getReadingAloud();
								}
								if (placingOrderPro == null) {
									placingOrderPro = cn.getPlacingOrder();
								}

								System.out.println("pRint Articulate Value :" + articulateProgress);
								System.out.println("pRint inflectingPro Value :" + inflectingPro);

							}
						}
						else {
							// No stored rows: a dialog that cannot be cancelled sends the user
							// back to ProTrackerActivity, and return skips the save.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProTrackerRating.this);
							alertDialogBuilder.setMessage("Please select any Skills/Situation").setCancelable(false)
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											startActivity(new Intent(ProTrackerRating.this, ProTrackerActivity.class)
													.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

										}
									});
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();

							return;
						}

						System.out.println("Print Save Btn 3 :");
						// Passes "" as the first argument, where the other inserting branches pass
						// "1".
						db.trackerRating("", Pro90PreferenceUtils.getUserId(ProTrackerRating.this), dateTimeStr,
								memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString, finishingPro,
								introducingPro, makingPresPro, explainigPro, makingConvPro, makingPhonePro,
								interviewingPro, readingAloudPro, placingOrderPro);

						db.addRatingNotification("", Pro90PreferenceUtils.getUserId(ProTrackerRating.this),
								dateTimeStr, memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString,
								finishingPro, introducingPro, makingPresPro, explainigPro, makingConvPro,
								makingPhonePro, interviewingPro, readingAloudPro, placingOrderPro);

						notificationList = db.getRatingNotification(memoStr);
						elephantList = Arrays.asList(repeatDaysStr.split(","));

						if (calSet.compareTo(calNow) < 0) {
							Toast.makeText(ProTrackerRating.this, "Alarm is not set, this time has passed: "
									+ calSet.getTime(), Toast.LENGTH_LONG).show();
						}
						else {
							System.out.println("Print the Day :" + calSet.get(Calendar.DAY_OF_WEEK));
							System.out.println("Print the Month Name :" + calSet.get(Calendar.DATE));
							for (int i = 0; i < elephantList.size(); i++) {

								scheduleAlarm("" + hr_of_day, "" + min, elephantList.get(i), calSet);
							}
						}

						startActivity(new Intent(ProTrackerRating.this, ProTrackerMainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}
				}
				else if (!ProUtils.isEmptyString(getIntent().getStringExtra("edit_delete_item"))) {
					// This branch is entered when the edit_delete_item extra is non-empty.
					System.out.println("Print edit_delete_item : done button");
					dateTimeStr = dateTimeBtn.getText().toString().trim();
					memoStr = memoEdt.getText().toString().trim();
					if (dateTimeStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please select time for scheduler.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else if (memoStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please enter memo.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

					}
					else {
						// Saves only when rating holds rows from an earlier load; otherwise the
						// tap does nothing. Preferences are not written here and no navigation
						// follows, so the screen stays open after saving.
						if (rating != null && rating.size() > 0) {
							rating = db.getAllTrackerRating(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));

							System.out.println("Print Save Btn 4 :");
							db.trackerRating("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this), dateTimeStr,
									memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString, finishingPro,
									introducingPro, makingPresPro, explainigPro, makingConvPro, makingPhonePro,
									interviewingPro, readingAloudPro, placingOrderPro);

							db.addRatingNotification("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this),
									dateTimeStr, memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString,
									finishingPro, introducingPro, makingPresPro, explainigPro, makingConvPro,
									makingPhonePro, interviewingPro, readingAloudPro, placingOrderPro);

							elephantList = Arrays.asList(repeatDaysStr.split(","));

							notificationList = db.getRatingNotification(memoStr);
							if (calSet.compareTo(calNow) < 0) {
								Toast.makeText(ProTrackerRating.this, "Alarm is not set, this time has passed: "
										+ calSet.getTime(), Toast.LENGTH_LONG).show();
							}
							else {
								System.out.println("Print the Day :" + calSet.get(Calendar.DAY_OF_WEEK));
								System.out.println("Print the Month Name :" + calSet.get(Calendar.DATE));
								for (int i = 0; i < elephantList.size(); i++) {

									scheduleAlarm("" + hr_of_day, "" + min, elephantList.get(i), calSet);
								}
							}
						}
					}
				}
				else {
					// Default save: inserts a new entry and notification row with the current
					// values, schedules its alarms, then returns to the main list.
					dateTimeStr = dateTimeBtn.getText().toString().trim();
					memoStr = memoEdt.getText().toString().trim();
					if (dateTimeStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please select time for scheduler.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else if (memoStr.length() == 0) {
						Toast toast = Toast.makeText(ProTrackerRating.this, "Please enter memo.",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

					}
					else {

						// Saved Value in SharedPReference
						Pro90PreferenceUtils.saveTime(ProTrackerRating.this, dateTimeStr);
						Pro90PreferenceUtils.saveTRMemo(ProTrackerRating.this, memoStr);
						Pro90PreferenceUtils.saveArticulateValue(ProTrackerRating.this, articulateProgress);
						Pro90PreferenceUtils.saveInflectingValue(ProTrackerRating.this, inflectingPro);
						Pro90PreferenceUtils.saveFininshingValue(ProTrackerRating.this, finishingPro);
						Pro90PreferenceUtils.saveExtendingValue(ProTrackerRating.this, extString);
						Pro90PreferenceUtils.saveIntroValue(ProTrackerRating.this, introducingPro);
						Pro90PreferenceUtils.saveMakingPreValue(ProTrackerRating.this, makingPresPro);
						Pro90PreferenceUtils.saveExplThoValue(ProTrackerRating.this, explainigPro);
						Pro90PreferenceUtils.saveMakingConValue(ProTrackerRating.this, makingConvPro);
						Pro90PreferenceUtils.saveMakingPhoneValue(ProTrackerRating.this, makingPhonePro);
						Pro90PreferenceUtils.saveInterviewingValue(ProTrackerRating.this, interviewingPro);
						Pro90PreferenceUtils.saveReadingAloudValue(ProTrackerRating.this, readingAloudPro);
						Pro90PreferenceUtils.savePlacingOrderValue(ProTrackerRating.this, placingOrderPro);

						System.out.println("Print introducingPro :" + introducingPro);

						RatingItem rItem = new RatingItem();
						rItem.setUserid(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
						rItem.setArticu(articulateProgress);
						rItem.setExplainingThought(explainigPro);
						rItem.setExten(extString);
						rItem.setFinishing(finishingPro);
						rItem.setInflec(inflectingPro);
						rItem.setInterview(interviewingPro);
						rItem.setMakingConversation(makingConvPro);
						rItem.setMakingPhonecalls(makingPhonePro);
						rItem.setMakingPre(makingPresPro);
						rItem.setPlacingOrder(placingOrderPro);
						rItem.setReadingAloud(readingAloudPro);
						rItem.setMemo(memoStr);
						rItem.setRepeat(repeatDaysStr);
						rItem.setId(deletePosition);
						rating = db.getAllTrackerRating(Pro90PreferenceUtils.getUserId(ProTrackerRating.this));
						System.out.println("Print Save Btn 5 :");
						db.trackerRating("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this), dateTimeStr,
								memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString, finishingPro,
								introducingPro, makingPresPro, explainigPro, makingConvPro, makingPhonePro,
								interviewingPro, readingAloudPro, placingOrderPro);

						db.addRatingNotification("1", Pro90PreferenceUtils.getUserId(ProTrackerRating.this),
								dateTimeStr, memoStr, repeatDaysStr, articulateProgress, inflectingPro, extString,
								finishingPro, introducingPro, makingPresPro, explainigPro, makingConvPro,
								makingPhonePro, interviewingPro, readingAloudPro, placingOrderPro);

						elephantList = Arrays.asList(repeatDaysStr.split(","));

						notificationList = db.getRatingNotification(memoStr);
						if (calSet.compareTo(calNow) < 0) {
							Toast.makeText(ProTrackerRating.this, "Alarm is not set, this time has passed: "
									+ calSet.getTime(), Toast.LENGTH_LONG).show();
						}
						else {
							System.out.println("Print the Day :" + calSet.get(Calendar.DAY_OF_WEEK));
							System.out.println("Print the Month Name :" + calSet.get(Calendar.DATE));
							for (int i = 0; i < elephantList.size(); i++) {

								scheduleAlarm("" + hr_of_day, "" + min, elephantList.get(i), calSet);
							}
						}

						startActivity(new Intent(ProTrackerRating.this, ProTrackerMainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}

				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one the repeat-days row uses.
		if (requestCode == 1) {
			System.out.println(requestCode);
			if (resultCode == RESULT_OK) {
				try {
					// A missing data Intent throws before the assignment and is printed, leaving
					// repeatDaysStr as it was.
					repeatDaysStr = data.getStringExtra("RepeatDaysStr");

					System.out.println("Repeat Days Value " + repeatDaysStr);
					// Non-empty result: the exact full list, compared ignoring case, shows
					// EveryDay, and any other list is shown as returned. An empty result shows
					// Never, which is also kept in fixValue.
					if (repeatDaysStr.length() > 0) {
						if (repeatDaysStr.equalsIgnoreCase("Sun,Mon,Tue,Wed,Thu,Fri,Sat")) {
							neverTxtV.setText("EveryDay");
							System.out.println("repeatDaysStr Pro90D Value : " + repeatDaysStr);
						}
						else {
							neverTxtV.setText(repeatDaysStr);
						}
					}
					else {
						if (repeatDaysStr.equalsIgnoreCase("Sun,Mon,Tue,Wed,Thu,Fri,Sat")) {
							fixValue = "EveryDay";
							neverTxtV.setText(fixValue);
							System.out.println("repeatDaysStr Pro90D Value : " + repeatDaysStr);
						}
						else {
							fixValue = "Never";
							neverTxtV.setText(fixValue);
							System.out.println("repeatDaysStr Pro90D Value : " + repeatDaysStr);
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	private void calender(int hour, int minute) {

	}

	/**
	 * Views of one inflated tracker_seekbar_row. A new holder is made for each row and captured by
	 * that row's listener.
	 */
	class ViewHolder {
		TextView seekbarTitle;

		TextView seekbarPercentage;

		SeekBar skillsSituation;

	}

	/**
	 * Appends one rating row for a skill title and seeds it from the matching int field. The
	 * matching string field is set to that value at once, so a built bar saves 0 even if
	 * untouched, and the title is saved in preferences. A title outside the four skill names gets
	 * a row that stores nothing. Every call adds a new row, so two calls with one title show two
	 * bars writing one field.
	 */
	private void initTrackerRatintSkillsList(final String title) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Separator height of 1dp, converted to pixels for this screen's density.
		LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) ProUtils.convertDpToPixel(1, this));

		// The loop body runs exactly once per call.
		for (int i = 0; i < 1; i++) {
			// Inflated without a parent, so the layout params given to addView below decide the
			// row's size.
			View view = getLayoutInflater().inflate(R.layout.tracker_seekbar_row, null, false);
			final ViewHolder holder = new ViewHolder();
			holder.seekbarPercentage = (TextView) view.findViewById(R.id.txt_skills);
			holder.seekbarTitle = (TextView) view.findViewById(R.id.tracker_txt_title_skills);
			holder.skillsSituation = (SeekBar) view.findViewById(R.id.tracker_seekBar_skills);
			holder.seekbarTitle.setText(title);

			if (title.equalsIgnoreCase("Articulating")) {
				Pro90PreferenceUtils.saveArticulate(ProTrackerRating.this, "Articulating");
				articulateProgress = String.valueOf(artVal);
				System.out.println("Pro90PreferenceUtils articulateProgress" + articulateProgress);
				holder.skillsSituation.setProgress(artVal);
				holder.seekbarPercentage.setText(artVal + " % ");
			}

			if (title.equalsIgnoreCase("Extending")) {
				Pro90PreferenceUtils.saveExtending(ProTrackerRating.this, "Extending");
				extString = String.valueOf(extVal);
				holder.skillsSituation.setProgress(extVal);
				holder.seekbarPercentage.setText(extVal + " % ");
			}
			if (title.equalsIgnoreCase("Inflecting")) {
				Pro90PreferenceUtils.saveInflecting(ProTrackerRating.this, "Inflecting");
				inflectingPro = String.valueOf(infVal);
				holder.skillsSituation.setProgress(infVal);
				holder.seekbarPercentage.setText(infVal + " % ");
			}
			if (title.equalsIgnoreCase("Finishing")) {
				Pro90PreferenceUtils.saveFininshing(ProTrackerRating.this, "Finishing");
				finishingPro = String.valueOf(finVal);
				holder.skillsSituation.setProgress(finVal);
				holder.seekbarPercentage.setText(finVal + " % ");
			}
			// setProgress above runs before this listener is attached, so the listener's progress
			// starts from the bar's start value. The field and label change only in
			// onStopTrackingTouch, when the finger lifts, using the last value onProgressChanged
			// saw.
			holder.skillsSituation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				// The initializer runs when the listener is created, after the setProgress call
				// above. A tap released without dragging therefore writes the seeded value back
				// unchanged.
				int progress = holder.skillsSituation.getProgress();

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					holder.seekbarPercentage.setText(progress + " % ");
					if (title.equalsIgnoreCase("Articulating")) {
						articulateProgress = String.valueOf(progress);
					}
					// Extending value
					if (title.equalsIgnoreCase("Extending")) {
						extString = String.valueOf(progress);
					}
					// Inflecting value
					if (title.equalsIgnoreCase("Inflecting")) {
						inflectingPro = String.valueOf(progress);
					}
					// Finshing value
					if (title.equalsIgnoreCase("Finishing")) {
						finishingPro = String.valueOf(progress);
					}

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
					// Records every change, whether from the user or from code, without touching
					// the field; onStopTrackingTouch commits it.
					progress = progresValue;
				}
			});

			View sepratorView1 = new View(ProTrackerRating.this);
			// A transparent 1dp view acts only as spacing between rows.
			sepratorView1.setBackgroundColor(Color.TRANSPARENT);
			sepratorView1.setTag("");
			verticalListSkillsLayout.addView(view, layoutParams);
			verticalListSkillsLayout.addView(sepratorView1, serpartorLayoutParams);
		}
	}

	/**
	 * Works like the skills method for the eight situation titles, seeding from their int fields
	 * and appending to the situation list.
	 */
	private void initTrackerRatintSituationList(final String title) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) ProUtils.convertDpToPixel(1, this));

		for (int i = 0; i < 1; i++) {
			View view = getLayoutInflater().inflate(R.layout.tracker_seekbar_row, null, false);
			final ViewHolder holder = new ViewHolder();
			holder.seekbarPercentage = (TextView) view.findViewById(R.id.txt_skills);
			holder.seekbarTitle = (TextView) view.findViewById(R.id.tracker_txt_title_skills);
			holder.skillsSituation = (SeekBar) view.findViewById(R.id.tracker_seekBar_skills);
			holder.seekbarTitle.setText(title);

			if (title.equalsIgnoreCase("Introducing Myself")) {
				Pro90PreferenceUtils.saveIntro(ProTrackerRating.this, "Introducing Myself");
				introducingPro = String.valueOf(introVal);
				holder.skillsSituation.setProgress(introVal);
				holder.seekbarPercentage.setText(introVal + " % ");
			}
			if (title.equalsIgnoreCase("Making Presentation")) {
				Pro90PreferenceUtils.saveMakingPre(ProTrackerRating.this, "Making Presentation");
				makingPresPro = String.valueOf(makPreValue);
				holder.skillsSituation.setProgress(makPreValue);
				holder.seekbarPercentage.setText(makPreValue + " % ");
			}
			if (title.equalsIgnoreCase("Explaining Thoughts or Ideas")) {
				Pro90PreferenceUtils.saveExplTho(ProTrackerRating.this, "Explaining Thoughts or Ideas");
				explainigPro = String.valueOf(explValue);
				holder.skillsSituation.setProgress(explValue);
				holder.seekbarPercentage.setText(explValue + " % ");
			}
			if (title.equalsIgnoreCase("Making Conversation")) {
				Pro90PreferenceUtils.saveMakingCon(ProTrackerRating.this, "Making Conversation");
				makingConvPro = String.valueOf(makConVal);
				holder.skillsSituation.setProgress(makConVal);
				holder.seekbarPercentage.setText(makConVal + " % ");
			}
			if (title.equalsIgnoreCase("Making Phone Calls")) {
				Pro90PreferenceUtils.saveMakingPhone(ProTrackerRating.this, "Making Phone Calls");
				makingPhonePro = String.valueOf(makPhoneVal);
				holder.skillsSituation.setProgress(makPhoneVal);
				holder.seekbarPercentage.setText(makPhoneVal + " % ");
			}
			if (title.equalsIgnoreCase("Interviewing")) {
				Pro90PreferenceUtils.saveInterviewing(ProTrackerRating.this, "Interviewing");
				interviewingPro = String.valueOf(interValue);
				holder.skillsSituation.setProgress(interValue);
				holder.seekbarPercentage.setText(interValue + " % ");
			}
			if (title.equalsIgnoreCase("Reading Aloud")) {
				Pro90PreferenceUtils.saveReadingAloud(ProTrackerRating.this, "Reading Aloud");
				readingAloudPro = String.valueOf(readingAloudValu);
				holder.skillsSituation.setProgress(readingAloudValu);
				holder.seekbarPercentage.setText(readingAloudValu + " % ");
			}
			if (title.equalsIgnoreCase("Placing Orders")) {
				Pro90PreferenceUtils.savePlacingOrder(ProTrackerRating.this, "Placing Orders");
				placingOrderPro = String.valueOf(placingOrderVal);
				holder.skillsSituation.setProgress(placingOrderVal);
				holder.seekbarPercentage.setText(placingOrderVal + " % ");
			}

			// Same commit rule as the skills bars: the field changes only on release, and progress
			// starts from the bar's start value.
			holder.skillsSituation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				int progress = holder.skillsSituation.getProgress();

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					holder.seekbarPercentage.setText(progress + " % ");
					if (title.equalsIgnoreCase("Introducing Myself")) {
						introducingPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Making Presentation")) {
						makingPresPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Explaining Thoughts or Ideas")) {
						explainigPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Making Conversation")) {
						makingConvPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Making Phone Calls")) {
						makingPhonePro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Interviewing")) {
						interviewingPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Reading Aloud")) {
						readingAloudPro = String.valueOf(progress);
					}
					if (title.equalsIgnoreCase("Placing Orders")) {
						placingOrderPro = String.valueOf(progress);
					}

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
					progress = progresValue;
				}
			});

			View sepratorView1 = new View(ProTrackerRating.this);
			sepratorView1.setBackgroundColor(Color.TRANSPARENT);
			sepratorView1.setTag("");
			verticalListSituationLayout.addView(view, layoutParams);
			verticalListSituationLayout.addView(sepratorView1, serpartorLayoutParams);
		}
	}

	// pads values below ten with a leading zero
	private static String utilTime(int value) {

		// For example, 7 gives "07" and 15 gives "15".
		if (value < 10)
			return "0" + String.valueOf(value);
		else
			return String.valueOf(value);
	}

	// this will update the time on the text view
	private void updateTime(int hours, int mins) {

		// Converts a 0 to 23 hour to 12-hour form: 0 becomes 12 AM, 12 stays 12 PM and 13 becomes
		// 1 PM. Minutes under 10 get a leading zero, so 13 and 5 give 1:05 PM, which replaces the
		// button text.
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		}
		else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		}
		else if (hours == 12)
			timeSet = "PM";
		else
			timeSet = "AM";

		String minutes = "";
		if (mins < 10) {
			minutes = "0" + mins;
		}
		else {
			minutes = String.valueOf(mins);
		}

		// Append in a StringBuilder
		String aTime = new StringBuilder().append(hours).append(':').append(minutes).append(" ").append(timeSet)
				.toString();

		dateTimeBtn.setText(aTime);
	}

	/**
	 * Shows a DateTimePicker in a dialog without a title. Set copies the picked moment into
	 * calSet, the button text and the date fields, while Cancel leaves all of them unchanged.
	 */
	private void showDateTimeDialog() {

		final Dialog mDateTimeDialog = new Dialog(this);
		RelativeLayout mDateTimeDialogView = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_time_dialog,
				null);
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView.findViewById(R.id.DateTimePicker);
		// TIME_12_24 holds "12", "24" or null. Only a non-null value other than "12" turns on the
		// 24-hour picker.
		final String timeS = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
		boolean is24h = !(timeS == null || timeS.equals("12"));

		Button SetDateTime = (Button) mDateTimeDialogView.findViewById(R.id.SetDateTime);
		SetDateTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				mDateTimePicker.clearFocus();
				System.out.println("Date" + mDateTimePicker.get(Calendar.YEAR) + "/"
						+ (mDateTimePicker.get(Calendar.MONTH) + 1) + "/" + mDateTimePicker.get(Calendar.DAY_OF_MONTH));
				System.out.println(
						"Date" + mDateTimePicker.get(Calendar.HOUR_OF_DAY) + ":" + mDateTimePicker.get(Calendar.MINUTE));
				String dateTime = "";
				// Both branches set calSet the same way. Of the texts built here, only the button
				// text below reaches the screen, and in both cases it is calSet formatted as
				// yyyy/MM/dd HH:mm, the form onCreate parses.
				if (mDateTimePicker.is24HourView()) {
					dateTime = mDateTimePicker.get(Calendar.HOUR_OF_DAY) + ":" + mDateTimePicker.get(Calendar.MINUTE);
					calSet.set(mDateTimePicker.get(Calendar.YEAR), mDateTimePicker.get(Calendar.MONTH),
							mDateTimePicker.get(Calendar.DAY_OF_MONTH), mDateTimePicker.get(Calendar.HOUR_OF_DAY),
							mDateTimePicker.get(Calendar.MINUTE));

					DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					Date dateobj = calSet.getTime();
					dateTime = df.format(dateobj);
				}
				else {
					calSet.set(mDateTimePicker.get(Calendar.YEAR), mDateTimePicker.get(Calendar.MONTH),
							mDateTimePicker.get(Calendar.DAY_OF_MONTH), mDateTimePicker.get(Calendar.HOUR_OF_DAY),
							mDateTimePicker.get(Calendar.MINUTE));
					DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					Date dateobj = calSet.getTime();
					dateTime = df.format(dateobj);

					dateTime = mDateTimePicker.get(Calendar.HOUR_OF_DAY) + ":" + mDateTimePicker.get(Calendar.MINUTE);
				}
				dateTime = mDateTimePicker.get(Calendar.YEAR) + "/" + (mDateTimePicker.get(Calendar.MONTH) + 1) + "/"
						+ mDateTimePicker.get(Calendar.DAY_OF_MONTH);

				String dateString = "";

				DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				if (mDateTimePicker.is24HourView()) {
					dateString = mDateTimePicker.get(Calendar.YEAR) + "/" + (mDateTimePicker.get(Calendar.MONTH) + 1)
							+ "/" + mDateTimePicker.get(Calendar.DAY_OF_MONTH) + " "
							+ mDateTimePicker.get(Calendar.HOUR_OF_DAY) + ":" + mDateTimePicker.get(Calendar.MINUTE);
					Date dateobj = calSet.getTime();
					// As in onCreate, calSet keeps the seconds and milliseconds taken from calNow,
					// which Save's past-time check then compares.
					dateTimeBtn.setText(df.format(dateobj));
				}
				else {
					dateString = mDateTimePicker.get(Calendar.YEAR) + "/" + (mDateTimePicker.get(Calendar.MONTH) + 1)
							+ "/" + mDateTimePicker.get(Calendar.DAY_OF_MONTH) + " "
							+ mDateTimePicker.get(Calendar.HOUR_OF_DAY) + ":" + mDateTimePicker.get(Calendar.MINUTE);
					Date dateobj = calSet.getTime();
					dateTimeBtn.setText(df.format(dateobj));
				}

				System.out.println("Print the Date Format +++++++++++ " + df.format(calSet.getTime()));

				// These copies feed scheduleAlarm and forday; onCreate fills them from the button
				// and Set replaces them. month is 0-based, as Calendar.MONTH is.
				year = mDateTimePicker.get(Calendar.YEAR);
				month = mDateTimePicker.get(Calendar.MONTH);
				day_of_month = mDateTimePicker.get(Calendar.DAY_OF_MONTH);
				hr_of_day = mDateTimePicker.get(Calendar.HOUR_OF_DAY);
				min = mDateTimePicker.get(Calendar.MINUTE);

				// Dismissed only after calSet and the fields are updated, so Save always sees a
				// complete pick.
				mDateTimeDialog.dismiss();
			}
		});
		Button CancelDialog = (Button) mDateTimeDialogView.findViewById(R.id.CancelDialog);
		CancelDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDateTimeDialog.cancel();
			}
		});

		// The mode is applied before the dialog is shown, so the picker opens in the system's
		// clock format.
		mDateTimePicker.setIs24HourView(is24h);
		mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDateTimeDialog.setContentView(mDateTimeDialogView);
		mDateTimeDialog.show();
	}

	/**
	 * Schedules the reminder alarm for the given repeat day.
	 */
	@SuppressLint("SimpleDateFormat")
	private void scheduleAlarm(String hourAl, String minuteAl, String day, Calendar targetCal) {

		// Registers one alarm for one repeat day. The notification row is looked up by memoStr, the
		// save's base request code is stored on it, and the alarm fires a broadcast to
		// AlarmReciever. Any exception is printed and that day is skipped. Each day works on its
		// own copy of the target calendar, so every day starts from the picked date.
		try {
			targetCal = (Calendar) targetCal.clone();
			Calendar calendar = Calendar.getInstance();
			// weekday, days, dayDate, currentDate and dayDiff come from today and are only logged;
			// the alarm time itself comes from targetCal and forday.
			int weekday = calendar.get(Calendar.DAY_OF_WEEK);

			int days = 0;

			if (day.equalsIgnoreCase("Sun")) {
				days = Calendar.SUNDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Mon")) {
				days = Calendar.MONDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Tue")) {
				days = Calendar.TUESDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Wed")) {
				days = Calendar.WEDNESDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Thu")) {
				days = Calendar.THURSDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Fri")) {
				days = Calendar.FRIDAY - weekday;
			}
			else if (day.equalsIgnoreCase("Sat")) {
				days = Calendar.SATURDAY - weekday;
			}

			// Wraps a negative offset into the coming week. On a Wednesday (4), Mon (2) gives -2
			// and then 5.
			if (days < 0) {
				days += 7;
			}

			calendar.add(Calendar.DAY_OF_YEAR, days);
			SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");
			String dayDate = sdfDateTime.format(new Date(calendar.getTimeInMillis()));
			System.out.println("calendar dayDate " + dayDate);

			String currentDate = sdfDateTime.format(new Date(System.currentTimeMillis()));
			System.out.println("calendar currentDate " + currentDate);
			long dayDiff = ((calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000 / 60 / 60) / 24;
			System.out.println("calendar dayDiff " + dayDiff);
			RatingItem rItemBean = new RatingItem();
			Intent intent = new Intent(this, AlarmReciever.class);
			// The notification row is looked up by memoStr on every call. If several rows match,
			// the last one returned sets value and notification_memo.
			notificationList = db.getRatingNotification(memoStr);
			if (notificationList != null && notificationList.size() > 0) {
				for (RatingItem cn : notificationList) {
					value = cn.getId();
					notification_memo = cn.getMemo();
				}
			}
			System.out.println("calendar value " + value);
			System.out.println("calendar notification_memo " + notification_memo);
			// AlarmReciever receives the notification row id and memo through these extras.
			intent.putExtra("nameId", value);
			intent.putExtra("notification_memo_detail", notification_memo);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Random random = new Random();
			// A random base code, a multiple of 7 below 10000, is drawn for the first day of a
			// save; each day's request code is the base plus the day's place in elephantList.
			// With FLAG_UPDATE_CURRENT, a PendingIntent that matches an existing one takes this
			// alarm's extras.
			if (elephantList.indexOf(day) == 0) {
				pendinIntentId = random.nextInt(1428) * 7;
			}
			System.out.println("Print pendinIntentId : " + pendinIntentId);
			// The base also goes to preferences, which Delete only prints; Delete cancels using
			// the base stored on the notification row.
			Pro90PreferenceUtils.savePendingId(ProTrackerRating.this, pendinIntentId + "");
			// With base 700 and Mon,Wed, Monday uses code 700 and Wednesday 701. indexOf returns
			// the first position, so a repeated name reuses the earlier code.
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), pendinIntentId + elephantList.indexOf(day),
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The base is written to the notification row so Delete can rebuild the
			// PendingIntents of all the days.
			rItemBean.set_pending_id(pendinIntentId);
			rItemBean.setId(value);
			// Stores the base on the notification row with id value.
			db.updateTrackerNotificationId(rItemBean);
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			// The day is "" only when no repeat days are chosen; then a single alarm is set at the
			// exact picked date and time.
			if (day.length() == 0) {
				System.out.println("Alarm Notification calendar dayDiff " + targetCal.getTimeInMillis());
				targetCal.set(Calendar.DAY_OF_WEEK, 0);
				// Only year to minute are set, so seconds and milliseconds remain from calSet,
				// which took them from calNow.
				targetCal.set(year, month, day_of_month, hr_of_day, min);

				// One-shot alarm that wakes the device at the picked moment.
				alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
			}
			else {

				System.out.println("calendar dayDiff " + dayDiff);
				// Every named weekday, today's included, goes through forday as a repeating alarm;
				// the repeat string is also saved.
				Pro90PreferenceUtils.saveRepeatDays(ProTrackerRating.this, repeatDaysStr);
				System.out.println("Repeat Days : " + repeatDaysStr + " hr_of_day : " + hr_of_day + "min : " + min);

				// Day names are matched ignoring case. A name outside Sun to Sat sets no alarm,
				// although the notification row has already been updated above.
				if (day.equalsIgnoreCase("Mon")) {
					forday(Calendar.MONDAY, targetCal);
					System.out.println("Mon Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Tue")) {
					forday(Calendar.TUESDAY, targetCal);
					System.out.println("Tue Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Wed")) {
					forday(Calendar.WEDNESDAY, targetCal);
					System.out.println("Wed Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Thu")) {
					forday(Calendar.THURSDAY, targetCal);
					System.out.println("Thu Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Fri")) {
					forday(Calendar.FRIDAY, targetCal);
					System.out.println(" Fri Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Sat")) {
					forday(Calendar.SATURDAY, targetCal);
					System.out.println("Sat Alarm Notification--------------->>>>" + value);
				}
				else if (day.equalsIgnoreCase("Sun")) {
					forday(Calendar.SUNDAY, targetCal);
					System.out.println("Sun Alarm Notification--------------->>>>" + value);
				}
			}
			System.out.println("Repeat Single Days Size: " + day);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Moves targetCal to the given weekday inside its current week and registers a weekly alarm
	 * with the pendingIntent and alarmManager fields that scheduleAlarm just set. With a
	 * Sunday-first week, a Wednesday pick and MONDAY land two days earlier. Such a day is before
	 * now, so it moves 7 days ahead to the coming Monday. Every branch then resets the time to
	 * hr_of_day:min with zero seconds.
	 */
	public void forday(int week, Calendar targetCal) {
		targetCal.set(Calendar.DAY_OF_WEEK, week);
		// getDate is read only for the log lines.
		int selecteDate = targetCal.getTime().getDate();
		System.out.println("Print Selected Date : " + selecteDate);

		Calendar calender = Calendar.getInstance();
		int currentDate = calender.getTime().getDate();
		System.out.println("Print current Date : " + currentDate);
		System.out.println("Is futureCal after now ? : " + targetCal.after(calender));

		System.out.println("Is futureCal before now ? : " + targetCal.before(calender));
		// The before and after checks compare targetCal while it still carries the seconds copied
		// from calNow, before they are cleared below.
		if (targetCal.before(calender)) {
			targetCal.add(Calendar.DATE, 7);
			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print before Date : " + targetCal.getTime().getDate());
			// The repeat interval is a week, so the broadcast comes back on the same weekday.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);

		}
		else if (targetCal.after(calender)) {
			// A weekday still ahead this week keeps its date and only has its time normalised.
			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print after Date : " + targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		}
		else if (targetCal.equals(calender)) {
			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print after Date : " + targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, and the keyboard is hidden afterwards.
		super.onBackPressed();
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(memoEdt.getWindowToken(), 0);
	}
}
