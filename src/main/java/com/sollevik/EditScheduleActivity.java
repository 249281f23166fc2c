package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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

/**
 * Edits an existing schedule. It saves locally, resets its alarms and sends the update to the
 * server.
 */
public class EditScheduleActivity extends Activity {
	static final int TIME_DIALOG_ID = 1111;
	private TimePickerDialog timePickerDialog;
	

	// für Datenbankfelder
	private Button dateTimeBtn;
	private EditText memoEdt;
	private String dateTimeStr, memoStr,  emailNotificatStr,
			appNotificatStr;
	private Button saveBtn;
	private LinearLayout backBtn;

	// für repeatDays
	String timeSet = "";
	private RelativeLayout repeateDaysRl;
	private TextView neverTxtV;
	private String repeatDaysStr = "";

	private PendingIntent pendingIntent;
	private ToggleButton emailNotificationToggleBtn, appNotificationToggleBtn;

	// für Notification
	Calendar calSet;
	int pandingIntentUniqueId = 1;
	DatabaseHandler db;
	List<Schedule_bean> schedulesList;
	private AlarmManager alarmManager;
	private List<String> elephantList;
	private int schedule_id;

	private int hour, minute;
	private String pandingIntentUniqueIdStr ="";
	ArrayList<String> days;
	String pandingIntentUniqueStr = "";
	private Schedule_bean scheduleBeanObj;
	private String userId="";
	private TextView titleTxt;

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
		titleTxt=(TextView)findViewById(R.id.AddSchedularTitleTxt);
		titleTxt.setText("Edit Schedule");
		
		//for update Edit then
		Bundle bundle = getIntent().getExtras();
		// schedule_status is null when the intent has no extras. It is later stored as status,
		// used for the getAllSchedule lookup and sent as the server's schedule id.
		final String schedule_status = bundle != null ? bundle.getString("schedule_status") : null;
		System.out.println("notification_Variable_rating : " + schedule_status);
		if (bundle != null) {
			// A nonzero rating extra loads that notification's rows and deletes them once they
			// have been read. The schedule load below runs afterwards, so its values replace these
			// fields whenever it succeeds.
			if (bundle.getInt("notification_Variable_rating") != 0) {
				System.out
						.println("****** ProTrackerRating notification_Variable_rating : "
								+ getIntent().getExtras().getInt(
										"notification_Variable_rating"));
				System.out.println("notification_Variable_rating : "
						+ getIntent().getStringExtra("notification_memo"));
				db = new DatabaseHandler(this);
				schedulesList = db.getSchedularNotification(getIntent()
						.getExtras().getInt("notification_Variable_rating"));
				for (int i = 0; i < schedulesList.size(); i++) {
					dateTimeBtn.setText(schedulesList.get(i)
							.get_schedule_date_time());
					memoEdt.setText(schedulesList.get(i).get_memo());
					if (schedulesList.get(i).get_app_notifications()
							.equalsIgnoreCase("1"))
						appNotificationToggleBtn.setChecked(true);
					else
						appNotificationToggleBtn.setChecked(false);
					if (schedulesList.get(i).get_email_notifications()
							.equalsIgnoreCase("1"))
						emailNotificationToggleBtn.setChecked(true);
					else
						emailNotificationToggleBtn.setChecked(false);

				} // for
				for (int i = 0; i < schedulesList.size(); i++) {
					db.deleteNotification(schedulesList.get(i));
				}

			} // if

		}
		saveBtn = (Button) findViewById(R.id.AddAchedular_save_button);
		backBtn=(LinearLayout)findViewById(R.id.AddSchedularBackbutton);
		// A missing schedule or any field read failing lands in the catch. The fields then keep
		// whatever was set before, and the click listeners below are still attached.
		try {
			//for Database
			db = new DatabaseHandler(this);
			// Without a schedule_id extra, id 0 is looked up.
			schedule_id = getIntent().getIntExtra("schedule_id", 0);
			scheduleBeanObj=db.getSchedule(schedule_id);
			dateTimeBtn.setText(scheduleBeanObj.get_schedule_date_time());
			memoEdt.setText(scheduleBeanObj.get_memo());
			neverTxtV.setText(scheduleBeanObj.get_repeat_days());
			repeatDaysStr=scheduleBeanObj.get_repeat_days();
			if(scheduleBeanObj.get_email_notifications().equalsIgnoreCase("1"))
			{
				emailNotificationToggleBtn.setChecked(true);
			}
			else
			{
				emailNotificationToggleBtn.setChecked(false);
			}
			if(scheduleBeanObj.get_app_notifications().equalsIgnoreCase("1"))
			{
				appNotificationToggleBtn.setChecked(true);
			}
			else
			{
				appNotificationToggleBtn.setChecked(false);
			}
			// The request code of the old alarm is kept on the schedule's notification row. Without
			// such a row the default of 1 stays. cancel only matches a PendingIntent built with the
			// same code and an equivalent MyReceiver intent.
			String intentStr= scheduleBeanObj.get_status();
			  try{
				  if(!intentStr.equals(""))
					  pandingIntentUniqueId=db.getNotificationSchedular(schedule_id).get_pending_id();
			 }catch (Exception e) {
			}
			// hour and minute are the stored time. The alarm time itself comes from calSet,
			// hr_of_day and min, which onTimeSet fills: here from the stored time, and again when
			// a time is picked this session.
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(scheduleBeanObj.get_schedule_date_time()));
			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
			timePickerListener.onTimeSet(null, hour, minute);
			days = new ArrayList<String>();
			days.add("Sun");
			days.add("Mon");
			days.add("Tue");
			days.add("Wed");
			days.add("Thu");
			days.add("Fri");
			days.add("Sat");
			userId= Pro90PreferenceUtils.getUserId(EditScheduleActivity.this);
		} catch (Exception e) {
			e.printStackTrace();

		}
		backBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditScheduleActivity.this.finish();

			}
		});

		dateTimeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openTimePickerDialog(false);

			}
		});

		repeateDaysRl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(EditScheduleActivity.this,
						RepeatDaysListActivity.class);
				i.putExtra("repeatDaysStr", repeatDaysStr);
				startActivityForResult(i, 1);
			}
		});

		saveBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Schedule_bean schedule_bean = new Schedule_bean();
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
				// The button is prefilled from the stored schedule, so it is empty only when the
				// stored value was empty.
				if (dateTimeStr.length() == 0) {
					Toast toast = Toast.makeText(EditScheduleActivity.this,
							"Please select time for suheduler.",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (memoStr.length() == 0) {
					Toast toast = Toast.makeText(EditScheduleActivity.this,
							"Please enter memo.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if ((!emailNotificationToggleBtn.isChecked()) && (!appNotificationToggleBtn.isChecked())) {
					Toast toast = Toast.makeText(EditScheduleActivity.this,
							"Please choose your notification types", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					try {
						// The old alarms used the old pending id times 8 plus a day's number
						// (0 to 7), as scheduleAlarm builds them.
						for (int d = 0; d < 8; d++) {
							Intent intentAl = new Intent(getBaseContext(),
									MyReceiver.class);
							PendingIntent pendingIntent = PendingIntent
									.getBroadcast(EditScheduleActivity.this,
											pandingIntentUniqueId * 8 + d, intentAl,
											0);
							AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
							alarmManager.cancel(pendingIntent);
						}

						// Only app alone or app plus email writes the local row and sets alarms.
						// Email alone only sends the server update. Both off is refused above.
						if (appNotificatStr.equalsIgnoreCase("1")
								&& !emailNotificatStr.equalsIgnoreCase("1")) {
							schedule_bean.set_id(schedule_id);
							schedule_bean.set_memo(memoStr);
							schedule_bean.set_schedule_date_time(dateTimeStr);
							schedule_bean.set_app_notifications(appNotificatStr);
							schedule_bean
									.set_email_notifications(emailNotificatStr);
							schedule_bean.set_repeat_days(repeatDaysStr);

							// The pending id is a random value in 0..12344, stored with the
							// notification row; scheduleAlarm builds the request codes from it.
							String length = "12345";
							int WordsNumber = Integer.parseInt(length);
							Random rnd = new Random();
							pandingIntentUniqueIdStr = "" + rnd.nextInt(WordsNumber);

							schedule_bean.set_status(schedule_status);
							schedule_bean.setPendId(pandingIntentUniqueIdStr);
							db.updateTrackerScheduleId(schedule_bean);

							// The row found by status supplies the id that becomes the status of
							// the new notification row. This links the notification to that
							// schedule row.
							Schedule_bean mSchedule_bean = db
									.getAllSchedule(schedule_status);

							System.out
									.println("******* Print the Id inside Data base generate :"
											+ mSchedule_bean.get_id());
							System.out.println("Print the Name Of the Schedular :"
									+ mSchedule_bean.get_memo());
							schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
							db.addSchedularNotification(schedule_bean);
							// An empty repeatDaysStr splits into one empty element, so
							// scheduleAlarm still runs once. That element matches no day, and a
							// single one-shot alarm is set. Each day gets its own copy of calSet,
							// as forday moves it to that day.
							elephantList = Arrays.asList(repeatDaysStr
									.split(","));
							for (int i = 0; i < elephantList.size(); i++) {
								scheduleAlarm("" + hour, "" + minute,
										elephantList.get(i), (Calendar) calSet.clone());
							}
							EditTask task=new EditTask(schedule_status, userId, memoStr, dateTimeStr, appNotificatStr, emailNotificatStr);
							task.execute();
							
							EditScheduleActivity.this.finish();
						}
						if (emailNotificatStr.equalsIgnoreCase("1")) {
							if (appNotificatStr.equalsIgnoreCase("1")) {
								schedule_bean.set_id(schedule_id);
								schedule_bean.set_memo(memoStr);
								schedule_bean.set_schedule_date_time(dateTimeStr);
								schedule_bean
										.set_app_notifications(appNotificatStr);
								schedule_bean
										.set_email_notifications(emailNotificatStr);
								schedule_bean.set_repeat_days(repeatDaysStr);

								String length = "12345";
								int WordsNumber = Integer.parseInt(length);
								Random rnd = new Random();
								pandingIntentUniqueIdStr = "" + rnd.nextInt(WordsNumber);

								schedule_bean.set_status(schedule_status);
								schedule_bean
										.setPendId(pandingIntentUniqueIdStr);
								db.updateTrackerScheduleId(schedule_bean);

								Schedule_bean mSchedule_bean = db
										.getAllSchedule(schedule_status);

								System.out
										.println("******* Print the Id inside Data base generate :"
												+ mSchedule_bean.get_id());
								schedule_bean.set_status(String
										.valueOf(mSchedule_bean.get_id()));
								db.addSchedularNotification(schedule_bean);
								elephantList = Arrays.asList(repeatDaysStr
										.split(","));
								for (int i = 0; i < elephantList.size(); i++) {
									scheduleAlarm("" + hour, "" + minute,
											elephantList.get(i), (Calendar) calSet.clone());
								}

							}
							EditTask task=new EditTask(schedule_status, userId, memoStr, dateTimeStr, appNotificatStr, emailNotificatStr);
							task.execute();
						}
						EditScheduleActivity.this.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the repeat-days screen started above. repeatDaysStr takes the
		// returned value even when it is empty, but the label only changes for a non-empty value.
		if (requestCode == 1) {
			System.out.println(requestCode);
			if (resultCode == RESULT_OK) {
				try {
					repeatDaysStr = data.getStringExtra("RepeatDaysStr");
					System.out.println("repeatDaysStr " + repeatDaysStr);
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
	private void scheduleAlarm(String hour, String minute, String day,
			Calendar targetCal) {
		try {
			Calendar calendar = Calendar.getInstance();

			int weekday = calendar.get(Calendar.DAY_OF_WEEK);

			// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. If today is Wednesday (4) and Mon
			// is asked, 2 - 4 = -2, then +7 gives 5 days ahead. The same day gives 0, and an
			// unknown or empty name leaves 0.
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

			// the day of the week they've asked for has already passed this week!
			if (days < 0) {
				days += 7;
			}
			calendar.add(Calendar.DAY_OF_YEAR, days);

			SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");
			String dayDate = sdfDateTime
					.format(new Date(calendar.getTimeInMillis()));
			System.out.println("calendar dayDate " + dayDate);

			String currentDate = sdfDateTime.format(new Date(System
					.currentTimeMillis()));
			System.out.println("calendar currentDate " + currentDate);

			// The calendar was read before this call, so for a target 1 day ahead diff comes out a
			// few milliseconds under 86,400,000 and truncates to 0. daydiff is therefore 0 for
			// today and usually also for tomorrow, and only printed.
			long diff = calendar.getTimeInMillis() - System.currentTimeMillis();
			long daydiff = diff / 1000 / 60 / 60 / 24;
			System.out.println("calendar dayDiff " + daydiff);

			// value and notification_memo end up as the last matching row's id and memo. With no
			// match they keep their earlier values, starting at 0 and "".
			schedulesList = db.getNotification(memoStr);
			if (schedulesList != null && schedulesList.size() > 0) {
				for (Schedule_bean cn : schedulesList) {
					value = cn.get_id();
					notification_memo = cn.get_memo();

				}
			}
			Intent intent = new Intent(getBaseContext(), MyReceiver.class);
			intent.putExtra("nameId", value);
			intent.putExtra("notification_memo_detail", notification_memo);
			// setFlags replaces rather than adds, so after the next line the intent carries only
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Each day gets its own request code: the pending id stored with the notification row
			// times 8 plus the day's number (1 Sunday to 7 Saturday, 0 without a repeat day).
			// getBroadcast with flags 0 hands back an existing PendingIntent when the code and
			// intent match, and extras are ignored, so one shared code would make every day's
			// alarm replace the last.
			int pendinIntentId = Integer.parseInt(pandingIntentUniqueIdStr) * 8
					+ this.days.indexOf(day) + 1;
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
					pendinIntentId, intent, 0);
			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

			// Only text that names no weekday (the one empty element when no repeat days are
			// chosen) gets a single one-shot alarm at targetCal. Every weekday, today and tomorrow
			// included, goes through forday as a weekly repeating alarm.
			if (!this.days.contains(day)) {
				System.out.println("Alarm Notification calendar dayDiff "
						+ daydiff);
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						targetCal.getTimeInMillis(), pendingIntent);

			} else {
				System.out.println("calendar dayDiff " + daydiff);
				// Repeat days are saved to preferences only on the repeating path.
				Pro90PreferenceUtils.saveRepeatDays(
						EditScheduleActivity.this, repeatDaysStr);
				System.out.println("Repeat Days : " + repeatDaysStr
						+ " hr_of_day : " + hr_of_day + "min : " + min);
				if (day.equalsIgnoreCase("Mon")) {
					forday(Calendar.MONDAY, targetCal);
					System.out
							.println("Mon Alarm Notification--------------->>>>"
									+ value);
				} else if (day.equalsIgnoreCase("Tue")) {
					forday(Calendar.TUESDAY, targetCal);
					System.out
							.println("Tue Alarm Notification--------------->>>>"
									+ value);
				}

				else if (day.equalsIgnoreCase("Wed")) {
					forday(Calendar.WEDNESDAY, targetCal);
					System.out
							.println("Wed Alarm Notification--------------->>>>"
									+ value);
				} else if (day.equalsIgnoreCase("Thu")) {
					forday(Calendar.THURSDAY, targetCal);
					System.out
							.println("Thu Alarm Notification--------------->>>>"
									+ value);
				} else if (day.equalsIgnoreCase("Fri")) {
					forday(Calendar.FRIDAY, targetCal);
					System.out
							.println(" Fri Alarm Notification--------------->>>>"
									+ value);
				} else if (day.equalsIgnoreCase("Sat")) {
					forday(Calendar.SATURDAY, targetCal);
					System.out
							.println("Sat Alarm Notification--------------->>>>"
									+ value);
				} else if (day.equalsIgnoreCase("Sun")) {
					forday(Calendar.SUNDAY, targetCal);

					System.out
							.println("Sun Alarm Notification--------------->>>>"
									+ value);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	int hr_of_day,min;

	public void forday(int week, Calendar targetCal) {

		// This mutates the caller's calendar, which is each day's own copy of calSet.
		targetCal.set(Calendar.DAY_OF_WEEK, week);
		int selecteDate = targetCal.getTime().getDate();
		System.out.println("Print Selected Date : " + selecteDate);
		Calendar calender = Calendar.getInstance();
		int currentDate = calender.getTime().getDate();
		System.out.println("Print current Date : " + currentDate);

		System.out.println("Is futureCal after now ? : "
				+ targetCal.after(calender));
		System.out.println("Is futureCal before now ? : "
				+ targetCal.before(calender));

		// The comparison runs before the time is reset below. targetCal already holds the picked
		// hour and minute from onTimeSet, so a day earlier this week rolls to next week. The
		// alarm repeats weekly.
		if (targetCal.before(calender)) {
			targetCal.add(Calendar.DATE, 7);

			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);

			System.out.println("Print before Date : "
					+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);

			// convert milliseconds to hours -> 60*60*1000

		}

		else if (targetCal.after(calender)) {

			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);

			System.out.println("Print after Date : "
					+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);

		} else if (targetCal.equals(calender)) {

			targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);

			System.out.println("Print after Date : "
					+ targetCal.getTime().getDate());
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);

		}

	}

	private int value = 0;
	private String notification_memo = "";

	/**
	 * Only TIME_DIALOG_ID returns a dialog. It is null until openTimePickerDialog has run, because
	 * that method shows the picker directly.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case TIME_DIALOG_ID:
			return timePickerDialog;
		}
		return null;
	}

	private void openTimePickerDialog(boolean is24r) {
		Calendar calendar = Calendar.getInstance();
		timePickerDialog = new TimePickerDialog(
				EditScheduleActivity.this, timePickerListener,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), is24r);
		timePickerDialog.setTitle("Set Alarm");
		timePickerDialog.show();
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			Calendar calNow = Calendar.getInstance();
			calSet = (Calendar) calNow.clone();
			hr_of_day=hourOfDay;
			min=minute;
			
			calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calSet.set(Calendar.MINUTE, minute);
			calSet.set(Calendar.SECOND, 0);
			calSet.set(Calendar.MILLISECOND, 0);
			updateTime(hourOfDay, minute);
			// The label is set before the roll-forward and shows only the time. A time equal to or
			// earlier than now moves calSet to tomorrow.
			if (calSet.compareTo(calNow) <= 0) {
				// Today Set time passed, count to tomorrow
				calSet.add(Calendar.DATE, 1);
			}
		}
	};

	/**
	 * Pads single digits, so 7 becomes "07" and 10 stays "10".
	 */
	private static String utilTime(int value) {

		if (value < 10)
			return "0" + String.valueOf(value);
		else
			return String.valueOf(value);
	}

	// Used to convert 24hr format to 12hr format with AM/PM values
	private void updateTime(int hours, int mins) {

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

		// Append in a StringBuilder
		String aTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();

		dateTimeBtn.setText(aTime);
	}
	
	/**
	 * Sends the edited schedule to the server off the main thread. It is started after the local
	 * database work.
	 */
	class EditTask extends AsyncTask<String, Void, String>
	{
		String sId;
		String userId;
		String memoStr;
		String dateTimeStr;
		String appNotificatStr;
		 String emailNotificatStr;
		 ProgressDialog progressDialog;
		 public EditTask(String sId, String userId, String memoStr, String dateTimeStr, String appNotificatStr,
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
				
			}
		@Override
		public String doInBackground(String... params) {
			// updateSchedule takes date-time before memo, the reverse of the constructor's order.
			// sId is the server's schedule id, kept in the schedule row's status. The result is
			// not used.
			return  Pro90DParsing.updateSchedule(sId, userId, dateTimeStr, memoStr, emailNotificatStr, appNotificatStr);
		}
		
		
		@Override
		public void onPostExecute(String result) {
			
		}
	}

}
