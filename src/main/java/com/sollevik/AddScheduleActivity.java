package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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

import com.sollevik.bean.ScheduleItem;
import com.sollevik.bean.Schedule_bean;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * *************************************************************************************
 * 
 *          This Class Will Be Used For Set Schedular and select the Date and Time
 *          of Scheduler & Set the Memo Of the Scheduler & Repeat Days of
 *          Scheduler. Then Save the Scheduler
 * 
 * 
 *          **************************************************************************************
 */

public class AddScheduleActivity extends Activity {

	private Button dateTimeBtn;
	private RelativeLayout repeateDaysRl;
	private EditText memoEdt;
	private ToggleButton emailNotificationToggleBtn, appNotificationToggleBtn;
	private Button saveBtn;
	private TextView neverTxtV;
	private LinearLayout backBtn;
	private String emailNotificatStr, appNotificatStr, memoStr, dateTimeStr;
	private TimePickerDialog timePickerDialog;
	private TimePicker TimePicker;
	static final int TIME_DIALOG_ID = 1111;
	private String timeSet = "";
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;
	private Button Setalarm;
	private Calendar calSet, calendar;
	int hr_of_day, min;
	private List<Schedule_bean> schedulesList;
	private DatabaseHandler db;
	static final int RQS_1 = 1;
	private String repeatDaysStr = "";
	private String pandingIntentUniqueId = "";
	private String userId = "";
	private ArrayList<String> days;
	private int hour;
	private int minute;
	private List<String> elephantList;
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
		saveBtn = (Button) findViewById(R.id.AddAchedular_save_button);
		backBtn = (LinearLayout) findViewById(R.id.AddSchedularBackbutton);

		try {
			db = new DatabaseHandler(this);
			Calendar c = Calendar.getInstance();
			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
			days = new ArrayList<String>();
			days.add("Sun");
			days.add("Mon");
			days.add("Tue");
			days.add("Wed");
			days.add("Thu");
			days.add("Fri");
			days.add("Sat");
			userId = Pro90PreferenceUtils.getUserId(AddScheduleActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bundle bundle = getIntent().getExtras();
		// A non-zero "notification_Variable_rating" extra opens an existing schedule for editing.
		// getInt returns 0 when the key is absent, so a plain launch starts with an empty form.
		if (bundle != null && bundle.getInt("notification_Variable_rating") != 0) {
			System.out
					.println("****** ProTrackerRating notification_Variable_rating : "
							+ getIntent().getExtras().getInt(
									"notification_Variable_rating"));

			System.out.println("notification_Variable_rating : "
					+ getIntent().getStringExtra("notification_memo"));

			// When several rows match, each one overwrites the form, so the fields end up showing
			// the last row.
			schedulesList = db.getNotificationId(getIntent().getExtras().getInt("notification_Variable_rating"));
			for (int i = 0; i < schedulesList.size(); i++) {
				dateTimeBtn.setText(schedulesList.get(i).get_schedule_date_time());
				memoEdt.setText(schedulesList.get(i).get_memo());
				// Notification flags are stored as the strings "1" and "0".
				if (schedulesList.get(i).get_app_notifications().equalsIgnoreCase("1"))
					appNotificationToggleBtn.setChecked(true);
				else
					appNotificationToggleBtn.setChecked(false);
				if (schedulesList.get(i).get_email_notifications().equalsIgnoreCase("1"))
					emailNotificationToggleBtn.setChecked(true);
				else
					emailNotificationToggleBtn.setChecked(false);
			}

			// The alarm is set from the prefilled time as if it had been picked, so saving without
			// opening the picker still sets it.
			try {
				Calendar stored = Calendar.getInstance();
				stored.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(dateTimeBtn.getText().toString()));
				timePickerListener.onTimeSet(null, stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		backBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AddScheduleActivity.this.finish();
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
				Intent i = new Intent(AddScheduleActivity.this, RepeatDaysListActivity.class);
				i.putExtra("repeatDaysStr", repeatDaysStr);
				startActivityForResult(i, 1);
			}
		});

		saveBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dateTimeStr = dateTimeBtn.getText().toString().trim();
				memoStr = memoEdt.getText().toString().trim();

				if (emailNotificationToggleBtn.isChecked())
					emailNotificatStr = "1";
				else
					emailNotificatStr = "0";

				if (appNotificationToggleBtn.isChecked())
					appNotificatStr = "1";
				else
					appNotificatStr = "0";

				// Checks run in order: time, memo, then at least one notification type. Only the
				// first failure is shown.
				if (dateTimeStr.length() == 0) {
					Toast toast = Toast.makeText(AddScheduleActivity.this, "Please select time for Scheduler.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (memoStr.length() == 0) {
					Toast toast = Toast.makeText(AddScheduleActivity.this, "Please enter memo.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if ((!emailNotificationToggleBtn.isChecked()) && (!appNotificationToggleBtn.isChecked())) {
					Toast toast = Toast.makeText(AddScheduleActivity.this, "Please choose your notification types", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// The rows of a schedule reopened from its notification are deleted only now,
					// so leaving the screen without saving keeps them. Saving then writes the
					// schedule back as new rows.
					for (Schedule_bean old : db.getNotificationId(getIntent().getIntExtra("notification_Variable_rating", 0)))
						db.deleteNotification(old);
					try {
						// With only app notification on, the schedule is stored locally, alarms
						// are set and it is uploaded. With email on, it is
						// stored and alarmed locally only when app notification is also on, and it
						// is always uploaded. The screen closes when the upload's confirmation is
						// taken. Validation above guarantees at least one toggle is on.
						if (appNotificatStr.equalsIgnoreCase("1")	&& (!emailNotificatStr.equalsIgnoreCase("1"))) {
							try {
								Schedule_bean schedule_bean = new Schedule_bean();
								// An empty or "null" user id leaves the bean's user id unset. A
								// non-numeric id throws here, and the whole save block is skipped
								// by the empty catch.
								if(!(userId.equals("")) && (!(userId.equalsIgnoreCase("null")))){
									schedule_bean.set_user_id(Integer.parseInt(userId));
								}
								schedule_bean.set_memo(memoStr);
								schedule_bean.set_schedule_date_time(dateTimeStr);
								schedule_bean.set_app_notifications(appNotificatStr);
								schedule_bean.set_email_notifications(emailNotificatStr);
								schedule_bean.set_repeat_days(repeatDaysStr);

								// The temporary key is a random number from 0 to 12344. It goes
								// into both status and pend id so the inserted row can be found
								// again to learn its database id; the pend id also gives the
								// request codes of the alarms. The upload's reply later puts the
								// server's schedule id into the status.
								int WordsNumber = Integer.parseInt("12345");
								Random rnd = new Random();
								pandingIntentUniqueId = rnd.nextInt(WordsNumber)+ "";

								schedule_bean.set_status(pandingIntentUniqueId);
								schedule_bean.setPendId(pandingIntentUniqueId);

								db.addSecdule(schedule_bean);
								Schedule_bean mSchedule_bean = db.getAllSchedule(schedule_bean.get_status());
								System.out.println("******* Print the Id inside Data base generate :"+ mSchedule_bean.get_id());
								System.out.println("Print the Name Of the Schedular :"+ mSchedule_bean.get_memo());
								// Status is replaced by the real row id before the notification
								// row is written, so that row refers to the schedule by its id.
								schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
								db.addSchedularNotification(schedule_bean);

								// splitting an empty repeat string gives one empty element.
								// scheduleAlarm then runs once, no day matches, and a single
								// one-shot alarm is set at calSet. Each day gets its own copy
								// of calSet, as forday moves it to that day.
								elephantList = Arrays.asList(repeatDaysStr.split(","));
								for (int i = 0; i < elephantList.size(); i++) {
									scheduleAlarm(hour + "", minute + "",elephantList.get(i), (Calendar) calSet.clone());
								}

								Pro90PreferenceUtils.saveMemo(AddScheduleActivity.this,memoStr);
								AddTask task = new AddTask(userId, memoStr,dateTimeStr, appNotificatStr,emailNotificatStr);
								task.execute();
							} catch (Exception e) {
							}
						}
						if (emailNotificatStr.equalsIgnoreCase("1")) {
							if (appNotificatStr.equalsIgnoreCase("1")) {
								try {
									Schedule_bean schedule_bean = new Schedule_bean();
									if(!(userId.equals("")) && (!(userId.equalsIgnoreCase("null")))){
										schedule_bean.set_user_id(Integer.parseInt(userId));
									}
									schedule_bean.set_memo(memoStr);
									schedule_bean.set_schedule_date_time(dateTimeStr);
									schedule_bean.set_app_notifications(appNotificatStr);
									schedule_bean.set_email_notifications(emailNotificatStr);
									schedule_bean.set_repeat_days(repeatDaysStr);

									int WordsNumber = Integer.parseInt("12345");
									Random rnd = new Random();
									pandingIntentUniqueId = rnd.nextInt(WordsNumber)+ "";

									schedule_bean.set_status(pandingIntentUniqueId);
									schedule_bean.setPendId(pandingIntentUniqueId);

									db.addSecdule(schedule_bean);
									Schedule_bean mSchedule_bean = db.getAllSchedule(schedule_bean.get_status());
									System.out.println("******* Print the Id inside Data base generate :"+ mSchedule_bean.get_id());
									schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
									db.addSchedularNotification(schedule_bean);

									elephantList = Arrays.asList(repeatDaysStr.split(","));
									for (int i = 0; i < elephantList.size(); i++) {
										scheduleAlarm(hour + "", minute + "",elephantList.get(i), (Calendar) calSet.clone());
									}
								} catch (Exception e) {
								}
							}
							try {
								AddTask task = new AddTask(userId, memoStr,dateTimeStr, appNotificatStr,emailNotificatStr);
								task.execute();
							} catch (Exception e) {
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			System.out.println(requestCode);
			if (resultCode == RESULT_OK) {
				try {
					// The reply key starts with a capital R, unlike the "repeatDaysStr" key sent
					// out. An empty reply keeps the existing label text. A null reply intent
					// throws and is caught.
					repeatDaysStr = data.getStringExtra("RepeatDaysStr");
					if (repeatDaysStr.length() > 0)
						neverTxtV.setText(repeatDaysStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressLint("SimpleDateFormat") 
	private void scheduleAlarm(String hourAl, String minuteAl, String day,Calendar targetCal) {
		try {
			Calendar cal = Calendar.getInstance();
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the difference ranges from -6
			// to 6. Only whether it is zero matters. Example: on Wednesday (4), "Mon" gives 2 - 4
			// = -2, which goes to forday, and so does "Wed" (0).
			int weekday = cal.get(Calendar.DAY_OF_WEEK); // current week day (1-7)
			int daysTillTargetDay = 0;
			if (day.equalsIgnoreCase("Sun")) {
				daysTillTargetDay = Calendar.SUNDAY - weekday;
			} else if (day.equalsIgnoreCase("Mon")) {
				daysTillTargetDay = Calendar.MONDAY - weekday;
			} else if (day.equalsIgnoreCase("Tue")) {
				daysTillTargetDay = Calendar.TUESDAY - weekday;
			} else if (day.equalsIgnoreCase("Wed")) {
				daysTillTargetDay = Calendar.WEDNESDAY - weekday;
			} else if (day.equalsIgnoreCase("Thu")) {
				daysTillTargetDay = Calendar.THURSDAY - weekday;
			} else if (day.equalsIgnoreCase("Fri")) {
				daysTillTargetDay = Calendar.FRIDAY - weekday;
			} else if (day.equalsIgnoreCase("Sat")) {
				daysTillTargetDay = Calendar.SATURDAY - weekday;
			}
			// value and notification_memo are fields. If no row has this memo, they keep whatever
			// the previous call left in them.
			schedulesList = db.getNotification(memoStr);
			if (schedulesList != null && schedulesList.size() > 0) {
				for (Schedule_bean cn : schedulesList) {
					value = cn.get_id();
					notification_memo = cn.get_memo();

				}
			}

			Schedule_bean schedule_bean = new Schedule_bean();

			System.out.println("value notification_memo_detail" + value + "/"+ notification_memo);
			Intent intent = new Intent(getBaseContext(), MyReceiver.class);
			intent.putExtra("nameId", value);
			intent.putExtra("notification_memo_detail", notification_memo);

			// The schedule's pending id is stored against the row id so its alarms can be found from
			// the database record. Each day's request code is that id times 8 plus the day's number
			// (1 Sunday to 7 Saturday, 0 without a repeat day), so every day keeps its own alarm and
			// the list and the editor cancel all eight codes.
			int pendinIntentId = Integer.parseInt(pandingIntentUniqueId);

			// stored in the field so that forday() can use it for repeating alarms
			pendingIntent = PendingIntent.getBroadcast(this,pendinIntentId * 8 + days.indexOf(day) + 1, intent, 0);

			schedule_bean.set_pending_id(pendinIntentId);
			schedule_bean.set_id(value);
			
			System.out.println("Print Schedular Pending Intent Id : "+ pendinIntentId);
			db.updateScheduleNotification(schedule_bean);
			// Get the AlarmManager service
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			// Zero means the chosen day is today, or the day text names no weekday (the one empty
			// element when no repeat days are chosen). Only the latter gets a single alarm at
			// targetCal; today repeats weekly through forday like any other day.
			if (daysTillTargetDay == 0 && !days.contains(day)) {
				// set time
				alarmManager.set(AlarmManager.RTC_WAKEUP,	targetCal.getTimeInMillis(), pendingIntent);
			} else {
				Pro90PreferenceUtils.saveRepeatDays(this, repeatDaysStr);
				System.out.println("Repeat Days : " + repeatDaysStr+ " hr_of_day : " + hr_of_day + "min : "+ min);

				if (day.equalsIgnoreCase("Mon")) {
					forday(Calendar.MONDAY, targetCal);
					System.out	.println("Mon Alarm Notification--------------->>>>"	+ value);
				} else if (day.equalsIgnoreCase("Tue")) {
					forday(Calendar.TUESDAY, targetCal);
					System.out	.println("Tue Alarm Notification--------------->>>>"	+ value);
				} else if (day.equalsIgnoreCase("Wed")) {
					forday(Calendar.WEDNESDAY, targetCal);
					System.out	.println("Wed Alarm Notification--------------->>>>"	+ value);
				} else if (day.equalsIgnoreCase("Thu")) {
					forday(Calendar.THURSDAY, targetCal);
					System.out	.println("Thu Alarm Notification--------------->>>>"	+ value);
				} else if (day.equalsIgnoreCase("Fri")) {
					forday(Calendar.FRIDAY, targetCal);
					System.out	.println(" Fri Alarm Notification--------------->>>>" + value);
				} else if (day.equalsIgnoreCase("Sat")) {
					forday(Calendar.SATURDAY, targetCal);
					System.out	.println("Sat Alarm Notification--------------->>>>"	+ value);
				} else if (day.equalsIgnoreCase("Sun")) {
					forday(Calendar.SUNDAY, targetCal);
					System.out	.println("Sun Alarm Notification--------------->>>>"	+ value);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Moves targetCal to the given weekday inside its current calendar week. If that lands before
	 * now, it goes a week later. The time of day is then reset to the picked hour and minute.
	 */
	public void forday(int week, Calendar targetCal) {
		targetCal.set(Calendar.DAY_OF_WEEK, week);
		int selecteDate = targetCal.getTime().getDate();
		System.out.println("Print Selected Date : " + selecteDate);
		Calendar calender = Calendar.getInstance();
		int currentDate = calender.getTime().getDate();
		System.out.println("Print current Date : " + currentDate);
		System.out.println("Is futureCal after now ? : "+ targetCal.after(calender));
		System.out.println("Is futureCal before now ? : "+ targetCal.before(calender));

		// The before/after test happens before the time is reset, so it compares the picked time
		// on the target day with now.
		if (targetCal.before(calender)) {
			// Example: on Thursday, "Mon" first moves back to this week's Monday. Adding 7 gives
			// next Monday.
			targetCal.add(Calendar.DAY_OF_MONTH, 7);
			targetCal.set(Calendar.HOUR_OF_DAY,hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print before Date : "+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		} else if (targetCal.after(calender)) {
			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print after Date : "+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		} else if (targetCal.equals(calender)) {
			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print after Date : "+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY * 7, pendingIntent);
		}

	}

	private void getDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		c.getTime().getDate();
		System.out.println("Date " + c.getTime());
		Toast.makeText(this, "Date :" + c.getTime().getDate(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The dialog only exists after openTimePickerDialog has built it. Before that, and for any
	 * other id, this returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d = null;
		switch (id) {
		case TIME_DIALOG_ID:
			d = timePickerDialog;
			break;
		}
		return d;
	}

	/**
	 * The picker starts at the current time. Passing false gives a 12-hour clock.
	 */
	private void openTimePickerDialog(boolean is24r) {
		Calendar calendar = Calendar.getInstance();

		timePickerDialog = new TimePickerDialog(AddScheduleActivity.this,timePickerListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), is24r);
		timePickerDialog.setTitle("Set Alarm");
		timePickerDialog.show();
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			Calendar calNow = Calendar.getInstance();
			calSet = (Calendar) calNow.clone();
			hr_of_day = hourOfDay;
			min = minute;
			calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calSet.set(Calendar.MINUTE, minute);
			calSet.set(Calendar.SECOND, 0);
			calSet.set(Calendar.MILLISECOND, 0);

			updateTime(hourOfDay, minute);

			// A picked time not later than now is moved to the same time tomorrow. hr_of_day and
			// min keep the raw values for forday.
			if (calSet.compareTo(calNow) <= 0) {
				// Today Set time passed, count to tomorrow
				calSet.add(Calendar.DATE, 1);
			}
		}
	};

	/**
	 * Pads to two digits, e.g. 7 gives "07".
	 */
	private static String utilTime(int value) {

		if (value < 10)
			return "0" + String.valueOf(value);
		else
			return String.valueOf(value);
	}

	private void updateTime(int hours, int mins) {

		// Converts 24-hour input to 12-hour text. 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1
		// PM. Example: 13:07 shows "1:07 PM", 0:05 shows "12:05 AM".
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

		String aTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();
		dateTimeBtn.setText(aTime);

	}

	/**
	 * ****************************************************************************
	 *
	 *          This Class Will Be Used For Add All the Schedules of User and
	 *          Upload the data on JSON
	 * 
	 * **************************************************************************
	 */
	class AddTask extends AsyncTask<String, Void, ArrayList<ScheduleItem>> {
		ProgressDialog progressDialog;
		String userId, memoStr, dateTimeStr, appNotificatStr,
				emailNotificatStr;

		public AddTask(String userId, String memoStr, String dateTimeStr,
				String appNotificatStr, String emailNotificatStr) {
			this.userId = userId;
			this.memoStr = memoStr;
			this.dateTimeStr = dateTimeStr;
			this.appNotificatStr = appNotificatStr;
			this.emailNotificatStr = emailNotificatStr;
		}

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(AddScheduleActivity.this,
					"Loading", "Please Wait...");
		}

		@Override
		public ArrayList<ScheduleItem> doInBackground(String... params) {
			return Pro90DParsing.addSchedule(userId, dateTimeStr, memoStr,
					emailNotificatStr, appNotificatStr);
		}

		@Override
		public void onPostExecute(ArrayList<ScheduleItem> result) {
			try {
				// A null or empty result throws here. The catch then dismisses the progress dialog
				// and no confirmation is shown.
				String schId = result.get(0).getScheduleId();
				// The schedule id returned by the server is kept in preferences. Each save
				// overwrites it.
				Pro90PreferenceUtils
						.saveScheduleId(AddScheduleActivity.this, schId);
				System.out.println("Print schedular Id :" + schId);
				// The local schedule row (none with email alone) keeps the server's id in its
				// status, so the list deletes and the editor updates this schedule on the server.
				Schedule_bean saved = db.getAllSchedule(pandingIntentUniqueId);
				if (saved != null) {
					saved.set_status(schId);
					db.updateTrackerScheduleId(saved);
				}
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							AddScheduleActivity.this);

					alertDialogBuilder
							.setMessage("Your Scheduler is saved")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											AddScheduleActivity.this.finish();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

				
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
			}
		}
	}
}
