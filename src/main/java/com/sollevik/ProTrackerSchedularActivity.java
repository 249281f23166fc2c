/*
 * Lists the saved tracker schedules, sorted by time of day, and handles adding, editing and
 * deleting them. onResume reloads the schedules from the local database on every visit, so changes
 * made in the add and edit screens appear on return. Deleting a row cancels its alarms, removes
 * the local row, and starts a background server delete. The activity then restarts itself so the
 * list is rebuilt from the database.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.bean.Schedule_bean;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProTrackerSchedularActivity extends Activity implements OnClickListener{
	List<Schedule_bean> schedulesList;
	LinearLayout backBtn;
	private ImageView mAddSchedulerBtn;
	private DatabaseHandler dbObj;
	private ListView mListView;
	SchedulersAdapter schedulersAdapter;
	/**
	 * Not read anywhere in this class.
	 */
	static final int RQS_1 = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scheduler_activity);
		mListView = (ListView) findViewById(R.id.scheduler_page_listV);
		mAddSchedulerBtn = (ImageView) findViewById(R.id.scheduler_addbutton);
		backBtn = (LinearLayout)findViewById(R.id.schedular_ll);
		mAddSchedulerBtn.setOnClickListener(this);
		backBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		dbObj = new DatabaseHandler(this);

	}



    @Override
    protected void onResume() {
        super.onResume();
        try {
			// A null result throws inside the try and is only printed.
			schedulesList = dbObj.getAllTrackerSchedule();
			// When no schedules remain, no new adapter is set; the list shows nothing on a fresh
			// instance, such as the one started after a delete.
			if(schedulesList.size()>0)
			{
			// The list is sorted in place, and the adapter wraps this same object, so the row
			// click below and the adapter see the same order.
			Collections.sort(schedulesList, byDate);
			schedulersAdapter = new SchedulersAdapter(schedulesList);
			mListView.setAdapter(schedulersAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Only the add button is registered with this listener; the other views use their own
     * anonymous listeners.
     */
    @Override
	public void onClick(View v) {
		if(v == mAddSchedulerBtn){
			Intent i = new Intent(ProTrackerSchedularActivity.this, TrackerAddScheduleActivity.class);
			startActivity(i);
		}
		
	}







	class SchedulersAdapter extends BaseAdapter{
		List<Schedule_bean> schedulerList;
		public SchedulersAdapter(List<Schedule_bean> schedulerList){
			this.schedulerList = schedulerList;
		}
		@Override
		public int getCount() {
			return schedulerList.size();
		}
		@Override
		public Schedule_bean getItem(int position) {
			return schedulerList.get(position);
			
		}
		@Override
		public long getItemId(int position) {
			// The list position doubles as the item id, since rows are not keyed by database id.
			return position;
			
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			 ContactsViewHolder holder;
			 // A recycled row reuses its holder from the tag; every field is set again below, so
			 // nothing from a previous row remains.
			 if (convertView == null) {
				 convertView = getLayoutInflater().inflate(R.layout.scheduler_list_item, null);
				 holder = new ContactsViewHolder();
				 holder.memoTxt = (TextView) convertView.findViewById(R.id.scheduluer_memotextView);
				 holder.timeTxt = (TextView) convertView.findViewById(R.id.scheduluer_timetextView);
				 holder.delete = (Button) convertView.findViewById(R.id.scheduler_deletebutton);
				 holder.row_LL = (LinearLayout)convertView.findViewById(R.id.scheduluer_item_row);
				 convertView.setTag(holder);
			}else {
				 holder = (ContactsViewHolder) convertView.getTag();
			}
			 // The text "null" in any letter case means no memo is stored, and the view is hidden.
			 // A recycled row shows it again.
			 if(schedulerList.get(position).get_memo().equalsIgnoreCase("null") ||schedulerList.get(position).get_memo().equalsIgnoreCase("null")){
				 holder.memoTxt.setVisibility(View.GONE); 
			 }else{
				 holder.memoTxt.setVisibility(View.VISIBLE);
				 holder.memoTxt.setText(schedulerList.get(position).get_memo()); 
			 }
			 
			 // Time follows the same rule as memo: "null" in any case hides the view, and anything
			 // else shows it.
			 if(schedulerList.get(position).get_schedule_date_time().equalsIgnoreCase("null") || schedulerList.get(position).get_schedule_date_time().equalsIgnoreCase("null")){
				 holder.timeTxt.setVisibility(View.GONE);
			 }
			 else{
				 holder.timeTxt.setVisibility(View.VISIBLE);
				 holder.timeTxt.setText(schedulerList.get(position).get_schedule_date_time());
			 }
			 
			 String pandingIntentUniqueIdStr = schedulerList.get(position).get_status();
			 System.out.println("pandingIntentUniqueIdStr "+pandingIntentUniqueIdStr);
			 // The local schedule id is kept on the button so the click handler can look up the
			 // stored pending id for that schedule.
			 holder.delete.setTag(schedulerList.get(position).get_id());
			 holder.delete.setOnClickListener(new OnClickListener() {
				@Override
				 public void onClick(View v) {
					final int tag = (Integer) v.getTag();
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProTrackerSchedularActivity.this);
					alertDialogBuilder.setMessage("Are you sure that you want to delete this Schedule").setCancelable(false)
					.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							try{
								System.out.println("Print the Id in List Row Click Time :"+tag);
								// Cancel the alarms registered for this schedule, one for each day's
								// request code (the pending id times 8 plus the day's number)
								Schedule_bean mmSchedule_bean = dbObj.getNotificationTrackerSchedular(tag);
								System.out.println("Print the Pending Intent Id  delete time :"+mmSchedule_bean.get_pending_id());
								Intent intent = new Intent(getBaseContext(), SchedularRecevier.class);
								
								AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
								for (int d = 0; d < 8; d++) {
									alarmManager.cancel(PendingIntent.getBroadcast(getBaseContext(), mmSchedule_bean.get_pending_id() * 8 + d, intent, 0));
								}
								// The local row is removed only after its alarms are cancelled,
								// because the pending id is read from that row.
								dbObj.deleteTrackerSchedule(schedulerList.get(position));

								// The server delete uses the server's schedule id kept in the
								// row's status together with the user id, not the tapped tag.
								new deleteSchedulTask().execute(schedulerList.get(position).get_status());
								
								// Restart the activity without animation to refresh the list
								Intent intent1 = getIntent();
								// Disabling the animation on both sides of finish makes the
								// restart look like a plain refresh.
								overridePendingTransition(0, 0);
								finish();
								overridePendingTransition(0, 0);
								startActivity(intent1);
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
					  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}
			});

			holder.row_LL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(ProTrackerSchedularActivity.this, TrackerEditScheduleActivity.class);
					// The edit screen receives the local id as an int and the status as a string.
					i.putExtra("schedule_id", schedulesList.get(position).get_id());
					i.putExtra("schedule_status", ""+schedulesList.get(position).get_status());
					startActivity(i);
					
				}
			});
			
			return convertView;
		}
		
		
	}
	class ContactsViewHolder {
		TextView memoTxt, timeTxt;
		Button delete;
		LinearLayout row_LL;
	}
	
	/**
	 * Only "hh:mm aa" is parsed, so the date part is ignored. For example "09:30 PM" parses to
	 * 21:30 and "08:15 AM" to 08:15. The PM entry then sorts first. A time that does not parse
	 * compares as the epoch, and equal times compare as equal.
	 */
	static final Comparator<Schedule_bean> byDate = new Comparator<Schedule_bean>()
			{
	 
		// Locale.US keeps the AM/PM markers parseable whatever the device's language is.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
	 
	 @Override
	 public int compare(Schedule_bean ord1, Schedule_bean ord2) 
	 {
		 // These epoch defaults stand in when parsing throws, so the comparator never returns an
		 // error.
		 Date d1 = new Date(0);
		 Date d2 = new Date(0);
		 try{
		 d1 = sdf.parse(ord1.get_schedule_date_time());
		 d2 = sdf.parse(ord2.get_schedule_date_time());
		 } catch (ParseException e) {
		 e.printStackTrace();
		 } catch (java.text.ParseException e) {
			 e.printStackTrace();
		 }
	//descending order
	return d2.compareTo(d1);
	 }
	 
			};
	
	/**
	 * Sends the delete to the server on a background thread; the returned status is not checked
	 * and no dialog is shown.
	 */
	private class deleteSchedulTask extends AsyncTask<String, Void, String>
	{
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
		}
		@Override 
		protected String doInBackground(String... params) {
				// params[0] is the status string passed to execute, and the user id comes from
				// preferences.
				String status = Pro90DParsing.deleteSchedule(params[0],Pro90PreferenceUtils.getUserId(ProTrackerSchedularActivity.this));
	return status;}
		@Override
		protected void onPostExecute(String result) { 
		
			}
	}
}
