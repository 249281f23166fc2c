/*
 * Lets the user create a timed reminder with a memo, repeat days and app or email notification
 * types, or edit one reopened from its notification. The time picker's listener fills calSet,
 * hr_of_day and min. When app notifications are on, the save handler writes a schedule row and a
 * notification row, then calls scheduleAlarm once per repeat day. scheduleAlarm registers
 * broadcasts to SchedularRecevier and hands weekdays to forday for weekly repeats. AddTask then
 * sends the schedule to the server and stores the returned id on the local row, found again
 * through pandingIntentUniqueId, which also keys each save's PendingIntents.
 */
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Form activity whose fields carry state between the click handlers, the time listener,
 * scheduleAlarm and the background task. A save with app notifications needs onTimeSet to have run
 * first, because the alarm step clones calSet.
 */
public class TrackerAddScheduleActivity extends Activity {
	
	static final int RQS_1 = 1;
	private Button dateTimeBtn,Setalarm;
	private TimePicker TimePicker;
	private RelativeLayout repeateDaysRl;
	private EditText memoEdt;
	private ToggleButton emailNotificationToggleBtn;
	private ToggleButton appNotificationToggleBtn;
	private TextView neverTxtV;
	private Button saveBtn;
	private LinearLayout backBtn;
	/**
	 * AM or PM, as chosen by the last updateTime call.
	 */
	private String timeSet = "";
	private String dateTimeStr;
	/**
	 * Comma-separated day names such as "Mon,Wed" from RepeatDaysListActivity. An empty string
	 * means no repeat: it splits to a single empty element, which gives one one-shot alarm.
	 */
	private String repeatDaysStr = "";
	private String memoStr;
	private String emailNotificatStr;
	private String appNotificatStr;
	private DatabaseHandler db;
	private List<Schedule_bean> schedulesList;

	/**
	 * Random pending id of the latest save, kept as a string. It is the schedule row's status
	 * until AddTask replaces it, and it is the base of every request code built in scheduleAlarm.
	 */
	private String pandingIntentUniqueId = "";
	/**
	 * Day names in Calendar order, Sun at index 0 to Sat at index 6. scheduleAlarm uses the index
	 * for request codes and contains() to tell a weekday from the empty no-repeat entry.
	 */
	private ArrayList<String> days;
	private List<String> elephantList;
	
	private String userId = "";

	/*********** For notification Alarm **************/
	private Calendar calendar;
	/**
	 * Hour (0 to 23) and minute last given to onTimeSet; forday writes them into each weekly
	 * alarm.
	 */
	int hr_of_day;
	int min;
	private int hour,minute;
	private TimePickerDialog timePickerDialog;
	static final int TIME_DIALOG_ID = 1111;
	/**
	 * Next occurrence of the chosen time, today or tomorrow, built by onTimeSet; null until that
	 * runs.
	 */
	private Calendar calSet;
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;
	
	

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
		
	    // Setup failures are only logged, so the screen still opens with whatever was assigned
	    // before the exception.
	    try
	    {
		    db = new DatabaseHandler(this);	
			/*************** Alarm Manager Instance ************************/
			//calendar Instance
			Calendar calendar=Calendar.getInstance();
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			days = new ArrayList<String>();
			days.add("Sun");
			days.add("Mon");
			days.add("Tue");
			days.add("Wed");
			days.add("Thu");
			days.add("Fri");
			days.add("Sat");
			
			
			// User id from preferences; the save handlers parse it only when it is neither empty
			// nor the text "null".
			userId=Pro90PreferenceUtils.getUserId(TrackerAddScheduleActivity.this);
			
			
			
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	    
		/********* Fetch Notification records from local database  **********/
	    
	    Bundle bundle = getIntent().getExtras();

		if(bundle!=null)
		{
		// getInt returns 0 for a missing key, so 0 means there is no schedule to edit and the form
		// starts empty.
		if (getIntent().getExtras().getInt("notification_Variable_rating") != 0)
		{
			System.out.println("****** ProTrackerRating notification_Variable_rating : " +getIntent().getExtras().getInt("notification_Variable_rating"));
			System.out.println("notification_Variable_rating : "+getIntent().getStringExtra("notification_memo"));
			
			/********** Fetch Data From Data Base *******************/
			try
			{
			// With several matching rows, the form shows the last one. They are deleted only when
			// the form is saved, which replaces the schedule with new rows.
			schedulesList = db.getTrackeSchedularNotificationId(getIntent().getExtras().getInt("notification_Variable_rating"));
			for (int i = 0; i < schedulesList.size(); i++) {

				  dateTimeBtn.setText(schedulesList.get(i).get_schedule_date_time());
				  memoEdt.setText(schedulesList.get(i).get_memo());
				  repeatDaysStr = schedulesList.get(i).get_repeat_days();
				  neverTxtV.setText(repeatDaysStr);
				  // Flags are stored as "1" for on and "0" for off, the same strings the save
				  // handler writes.
				  if(schedulesList.get(i).get_app_notifications().equalsIgnoreCase("1"))
				  {
					  appNotificationToggleBtn.setChecked(true);
				  }
				  else
				  {
					  appNotificationToggleBtn.setChecked(false);
				  }
				  
				  if(schedulesList.get(i).get_email_notifications().equalsIgnoreCase("1"))
				  {
					  emailNotificationToggleBtn.setChecked(true);
				  }
				  else
				  {
					  emailNotificationToggleBtn.setChecked(false);
				  }
			}

			// The alarm is set from the prefilled time as if it had been picked, so saving without
			// opening the picker still sets it.
			Calendar stored = Calendar.getInstance();
			// The button text has the form updateTime writes, e.g. "7:05 PM", which parses to
			// HOUR_OF_DAY 19 and MINUTE 5; the date part is ignored. Text not in that form throws
			// ParseException, caught below, and calSet stays unset.
			stored.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(dateTimeBtn.getText().toString()));
			timePickerListener.onTimeSet(null, stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
						    
			
		} }
		
		
		backBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				finish();
			}
		});
		
		
		// Opens the picker in 12-hour mode; the chosen time comes back through timePickerListener.
		dateTimeBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				openTimePickerDialog(false);
			}

		});

		// Sends the current selection and waits for the answer on request code 1 in
		// onActivityResult.
		repeateDaysRl.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(TrackerAddScheduleActivity.this,
						RepeatDaysListActivity.class);
				i.putExtra("repeatDaysStr", repeatDaysStr);
				startActivityForResult(i, 1);

			}
		});
		
		saveBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Values are read from the widgets at click time; each toggle becomes a "1" or "0"
				// string for storage and the server call.
				dateTimeStr = dateTimeBtn.getText().toString().trim();
				memoStr = memoEdt.getText().toString().trim();
				if(emailNotificationToggleBtn.isChecked())
				{
				  emailNotificatStr = "1";
				}
				else
				{
				  emailNotificatStr = "0";
				}
				if(appNotificationToggleBtn.isChecked())
				{
					appNotificatStr = "1";
				}
				else
				{
					appNotificatStr = "0";
				}
				
				// Checks run in order: a time, a non-empty trimmed memo, then at least one
				// notification type. Only the first failure is shown.
				if (dateTimeStr.length() == 0) {
					Toast toast=Toast.makeText(TrackerAddScheduleActivity.this, "Please select time for Scheduler.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (memoStr.length() == 0) {
					Toast toast=Toast.makeText(TrackerAddScheduleActivity.this, "Please enter memo.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if(emailNotificationToggleBtn.isChecked()==false  && appNotificationToggleBtn.isChecked()==false){
					Toast toast=Toast.makeText(TrackerAddScheduleActivity.this, "Please choose your notification types", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				    
				}
				else
				{
					
					
					try
					{
					// A schedule reopened from its notification is replaced only now, so leaving
					// the screen keeps it: its alarms are cancelled and its rows deleted.
					for (Schedule_bean old : db.getTrackeSchedularNotificationId(getIntent().getIntExtra("notification_Variable_rating", 0)))
					{
						int oldPendingId = db.getNotificationTrackerSchedular(Integer.parseInt(old.get_status())).get_pending_id();
						// Codes 0 to 7 cover every code scheduleAlarm can make from one pending
						// id. The intent matches the scheduled one apart from extras, so each
						// cancel finds its PendingIntent if it exists.
						for (int d = 0; d < 8; d++)
							((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(getApplicationContext(), oldPendingId * 8 + d, new Intent(getBaseContext(), SchedularRecevier.class), 0));
						db.deleteTrackerScheduleNotification(old);
						// The schedule row's id is the old row's status, so it is put into id
						// before the second delete.
						old.set_id(Integer.parseInt(old.get_status()));
						db.deleteTrackerSchedule(old);
					}
					
					/**************Table Data insertion switch case of Email and App notification********************/
						
						
						if(appNotificatStr.equalsIgnoreCase("1")&&!emailNotificatStr.equalsIgnoreCase("1"))
						{
							try {
								Schedule_bean schedule_bean = new Schedule_bean();

								// An empty or "null" id leaves the bean's user id unset.
								if(!userId.equals("") && !userId.equalsIgnoreCase("null")){
									schedule_bean.set_user_id(Integer.parseInt(userId));
								}
								
								schedule_bean.set_memo(memoStr);
								schedule_bean.set_schedule_date_time(dateTimeStr);
								schedule_bean.set_app_notifications(appNotificatStr);
								schedule_bean.set_email_notifications(emailNotificatStr);
								schedule_bean.set_repeat_days(repeatDaysStr);
								/*********Generate a Unique Pending Intent ID ************/
								int WordsNumber = Integer.parseInt("12345");
								Random rnd = new Random();
								pandingIntentUniqueId = ""+rnd.nextInt(WordsNumber);
								// status first holds the pending id so the new row can be found
								// again by it, because its database id is not known yet.
								schedule_bean.set_status(pandingIntentUniqueId); 
								schedule_bean.setPendId(pandingIntentUniqueId); 
								db.addTrackerSecdule(schedule_bean);
								Schedule_bean mSchedule_bean = db.getAddTrackerSchedule(schedule_bean.get_status());
								System.out.println("******* Print the Id inside Data base generate :"+mSchedule_bean.get_id());
								System.out.println("Print the Name Of the Schedular :"+mSchedule_bean.get_memo());
								// The notification row copies the bean with status now set to the
								// schedule row's id; this is the link the editor uses to delete
								// both rows later.
								schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
								db.addTrackerNotification(schedule_bean);	
								
								/***************** Set Alarm Manager ********************/
								elephantList = Arrays.asList(repeatDaysStr.split(","));
								for (int i = 0; i < elephantList.size(); i++) {
									// hour and minute hold the time this screen was opened. The
									// alarm time itself comes from calSet and hr_of_day/min; each
									// day gets its own copy of calSet, as forday moves it to that day.
									scheduleAlarm(""+hour,""+minute,elephantList.get(i),(Calendar) calSet.clone());
							      }
								
								// Only the app-only branch saves the memo to preferences.
								Pro90PreferenceUtils.saveMemo(TrackerAddScheduleActivity.this, memoStr);

							} 
							
							
							catch (Exception e) {
								e.printStackTrace();
							}
							try
							{
								// The task keeps its own copies of these values, so it can still
								// run after finish() below closes the screen.
								AddTask  task = new AddTask(userId,memoStr,dateTimeStr,appNotificatStr,emailNotificatStr);
								task.execute();
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
							finish();
							
						}
						
						
						// Email is on. With app notifications too, the same local rows and alarms
						// are made. With email alone, nothing is stored locally or scheduled, and
						// only the server call below runs.
						if(emailNotificatStr.equalsIgnoreCase("1"))
						{
							
							if(appNotificatStr.equalsIgnoreCase("1"))
							{
							try {
								Schedule_bean schedule_bean = new Schedule_bean();

								if(!userId.equals("") && !userId.equalsIgnoreCase("null")){
									schedule_bean.set_user_id(Integer.parseInt(userId));
								}
								
								schedule_bean.set_memo(memoStr);
								schedule_bean.set_schedule_date_time(dateTimeStr);
								schedule_bean.set_app_notifications(appNotificatStr);
								schedule_bean.set_email_notifications(emailNotificatStr);
								schedule_bean.set_repeat_days(repeatDaysStr);
								/*********Generate a Unique Pending Intent ID ************/
								int WordsNumber = Integer.parseInt("12345");
								Random rnd = new Random();
								pandingIntentUniqueId = ""+rnd.nextInt(WordsNumber);
								schedule_bean.set_status(pandingIntentUniqueId); 
								schedule_bean.setPendId(pandingIntentUniqueId); 
								db.addTrackerSecdule(schedule_bean);
								Schedule_bean mSchedule_bean = db.getAddTrackerSchedule(schedule_bean.get_status());
								System.out.println("Print the Id inside Data base generate :"+mSchedule_bean.get_id());
								System.out.println("Print the Name Of the Schedular :"+mSchedule_bean.get_memo());
								schedule_bean.set_status(String.valueOf(mSchedule_bean.get_id()));
								db.addTrackerNotification(schedule_bean);
								/***************** Set Alarm Manager ********************/
								elephantList = Arrays.asList(repeatDaysStr.split(","));
								for (int i = 0; i < elephantList.size(); i++) {
									
									scheduleAlarm(""+hour,""+minute,elephantList.get(i),(Calendar) calSet.clone());
							      }
								
								

							}

							catch (Exception e) {
								e.printStackTrace();

							}
							}
							
							try
							{
								// Runs in both email cases; this branch does not call finish().
								AddTask  task = new AddTask(userId,memoStr,dateTimeStr,appNotificatStr,emailNotificatStr);
								task.execute();
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
							
						}
						
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					
				}

			}

		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the repeat-days list started from repeateDaysRl.
		if (requestCode == 1) {

			System.out.println(requestCode);
			if (resultCode == RESULT_OK) 
			{
			    try
			    {
			    	// An empty answer still replaces repeatDaysStr, which makes the next save a
			    	// one-shot alarm, but the label keeps its previous text.
			    	repeatDaysStr = data.getStringExtra("RepeatDaysStr");
			    	if(repeatDaysStr.length()>0)
			    	{
			    	  neverTxtV.setText(repeatDaysStr);	
			    	}
			    	
			    }
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    }

			}
		}
	}
	
	
	 /**
	  * Registers the alarm for one repeat day under its own request code and records the pending
	  * id on the notification row. day is a name from days, or "" for no repeat. targetCal is a
	  * fresh copy of calSet, which this call may move.
	  */
	 @SuppressLint("SimpleDateFormat")
	private void scheduleAlarm(String hourAl,String minuteAl,String day,Calendar targetCal)
		{
			/*******************  Alarm Manager trigger intent *********************************************/		
			try
			{
				Calendar calendar = Calendar.getInstance();
			    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the target minus today
			    // is the offset, made non-negative below. Example: on a Thursday (5), "Mon" gives
			    // 2 - 5 = -3, which becomes 4. An empty day leaves 0.
			    int weekday = calendar.get(Calendar.DAY_OF_WEEK);
			    // This local days counts days ahead and hides the days list field, which the code
			    // below reaches as this.days.
			    int days= 0;
			    if(day.equalsIgnoreCase("Sun"))
			      days= 1-weekday;
			    if(day.equalsIgnoreCase("Mon"))
			      days = 2-weekday;
			    if(day.equalsIgnoreCase("Tue"))
			      days = 3-weekday;
			    if(day.equalsIgnoreCase("Wed"))
			      days= 4-weekday;
			    if(day.equalsIgnoreCase("Thu"))
			      days = 5-weekday;
			    if(day.equalsIgnoreCase("Fri"))
			      days = 6-weekday;
			    if(day.equalsIgnoreCase("Sat"))
			      days = 7-weekday;

			    if (days < 0) {
			        days += 7;
			    }

	    /*
	     * Now, "days" is the number of days to wait until next wanted 
	     * day. Calculate the TimeInMillis of the target time using days.
	     */
			    calendar.add(Calendar.DAY_OF_YEAR, days);  
				
				// These dates only feed the log lines.
				SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");
		        String dayDate = sdfDateTime.format(new Date(calendar.getTimeInMillis()));
		        System.out.println("calendar dayDate "+dayDate);
		        String currentDate = sdfDateTime.format(new Date(System.currentTimeMillis()));
		        System.out.println("calendar currentDate "+currentDate);
		        
		        // Whole days between the shifted calendar and now, truncated; only printed.
		        long dayDiff = (calendar.getTimeInMillis()-System.currentTimeMillis()) / 1000 / 60 / 60 / 24;
		        System.out.println("calendar dayDiff "+dayDiff);

			     /******************** Fetch Data From Database for Notification Id ************* */
			     schedulesList = db.getTrackeSchedularNotification(memoStr);
					
					// value and notification_memo end up with the last row of the list. When the
					// list is empty they keep their previous values.
					if (schedulesList != null && schedulesList.size() > 0) {
						
						
						for (Schedule_bean cn : schedulesList) {
							value = cn.get_id();
							notification_memo = cn.get_memo();
							
						}
					}
			      
			      Schedule_bean schedule_bean = new Schedule_bean();			     
			      Intent intent = new Intent(getBaseContext(),SchedularRecevier.class);  
			      // The receiver gets the notification row id and the memo as extras.
			      intent.putExtra("nameId", value);
			      intent.putExtra("notification_memo_detail", notification_memo);
			      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 
				  // getBroadcast returns an existing PendingIntent when the request code and intent
				  // match, and extras do not count in that match, so each alarm needs its own code:
				  // the save's pending id times 8 plus the day's number (1 Sunday to 7 Saturday, 0
				  // without a repeat day). The list and the editor cancel all eight codes.
				  int pendinIntentId = Integer.parseInt(pandingIntentUniqueId);
				  System.out.println("Print Tracker Schedular Pending Intent Id : "+pendinIntentId);
			      // Example: pending id 1500 and day "Wed" (index 3) give 1500 * 8 + 4 = 12004.
			      // Day "" has index -1 and gives 12000. With flags 0, a matching code returns the
			      // existing PendingIntent.
			      pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), pendinIntentId * 8 + this.days.indexOf(day) + 1, intent, 0);
			      
			     
			      // Stores the pending id on the notification row whose id is value, so that row
			      // records which PendingIntents belong to it.
			      schedule_bean.set_pending_id(pendinIntentId);
			      schedule_bean.set_id(value);
			      System.out.println("Print Schedular Pending Intent Id : "+pendinIntentId);
			      // Writes the pending id onto the notification row with id value; the editor
			      // reads it from there to cancel these alarms.
			      db.updateTrackerScheduleNotification(schedule_bean);
			      
			      // Get the AlarmManager service
			     alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			     
			     // Only the one empty element of no repeat days sets a single one-shot alarm at
			     // targetCal. Every weekday, today's too, goes through forday as a weekly alarm.
			     if(days == 0 && !this.days.contains(day))
			     {
			    	 System.out.println("Alarm Notification calendar dayDiff "+dayDiff);
			    	 // targetCal is a copy of calSet, which onTimeSet assigns from the picked or the
			    	 // prefilled time.
			    	 alarmManager.set(AlarmManager.RTC_WAKEUP,targetCal.getTimeInMillis(), pendingIntent);
			     }
			     else
			     {
			    	 System.out.println("calendar dayDiff "+dayDiff);

					 // Stores the whole repeat string again on each weekday call.
					 Pro90PreferenceUtils.saveRepeatDays(this, repeatDaysStr);
					     System.out.println("Repeat Days : "+repeatDaysStr+" hr_of_day : "+hr_of_day+"min : "+min); 	 
					      // Maps the day name to the Calendar weekday constant that forday
					      // expects.
					      if(day.equalsIgnoreCase("Mon")){
								  forday(Calendar.MONDAY,targetCal);
								  
								  System.out.println("Mon Alarm Notification--------------->>>>"+value);
							  }
							  else if (day.equalsIgnoreCase("Tue")) {
								  forday(Calendar.TUESDAY,targetCal);

								 
								  System.out.println("Tue Alarm Notification--------------->>>>"+value);
							  }
							  else if (day.equalsIgnoreCase("Wed")) {
								  forday(Calendar.WEDNESDAY,targetCal);
								 
								  System.out.println("Wed Alarm Notification--------------->>>>"+value);
							  }
							  else if (day.equalsIgnoreCase("Thu")) {
								  forday(Calendar.THURSDAY,targetCal);
								 
								  System.out.println("Thu Alarm Notification--------------->>>>"+value);
							  }
							  else if (day.equalsIgnoreCase("Fri")) {

								  forday(Calendar.FRIDAY,targetCal);
								 
								  System.out.println(" Fri Alarm Notification--------------->>>>"+value);
							  }
							  else if (day.equalsIgnoreCase("Sat")) {
								  forday(Calendar.SATURDAY,targetCal);
								 
								  System.out.println("Sat Alarm Notification--------------->>>>"+value);
							  }
						      else if (day.equalsIgnoreCase("Sun")) {
								  
								  forday(Calendar.SUNDAY,targetCal);
								  
								  System.out.println("Sun Alarm Notification--------------->>>>"+value);
							  }
			     }
			      
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			}
		
		
	 /**
	  * Id of the notification row found in scheduleAlarm. It is sent as the "nameId" extra and
	  * used as the row to update with the pending id. It stays 0 until a lookup finds a row.
	  */
	 int value = 0;
	 private String notification_memo = "";
	 
	 
	 	
	    
	 /**
	  * Moves targetCal to the given weekday, pushing it a week ahead if that lands before now,
	  * then sets the picked hour and minute. targetCal is this day's own copy of calSet.
	  */
	 public void forday(int week,Calendar targetCal)
	 {
		
		 // Setting DAY_OF_WEEK moves within the calendar's current week, so the result can fall
		 // before now. Example: now is Wednesday 10:00 and 9:00 is picked, so calSet is Thursday
		 // 9:00. "Mon" lands on Monday of that week, which is past, so the branch below moves it
		 // to next Monday 9:00.
		 targetCal.set(Calendar.DAY_OF_WEEK, week);
	     // getDate returns the day of the month; it is used only in these log lines.
	     int selecteDate=targetCal.getTime().getDate();
	     System.out.println("Print Selected Date : "+selecteDate);
	     
	     Calendar calender = Calendar.getInstance();
	     int currentDate = calender.getTime().getDate();
	     System.out.println("Print current Date : "+currentDate);
	     System.out.println("Is futureCal after now ? : " + targetCal.after(calender));
	     System.out.println("Is futureCal before now ? : " + targetCal.before(calender));
	    // targetCal already carries the picked time from calSet, so the comparison uses the real
	    // alarm moment.
	    if(targetCal.before(calender)) //its in the past, so add 7 days
	    {
	    	targetCal.add(Calendar.DAY_OF_MONTH, 7);
	    	// hr_of_day and min come from the time picker or the prefilled time. They are 0 until
	    	// either sets them.
	    	targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			targetCal.set(Calendar.MINUTE, min);
			targetCal.set(Calendar.SECOND, 0);
			targetCal.set(Calendar.MILLISECOND, 0);
			System.out.println("Print before Date : "+targetCal.getTime().getDate());
			// After the first trigger the broadcast repeats every week.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
	    } 
	    else if(targetCal.after(calender))
	    {
	    	
			 targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			 targetCal.set(Calendar.MINUTE, min);
			 targetCal.set(Calendar.SECOND, 0);
			 targetCal.set(Calendar.MILLISECOND, 0);
			 System.out.println("Print after Date : "+targetCal.getTime().getDate());
			 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
	        		targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
	    }
	    else if(targetCal.equals(calender))
	    {
	    	 targetCal.set(Calendar.HOUR_OF_DAY, hr_of_day);
			 targetCal.set(Calendar.MINUTE, min);
			 targetCal.set(Calendar.SECOND, 0);
			 targetCal.set(Calendar.MILLISECOND, 0);
			 System.out.println("Print after Date : "+targetCal.getTime().getDate());
			 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
	        		targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
	    }
	 }

	/**
	 * Returns the last dialog built by openTimePickerDialog for TIME_DIALOG_ID, and null for any
	 * other id.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog=null;
		switch (id) {
		case TIME_DIALOG_ID:
			dialog=timePickerDialog;
			break;
		}

		return dialog;
	}

	/**
	 * is24r chooses 24-hour display. The picker starts at the current time, not at the time shown
	 * on the button.
	 */
	private void openTimePickerDialog(boolean is24r) {
		Calendar calendar = Calendar.getInstance();
		
		timePickerDialog = new TimePickerDialog(
				TrackerAddScheduleActivity.this,
				timePickerListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), is24r);
		timePickerDialog.setTitle("Set Alarm");
		timePickerDialog.show();
	}

	/**
	 * Called by the dialog, and once from onCreate with a null view for a prefilled time, so the
	 * view parameter is not read. It sets hr_of_day, min and calSet together and writes the button
	 * text.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			
			/*************** Calendar Instance **********************/
		Calendar calNow = Calendar.getInstance();
		calSet = (Calendar) calNow.clone();
		
		hr_of_day = hourOfDay;
		min = minute;
		
		 calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
		 calSet.set(Calendar.MINUTE, minute);
		 calSet.set(Calendar.SECOND, 0);
		 calSet.set(Calendar.MILLISECOND, 0);
		
		/*************** Calendar Instance end **********************/
			updateTime(hourOfDay, minute); 
			// Example: at 14:30, picking 9:00 gives today 9:00, which is not after now, so calSet
			// moves to tomorrow 9:00. Picking the current minute also moves it, because its
			// seconds are zeroed.
			if (calSet.compareTo(calNow) <= 0) {
			  //Today Set time passed, count to tomorrow
			  calSet.add(Calendar.DATE, 1);
			  }
			
		}
	};
	

	/**
	 * Pads values below 10 with one zero: 7 gives "07", and 12 stays "12".
	 */
	private static String utilTime(int value) {
		if (value < 10)
			return "0" + String.valueOf(value);
		else
			return String.valueOf(value);
	}

	/**
	 * Converts a 0 to 23 hour to 12-hour text: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM.
	 * Minutes are padded and hours are not, so 9 and 5 give "9:05 AM", the form that onCreate
	 * parses.
	 */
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

		String aTime = hours + ":" + minutes + " " + timeSet;

		dateTimeBtn.setText(aTime);
		
	}

	
	/**
	 * Sends the schedule to the server off the main thread. The values come in through the
	 * constructor, not through execute().
	 */
	class AddTask extends AsyncTask< String, Void ,ArrayList<ScheduleItem> > 
	{
		ProgressDialog progressDialog;
		String userId, memoStr, dateTimeStr,appNotificatStr,emailNotificatStr ;
		
		public AddTask(String userId, String memoStr, String dateTimeStr,
				String appNotificatStr, String emailNotificatStr) 
		{
			this.userId = userId;
			this.memoStr = memoStr;
			this.dateTimeStr = dateTimeStr;
			this.appNotificatStr = appNotificatStr;
			this.emailNotificatStr = emailNotificatStr;
		}

		

		public void onPreExecute() 
		{
		}

		public ArrayList<ScheduleItem> doInBackground(String... params) 
		{
		
		// Mind the argument order: date and time come before the memo, and email comes before app.
		return Pro90DParsing.addSchedule(userId, dateTimeStr, memoStr, emailNotificatStr, appNotificatStr);
		}

		public void onPostExecute(ArrayList<ScheduleItem> result) 
		{
			
			try{
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TrackerAddScheduleActivity.this);
				// set dialog message
				alertDialogBuilder.setMessage("Your Scheduler is saved").setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
							}
						});			
	 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
	 
				// show it
				alertDialog.show();
				// The server's id is taken from the first item. An empty or null result throws
				// here and is caught, after the dialog has already been shown.
				Pro90PreferenceUtils.saveScheduleId(TrackerAddScheduleActivity.this, result.get(0).getScheduleId());
				// The local schedule row (none with email alone) keeps the server's id in its
				// status, so the list deletes and the editor updates this schedule on the server.
				Schedule_bean saved = db.getAddTrackerSchedule(pandingIntentUniqueId);
				if (saved != null) {
					saved.set_status(result.get(0).getScheduleId());
					db.updateTrackerSchedule(saved);
				}
				
			}catch(Exception e)
			{
				e.printStackTrace();
			}
				}
		
	}
	
	
}
