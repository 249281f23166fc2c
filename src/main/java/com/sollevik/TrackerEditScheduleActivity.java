/*
 * Edits one stored reminder schedule: onCreate loads the schedule row into the form, and saving
 * cancels the alarms set by the previous save, writes the changed row and a new notification row,
 * sets fresh alarms and sends the change to the server. If the screen was opened from a
 * notification, the matching notification rows are first shown and then deleted. A time choice,
 * either picked or read back from the stored text, goes through onTimeSet, which fills calSet,
 * hr_of_day and min. Saving reads those fields and pandingIntentUniqueId, then calls scheduleAlarm
 * once per repeat day, and scheduleAlarm hands weekdays to forday through the shared pendingIntent
 * and alarmManager fields.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.sollevik.bean.Schedule_bean;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TrackerEditScheduleActivity extends Activity {

	/**
	 * onCreateDialog answers this id with the picker that openTimePickerDialog built most
	 * recently, or with null before one exists.
	 */
	static final int TIME_DIALOG_ID = 1111;

	private Button dateTimeBtn, saveBtn;
	private LinearLayout backBtn;
	private RelativeLayout repeateDaysRl;
	private EditText memoEdt;
	private ToggleButton appNotificationToggleBtn, emailNotificationToggleBtn;
	private TimePickerDialog timePickerDialog;
	private TextView titleTxt, neverTxtV;

	/**
	 * repeatDaysStr holds comma-separated day names such as "Mon,Wed". It is loaded from the
	 * schedule row and replaced by the repeat-days screen's result; empty means a one-shot alarm.
	 */
	private String dateTimeStr, memoStr, repeatDaysStr = "", emailNotificatStr,
			appNotificatStr;
	private AlarmManager alarmManager;
	/**
	 * scheduleAlarm sets this for the day it is handling and forday reads it, so each forday call
	 * must follow its own scheduleAlarm assignment.
	 */
	private PendingIntent pendingIntent;
	/**
	 * The next moment the chosen time occurs, built by onTimeSet. Save passes each day a clone, so
	 * one day's weekday move does not carry into the next.
	 */
	private java.util.Calendar calSet;
	/**
	 * The chosen hour (0 to 23) and minute, which forday applies after moving to the weekday.
	 */
	int hr_of_day, min;
	/**
	 * hour and minute hold the clock time when the screen loaded, not the chosen time; save passes
	 * them to scheduleAlarm as text.
	 */
	private int hour;
	private List<String> dayList;
	private int minute;
	/**
	 * Weekday names in Calendar order, so indexOf plus 1 equals Calendar.SUNDAY to SATURDAY (1 to
	 * 7). For any other name indexOf gives -1, so the sum is 0.
	 */
	ArrayList<String> days;
	private Schedule_bean scheduleBeanObj;
	List<Schedule_bean> schedulesList;

	private int schedule_id;

	/**
	 * Pending id of the alarms from the earlier save. It is used only to rebuild their request
	 * codes for cancel.
	 */
	int pandingIntentUniqueId = 1;

	/**
	 * A new random id drawn on each save; scheduleAlarm parses it to build this save's request
	 * codes.
	 */
	String pandingIntentUniqueStr = "";
	
	private String userId = "";

	DatabaseHandler db;

	/**
	 * Id and memo of the last notification row that matches the memo, found by scheduleAlarm. As
	 * fields they keep their last values between day calls.
	 */
	int value = 0;
	private String notification_memo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_schedule_activity_layout);

		dateTimeBtn = (Button) findViewById(R.id.AddAchedularDateTimebutton);
		repeateDaysRl = (RelativeLayout) findViewById(R.id.AddAchedularRepeatdaysRl);
		memoEdt = (EditText) findViewById(R.id.AddAchedular_memo_editText);
		emailNotificationToggleBtn = (ToggleButton) findViewById(R.id.AddAchedular_email_notification_toggleButton);
		appNotificationToggleBtn = (ToggleButton) findViewById(R.id.AddAchedular_app_notification_toggleButton);
		neverTxtV = (TextView) findViewById(R.id.AddAchedularRepeatdaysneverTxt);

		titleTxt = (TextView) findViewById(R.id.AddSchedularTitleTxt);
		titleTxt.setText("Edit Schedule");

		Bundle bundle = this.getIntent().getExtras();
		// status is the schedule's server id. Save writes it to the row, uses it to read the row
		// back and sends it to the server.
		final String status = bundle.getString("schedule_status");
		if (bundle != null) {
			// When opened from a notification, the rows found for that id fill the time and memo,
			// and then those rows are removed.
			if (bundle.getInt("notification_Variable_rating") != 0) {

				System.out.println("****** ProTrackerRating notification_Variable_rating : "
						+ getIntent().getExtras().getInt("notification_Variable_rating"));
				System.out.println("notification_Variable_rating : "
						+ getIntent().getStringExtra("notification_memo"));

				db = new DatabaseHandler(TrackerEditScheduleActivity.this);

				schedulesList = this.db
						.getTrackerNotification(getIntent().getExtras()
								.getInt("notification_Variable_rating"));

				// If there are several rows, the last row's time and memo remain on screen.
				for (int i = 0; i < schedulesList.size(); i++) {
					dateTimeBtn.setText(schedulesList.get(i).get_schedule_date_time());
					memoEdt.setText(schedulesList.get(i).get_memo());

					// A value of "1" picks the off drawable and anything else picks on. These
					// backgrounds stay as set, while the checked states are set below from the
					// schedule row.
					if (schedulesList.get(i).get_app_notifications()
							.equalsIgnoreCase("1")) {
						appNotificationToggleBtn
								.setBackgroundResource(R.drawable.off);
					} else {
						appNotificationToggleBtn
								.setBackgroundResource(R.drawable.on);
					}

					if (schedulesList.get(i).get_email_notifications()
							.equalsIgnoreCase("1")) {
						emailNotificationToggleBtn
								.setBackgroundResource(R.drawable.off);
					} else {
						emailNotificationToggleBtn
								.setBackgroundResource(R.drawable.on);
					}

				}

				// Deleting runs after the display loop, so every row is shown before it is
				// removed. The schedule row loaded below is not touched.
				for (int i = 0; i < schedulesList.size(); i++) {
					this.db.deleteTrackerScheduleNotification(schedulesList
							.get(i));

				}

			}

		}

		saveBtn = (Button) findViewById(R.id.AddAchedular_save_button);
		backBtn = (LinearLayout) findViewById(R.id.AddSchedularBackbutton);

		try {

			db = new DatabaseHandler(TrackerEditScheduleActivity.this);

			// Without the extra the id is 0, and that id is looked up like any other.
			this.schedule_id = getIntent().getIntExtra("schedule_id", 0);

			this.scheduleBeanObj = db.getTrackerSchedule(schedule_id);

			dateTimeBtn.setText(scheduleBeanObj.get_schedule_date_time());

			memoEdt.setText(scheduleBeanObj.get_memo());
			// The label shows the stored day string exactly as saved.
			neverTxtV.setText(scheduleBeanObj.get_repeat_days());

			repeatDaysStr = scheduleBeanObj.get_repeat_days();

			if (scheduleBeanObj.get_email_notifications().equalsIgnoreCase("1")) {
				emailNotificationToggleBtn.setChecked(true);
			} else {
				emailNotificationToggleBtn.setChecked(false);
			}

			if (scheduleBeanObj.get_app_notifications().equalsIgnoreCase("1")) {
				appNotificationToggleBtn.setChecked(true);
			} else {
				appNotificationToggleBtn.setChecked(false);
			}
			// The pending id of the earlier alarms is kept on the schedule's latest notification
			// row. Without such a row pandingIntentUniqueId stays at its default of 1.
			String pandingIntentUniqueIdStr = scheduleBeanObj.get_status();

			try {
				if (!pandingIntentUniqueIdStr.equals("")) {
					this.pandingIntentUniqueId = db.getNotificationTrackerSchedular(
							schedule_id).get_pending_id();
				}
			} catch (Exception e) {

			}
			java.util.Calendar c = java.util.Calendar.getInstance();
			hour = c.get(java.util.Calendar.HOUR_OF_DAY);
			minute = c.get(java.util.Calendar.MINUTE);

			// Index order matters here: scheduleAlarm turns indexOf into request-code offsets.
			days = new ArrayList<String>();
			days.add("Sun");
			days.add("Mon");
			days.add("Tue");
			days.add("Wed");
			days.add("Thu");
			days.add("Fri");
			days.add("Sat");
			
			this.userId = Pro90PreferenceUtils.getUserId(this);

			// The alarm is set from the stored time as if it had been picked, so saving without
			// opening the picker still sets it.
			Calendar stored = Calendar.getInstance();
			// Only the hour and minute of the parsed value are read. A parse failure jumps to the
			// catch below, and calSet, hr_of_day and min stay unset until a time is picked.
			stored.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(scheduleBeanObj.get_schedule_date_time()));
			timePickerListener.onTimeSet(null, stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE));
		} catch (Exception e) {

			e.printStackTrace();
		}

		// These listeners are attached after the try, so they are in place even when loading the
		// schedule failed.
		backBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});

		dateTimeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				openTimePickerDialog(false);
			}
		});

		repeateDaysRl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(TrackerEditScheduleActivity.this,RepeatDaysListActivity.class);
				i.putExtra("repeatDaysStr", repeatDaysStr);
				// Request code 1 is the one onActivityResult checks to take the chosen days.
				startActivityForResult(i, 1);
			}
		});

		saveBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Schedule_bean schedule_bean = new Schedule_bean();

				// The button text is in updateTime's "h:mm AM" form, and it is stored as is.
				dateTimeStr = dateTimeBtn.getText().toString().trim();
				memoStr = memoEdt.getText().toString().trim();

				if (emailNotificationToggleBtn.isChecked()) {
					emailNotificatStr = "1";
				} else {
					emailNotificatStr = "0";
				}
				if (appNotificationToggleBtn.isChecked()) {
					appNotificatStr = "1";
				} else {
					appNotificatStr = "0";
				}

				// The time is checked before the memo, then at least one notification type, and only
				// the first failing check gets a toast.
				if (dateTimeStr.length() == 0) {
					Toast toast = Toast.makeText(
							TrackerEditScheduleActivity.this,
							"Please select time for suheduler.",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (memoStr.length() == 0) {
					Toast toast = Toast.makeText(
							TrackerEditScheduleActivity.this,
							"Please enter memo.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (!emailNotificationToggleBtn.isChecked() && !appNotificationToggleBtn.isChecked()) {
					Toast toast = Toast.makeText(
							TrackerEditScheduleActivity.this,
							"Please choose your notification types", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {

					try {

						// The Intent and request codes match those used when the previous alarms were
						// registered (the pending id times 8 plus each day's number, see
						// scheduleAlarm), so getBroadcast returns equal PendingIntents and cancel
						// removes those alarms. Extras do not take part in the match.
						Intent intentAl = new Intent(getBaseContext(),
								SchedularRecevier.class);

						AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
						// The loop covers the offsets 0 to 7 that scheduleAlarm can use. Example:
						// pending id 42 cancels request codes 336 through 343.
						for (int d = 0; d < 8; d++) {
							alarmManager.cancel(PendingIntent.getBroadcast(TrackerEditScheduleActivity.this,
									pandingIntentUniqueId * 8 + d, intentAl, 0));
						}

						// Local App notification
						if (appNotificatStr.equalsIgnoreCase("1")
								&& !emailNotificatStr.equalsIgnoreCase("1")) {

							try {

								schedule_bean.set_id(schedule_id);
								schedule_bean.set_memo(memoStr);
								schedule_bean.set_schedule_date_time(dateTimeStr);
								schedule_bean.set_app_notifications(appNotificatStr);
								schedule_bean.set_email_notifications(emailNotificatStr);
								schedule_bean.set_repeat_days(repeatDaysStr);

								// nextInt gives a value from 0 to 12344. Example: a draw of 100
								// gives request codes 800 to 807 in scheduleAlarm.
								int randomBound = Integer.parseInt("12345");
								Random rnd = new Random();
								pandingIntentUniqueStr = "" + rnd.nextInt(randomBound);

								schedule_bean.set_status(status);
								schedule_bean.setPendId(pandingIntentUniqueStr);

								//Update scheduler table
								db.updateTrackerSchedule(schedule_bean);

								// The row is read back by its status, and that row's id becomes
								// the status of the new notification row.
								Schedule_bean mSchedule_bean = db.getAddTrackerSchedule(status);
								System.out.println("******* Print the Id inside Data base generate :"	+ mSchedule_bean.get_id());
								System.out.println("Print the Name Of the Schedular :" + mSchedule_bean.get_memo());

								schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
								// The notification row is added before the alarms because
								// scheduleAlarm finds it by memo to get the id it sends with the
								// alarm.
								db.addTrackerNotification(schedule_bean);

								// split on an empty repeatDaysStr yields one element "", so a
								// schedule with no repeat days still gets exactly one
								// scheduleAlarm call, a one-shot alarm. Each day gets its own
								// copy of calSet, as forday moves it to that day.
								dayList = Arrays.asList(repeatDaysStr.split(","));
								for (int i = 0; i < dayList.size(); i++) {

									scheduleAlarm(hour + "", minute + "",dayList.get(i), (Calendar) calSet.clone());
								}

								// saveMemo stores the memo in preferences before the server update
								// starts.
								Pro90PreferenceUtils.saveMemo(TrackerEditScheduleActivity.this, memoStr);

								// EditTask gets copies of the values, so later changes to the
								// activity's fields do not reach the request.
								EditTask task = new EditTask(status, userId, memoStr, dateTimeStr, appNotificatStr, emailNotificatStr);
								task.execute();
								
								finish();

							} catch (Exception e) {

								e.printStackTrace();
							}
						}

						// App and email notification, or email alone: the schedule is saved and
						// sent, and its alarms are set only with app notification
						else {

							try {

								Schedule_bean schedule_bean1 = new Schedule_bean();
								schedule_bean1.set_id(schedule_id);

								// The user id is parsed only when it is neither empty nor "null".
								// Otherwise it stays unset on the bean, and non-numeric text
								// throws into the catch below.
								if(!userId.equals("") && !userId.equalsIgnoreCase("null"))
								schedule_bean1.set_user_id(Integer.parseInt(userId));

								schedule_bean1.set_memo(memoStr);
								schedule_bean1.set_schedule_date_time(dateTimeStr);

								schedule_bean1.set_app_notifications(appNotificatStr);
								schedule_bean1.set_email_notifications(emailNotificatStr);
								schedule_bean1.set_repeat_days(repeatDaysStr);

								int randomBound = Integer.parseInt("12345");
								Random rnd = new Random();
								pandingIntentUniqueStr = "" + rnd.nextInt(randomBound);

								schedule_bean1.set_status(status);
								schedule_bean1.setPendId(pandingIntentUniqueStr);

								db.updateTrackerSchedule(schedule_bean1);

								Schedule_bean mSchedule_bean = db.getAddTrackerSchedule(status);
								System.out.println("******* Print the Id inside Data base generate :"+ mSchedule_bean.get_id());
								System.out.println("Print the Name Of the Schedular :"+ mSchedule_bean.get_memo());

								schedule_bean1.set_status(String.valueOf(mSchedule_bean.get_id()));
								// Without app notification no notification row is added and no
								// alarm is set. The old alarms were already cancelled above.
								if (appNotificatStr.equalsIgnoreCase("1")) {
									db.addTrackerNotification(schedule_bean1);

									dayList = Arrays.asList(repeatDaysStr.split(","));
									for (int i = 0; i < dayList.size(); i++) {
										scheduleAlarm(hour + "", minute + "",dayList.get(i), (Calendar) calSet.clone());
									}
								}

								Pro90PreferenceUtils.saveMemo(TrackerEditScheduleActivity.this, memoStr);

								EditTask task = new EditTask(status, userId, memoStr, dateTimeStr, appNotificatStr, emailNotificatStr);
								task.execute();
								
								
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						// Reached after either branch, also when the inner try failed. A failure
						// in the cancel loop skips it, and the screen stays open.
						finish();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (requestCode==1) {
			System.out.println(requestCode);
			if (resultCode==RESULT_OK) {
				try {
					
					// Any result, even an empty one, replaces repeatDaysStr, but the label changes
					// only for a non-empty result.
					repeatDaysStr=data.getStringExtra("RepeatDaysStr");
					
					System.out.println("repeatDaysStr "+repeatDaysStr);

					if (repeatDaysStr.length() > 0) {
						
						neverTxtV.setText(repeatDaysStr);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	
	@SuppressLint("SimpleDateFormat")
	private void scheduleAlarm(String hourAl, String minuteAl, String day,
			java.util.Calendar targetCal) {

		try {
		
		
			java.util.Calendar calendar = java.util.Calendar.getInstance();
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the constants subtracted
			// below.
			int weekday = calendar.get(java.util.Calendar.DAY_OF_WEEK);
			// This local int hides the days list field, so the list is reached below as this.days.
			int days = 0;
			
			if (day.equalsIgnoreCase("Sun"))
				days = Calendar.SUNDAY - weekday;
	
			else if (day.equalsIgnoreCase("Mon"))
				days = Calendar.MONDAY - weekday;
	
			else if (day.equalsIgnoreCase("Tue"))
				days = Calendar.TUESDAY - weekday;
	
			else if (day.equalsIgnoreCase("Wed"))
				days = Calendar.WEDNESDAY - weekday;
	
			else if (day.equalsIgnoreCase("Thu"))
				days = Calendar.THURSDAY - weekday;
	
			else if (day.equalsIgnoreCase("Fri"))
				days = Calendar.FRIDAY - weekday;
	
			else if (day.equalsIgnoreCase("Sat"))
				days = Calendar.SATURDAY - weekday;
	
			// A negative offset means that weekday is earlier in this week, so it wraps to next
			// week. Example: today Wednesday (4) and "Mon" (2) give 2 - 4 = -2, which becomes 5.
			if (days < 0)
				days += 7;
	
			calendar.add(java.util.Calendar.DAY_OF_YEAR, days);
			SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");
			String dayDate = sdfDateTime.format(new Date(calendar
					.getTimeInMillis()));
	
			System.out.println("calendar dayDate " + dayDate);
	
			String currentDate = sdfDateTime.format(new Date(System
					.currentTimeMillis()));
	
			System.out.println("calendar currentDate " + currentDate);
	
			// The integer division truncates to whole days, and the result is only printed.
			long dayDiff = (calendar.getTimeInMillis() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
			System.out.println("calendar dayDiff " + dayDiff);
	
			Schedule_bean schedule_bean = new Schedule_bean();
			// Looks up by the saved memo. With several matches the last row wins, and with none,
			// value and notification_memo keep what they held before.
			this.schedulesList = db.getTrackeSchedularNotification(memoStr);
			if (this.schedulesList != null && this.schedulesList.size() > 0) {
	
				for (Schedule_bean cn : schedulesList) {
					value = cn.get_id();
					notification_memo = cn.get_memo();
	
				}
			}
			int pendinIntentId;
			// Same receiver class as the cancel loop in save, so these alarms can be found again
			// by request code alone.
			Intent intent = new Intent(getBaseContext(),SchedularRecevier.class);
			intent.putExtra("nameId", value);
			intent.putExtra("notification_memo_detail", notification_memo);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	
			// Each day gets its own request code: the save's pending id times 8 plus the day's
			// number (1 Sunday to 7 Saturday, 0 without a repeat day). The pending id is stored on
			// the notification row so the alarms can be rebuilt later for cancellation.
			pendinIntentId = Integer.parseInt(pandingIntentUniqueStr);
			// Example: pending id 100 and "Wed" (index 3) give 100 * 8 + 4 = 804. A blank day
			// gives 800.
			pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(),pendinIntentId * 8 + this.days.indexOf(day) + 1, intent, 0);
	
			// The row with id value gets this save's pending id. onCreate reads it back as
			// pandingIntentUniqueId on the next edit.
			schedule_bean.set_pending_id(pendinIntentId);
			schedule_bean.set_id(value);
			System.out.println("Print Schedular Pending Intent Id : "+ pendinIntentId);
			db.updateTrackerScheduleNotification(schedule_bean);
	
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
	
			// Only a blank name (no repeat days) sets a one-shot alarm at targetCal. Every weekday,
			// today's too, goes through forday. targetCal is a copy of calSet, which onTimeSet
			// assigns from the picked or the stored time.
			if (days == 0 && !this.days.contains(day)) {
				System.out.println("Alarm Notification calendar dayDiff "+ dayDiff);
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						targetCal.getTimeInMillis(), pendingIntent);
	
			} else {
				System.out.println("calendar dayDiff " + dayDiff);
				// The day string is saved to preferences again for each weekday in the list.
				Pro90PreferenceUtils.saveRepeatDays(this, this.repeatDaysStr);
				
				System.out.println("Repeat Days : "+ this.repeatDaysStr+ " hr_of_day : "+ hr_of_day + "min : " + min);
	
				if (day.equalsIgnoreCase("Mon")) {
					forday(java.util.Calendar.MONDAY, targetCal);
					System.out.println("Mon Alarm Notification--------------->>>>" + value);
	
				}
				
				else if (day.equalsIgnoreCase("Tue")) {
					forday(java.util.Calendar.TUESDAY, targetCal);
					System.out.println("Tue Alarm Notification--------------->>>>" + value);
	
				} else if (day.equalsIgnoreCase("Wed")) {
					forday(java.util.Calendar.WEDNESDAY, targetCal);
					System.out.println("Wed Alarm Notification--------------->>>>" + value);
	
				} 
				else if (day.equalsIgnoreCase("Thu")) {
					forday(java.util.Calendar.THURSDAY, targetCal);
					System.out.println("Thu Alarm Notification--------------->>>>" + value);
	
				} else if (day.equalsIgnoreCase("Fri")) {
					forday(java.util.Calendar.FRIDAY, targetCal);
					System.out.println(" Fri Alarm Notification--------------->>>>" + value);
	
				} 
				else if (day.equalsIgnoreCase("Sat")) {
					forday(java.util.Calendar.SATURDAY, targetCal);
					System.out.println("Sat Alarm Notification--------------->>>>" + value);
	
				} 
				else if (day.equalsIgnoreCase("Sun")) {
					forday(java.util.Calendar.SUNDAY, targetCal);
					System.out.println("Sun Alarm Notification--------------->>>>" + value);
	
				}
			}
	
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		
	}

	/**
	 * Moves targetCal, this day's own copy of calSet, to the given weekday inside its current
	 * week, pushes it a week ahead if that moment is already past, then sets the picked hour and
	 * minute.
	 */
	public void forday(int week, java.util.Calendar targetCal) {

		targetCal.set(java.util.Calendar.DAY_OF_WEEK, week);
		// getDate gives the day of the month, and it is only printed.
		int selecteDate = targetCal.getTime().getDate();

		System.out.println("Print Selected Date : "	+ selecteDate);

		java.util.Calendar calender = java.util.Calendar.getInstance();
		int currentDate = calender.getTime().getDate();

		System.out.println("Print current Date : " + currentDate);

		System.out.println("Is futureCal after now ? : "+ targetCal.after(calender));
		System.out.println("Is futureCal before now ? : "
				+ targetCal.before(calender));

		// The comparison uses the time calSet already holds from onTimeSet, before hr_of_day and
		// min are applied below. The equals branch only matches when both calendars agree to the
		// millisecond.
		if (targetCal.before(calender)) {// this week day has already passed

			// Example: now Wednesday 10:00 and 07:00 chosen, so calSet is Thursday 07:00. Monday
			// moves to this week's Monday, which is past, and then to next Monday. Friday is still
			// ahead and stays.
			targetCal.add(java.util.Calendar.DATE, 7); // should go to next week
														// same week day
			targetCal.set(java.util.Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(java.util.Calendar.MINUTE, min);
			targetCal.set(java.util.Calendar.SECOND, 0);
			targetCal.set(java.util.Calendar.MILLISECOND, 0);

			System.out.println("Print before Date : "+ targetCal.getTime().getDate());

			// Repeats every week from the first trigger.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);

		} else if (targetCal.after(calender)) {
			// A weekday still ahead keeps its date and only takes the chosen time.
			targetCal.set(java.util.Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(java.util.Calendar.MINUTE, min);
			targetCal.set(java.util.Calendar.SECOND, 0);
			targetCal.set(java.util.Calendar.MILLISECOND, 0);

			System.out.println("Print after Date : "+ targetCal.getTime().getDate());

			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		} else if (targetCal.equals(calender)) {
			targetCal.set(java.util.Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(java.util.Calendar.MINUTE, min);
			targetCal.set(java.util.Calendar.SECOND, 0);
			targetCal.set(java.util.Calendar.MILLISECOND, 0);

			System.out.println("Print after Date : "
					+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		}
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id leaves the dialog null.
		Dialog dialog = null;

		switch (id) {
		case TIME_DIALOG_ID:
			dialog = timePickerDialog;
		}

		return dialog;
	}

	
	private void openTimePickerDialog(boolean is24r) {
		Calendar calendar = Calendar.getInstance();

		// The picker opens at the current time, not the stored one. Passing false for is24r gives
		// the 12-hour layout.
		timePickerDialog = new TimePickerDialog(TrackerEditScheduleActivity.this,
				timePickerListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), is24r);
		timePickerDialog.setTitle("Set Alarm");
		timePickerDialog.show();
	}

	String timeSet = "";

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			Calendar calNow = java.util.Calendar.getInstance();
			// calSet starts from the current date, so only the time of day comes from the picker.
			calSet = (Calendar) calNow.clone();

			// to frame schedule date format get the minute and hour of the day
			hr_of_day = hourOfDay;
			min = minute;

			calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calSet.set(Calendar.MINUTE, minute);
			calSet.set(Calendar.SECOND, 0);
			calSet.set(Calendar.MILLISECOND, 0);

			// set current time into textview
			updateTime(hourOfDay, minute);

			// check if current time is greater
			if (calSet.compareTo(calNow) <= 0) {
				// If so add one day to the current time
				calSet.add(Calendar.DATE, 1);
			}
		}
	};

	/**
	 * Pads to two digits, for example 7 becomes "07" and 12 stays "12".
	 */
	private static String utilTime(int value) {

		if (value < 10)
			return "0" + String.valueOf(value);
		else
			return String.valueOf(value);
	}

	// Used to convert 24hr format to 12hr format with AM/PM values
	private void updateTime(int hours, int mins) {

		// Example: 0 becomes 12 AM, 12 stays 12 PM, and 13 becomes 1 PM. timeSet keeps the last
		// suffix as a field.
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		} else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		} else if (hours == 12)
			timeSet = "PM";
		else
			timeSet = "AM";

		String minutes = "";
		if (mins < 10)
			minutes = "0" + mins;
		else
			minutes = String.valueOf(mins);

		// This builds text such as "9:05 PM", the form onCreate parses with "h:mm a" when the
		// screen next opens.
		String aTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();

		dateTimeBtn.setText(aTime);
	}

	
	/**
	 * Sends the edited schedule to the server off the main thread and shows a progress dialog
	 * while it runs.
	 */
	class EditTask extends AsyncTask<String, Void, String> {

		ProgressDialog progressDialog;
		String sId;
		String userId;
		String memoStr;
		String dateTimeStr;
		String appNotificatStr;
		String emailNotificatStr;

		public EditTask(String sId, String userId, String memoStr,
				String dateTimeStr, String appNotificatStr,
				String emailNotificatStr) {
			this.sId = sId;
			this.userId = userId;
			this.memoStr = memoStr;
			this.dateTimeStr = dateTimeStr;
			this.appNotificatStr = appNotificatStr;
			this.emailNotificatStr = emailNotificatStr;
		}

		

		@Override
		public void onPreExecute() {
			// The dialog is shown on the main thread before doInBackground starts.
			progressDialog = ProgressDialog
					.show(TrackerEditScheduleActivity.this, "Loading",
							"Please Wait...");
		}

		@Override
		public String doInBackground(String... params) {
			// sId is the server's schedule id, kept in the schedule row's status.
			String result = Pro90DParsing.updateSchedule(sId, userId,
					dateTimeStr, memoStr, emailNotificatStr, appNotificatStr);

			// The server reply is passed as is to onPostExecute.
			return result;
		}

		@Override
		public void onPostExecute(String result) {
		}

	}

}
