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

/**
 * Lists the stored schedules and lets the user add one, open one for editing, or delete one.
 * Deleting also cancels the schedule's pending alarm and asks the server to remove it.
 */
public class SchedulersActivity extends Activity implements View.OnClickListener {
	private DatabaseHandler dbObj;
	LinearLayout backBtn;
	SchedulersAdapter schedulersAdapter;
	List<Schedule_bean> schedulesList;
	private List<Schedule_bean> notification_SchedulesList;
	private ListView mListView;
	private ImageView mAddSchedulerBtn;
	static final int RQS_1 = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scheduler_activity);
		mListView = (ListView) findViewById(R.id.scheduler_page_listV);
		mAddSchedulerBtn = (ImageView) findViewById(R.id.scheduler_addbutton);
		backBtn = (LinearLayout) findViewById(R.id.schedular_ll);
		mAddSchedulerBtn.setOnClickListener(this);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		dbObj = new DatabaseHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The list is reloaded on every resume, so schedules added or edited in other screens
			// show up on return. The adapter is replaced only when at least one schedule exists.
			// With an empty result, whatever adapter was already set stays in place.
			schedulesList = dbObj.getAllSchedule();
			if (schedulesList.size() > 0) {
				Collections.sort(schedulesList, byDate);
				schedulersAdapter = new SchedulersAdapter(schedulesList);
				mListView.setAdapter(schedulersAdapter);
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onClick(View v) {
		if (v == mAddSchedulerBtn) {
			Intent i = new Intent(SchedulersActivity.this,
					AddScheduleActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Orders schedules by clock time, later times first. Only hour, minute and AM/PM are parsed
	 * from the stored string. "09:30 PM" therefore sorts ahead of "11:15 AM" whatever calendar day
	 * either belongs to. One formatter instance is shared by every comparison. A date left unparsed
	 * by a time that does not match counts as midnight, so the list still loads.
	 */
	static final Comparator<Schedule_bean> byDate = new Comparator<Schedule_bean>() {
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);

		@Override
		public int compare(Schedule_bean ord1, Schedule_bean ord2) {
			Date d1 = new Date(0);
			Date d2 = new Date(0);
			try {
				d1 = sdf.parse(ord1.get_schedule_date_time());
				d2 = sdf.parse(ord2.get_schedule_date_time());
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (java.text.ParseException e) {
				e.printStackTrace();
			}

			// A larger millisecond value means a later time of day, which is placed first.
			return d2.compareTo(d1); // descending, equal times equal
		}
	};

	/**
	 * Backs the list with the sorted schedules. The item id is the row position, not the schedule
	 * id.
	 */
	class SchedulersAdapter extends BaseAdapter {
		List<Schedule_bean> schedulerList;

		public SchedulersAdapter(List<Schedule_bean> schedulerList) {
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ContactsViewHolder holder;
			// Rows are recycled. The holder is built once per inflated row and found again through
			// the view tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.scheduler_list_item, null);
				holder = new ContactsViewHolder();
				holder.memoTxt = (TextView) convertView
						.findViewById(R.id.scheduluer_memotextView);
				holder.timeTxt = (TextView) convertView
						.findViewById(R.id.scheduluer_timetextView);
				holder.delete = (Button) convertView
						.findViewById(R.id.scheduler_deletebutton);
				holder.row_LL = (LinearLayout) convertView
						.findViewById(R.id.scheduluer_item_row);

				convertView.setTag(holder);
			} else {
				holder = (ContactsViewHolder) convertView.getTag();
			}

			System.out.println("Print the Name of the Schedular in List  :"
					+ schedulerList.get(position).get_memo());
			System.out.println("Print the Id of the Schedular in List  :"
					+ schedulerList.get(position).get_id());

			// A memo stored as the text "null" hides the memo field instead of showing that text.
			// A recycled row shows it again for any other memo.
			if (!schedulerList.get(position).get_memo()
					.equalsIgnoreCase("null")
					&& !schedulerList.get(position).get_memo()
							.equalsIgnoreCase("null")) {
				holder.memoTxt.setText(schedulerList.get(position).get_memo());
				holder.memoTxt.setVisibility(View.VISIBLE);
			} else {
				holder.memoTxt.setVisibility(View.GONE);
			}
			if (!schedulerList.get(position).get_schedule_date_time()
					.equalsIgnoreCase("null")
					&& !schedulerList.get(position).get_schedule_date_time()
							.equalsIgnoreCase("null")) {
				holder.timeTxt.setText(schedulerList.get(position)
						.get_schedule_date_time());
				holder.timeTxt.setVisibility(View.VISIBLE);
			} else {
				holder.timeTxt.setVisibility(View.GONE);
			}

			// The schedule id is written onto the button each time the row is bound. The click
			// handler reads it from the tag, so it gets the schedule now shown in that row.
			holder.delete.setTag(schedulerList.get(position)
					.get_id());
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int tag = (Integer) v.getTag();
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							SchedulersActivity.this);
					// set dialog message
					alertDialogBuilder
							.setMessage(
									"Are you sure that you want to delete this Schedule")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// if this button is clicked, delete
											// the schedule and reload the screen
											try {
												System.out
														.println("Print the Id in List Row Click Time :"
																+ tag);
												// The schedule is read again by id to get the
												// request code its alarm was registered with.
												final Schedule_bean mmSchedule_bean = dbObj
														.getNotificationSchedular(tag);
												System.out
														.println("Print the Pending Intent Id  delete time :"
																+ mmSchedule_bean
																		.get_pending_id());
												// Cancelling only matches if the PendingIntent has
												// the same receiver and the same request code used
												// when the alarm was set: the pending id times 8
												// plus a day's number (0 to 7).
												for (int d = 0; d < 8; d++) {
													// This Intent Will open the
													// Broadcast Receiver
													Intent intent = new Intent(
															getBaseContext(),
															MyReceiver.class);
													// This Will Cancel the Existing
													// Notification
													PendingIntent pendingIntent = PendingIntent
															.getBroadcast(
																	getBaseContext(),
																	mmSchedule_bean
																			.get_pending_id() * 8 + d,
																	intent, 0);
													AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
													alarmManager
															.cancel(pendingIntent);
												}
												// The local row is removed after its alarm has been
												// cancelled.
												dbObj.deleteSchedule(schedulerList
														.get(position));

												// The server delete runs in the background with the
												// server's schedule id kept in the row's status and
												// the user id held in preferences. Its result is not
												// checked here.
												new deleteSchedulTask()
														.execute(schedulerList.get(position).get_status());

												// Restarts this screen with its own intent, with
												// transitions switched off on both sides of
												// finish(). The list then reloads without an
												// animation.
												Intent intent1 = getIntent();
												overridePendingTransition(0, 0);
												finish();
												overridePendingTransition(0, 0);
												startActivity(intent1);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// if this button is clicked, just
											// close
											// the dialog box and do nothing
											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show it
					alertDialog.show();
				}

			});
			// Tapping a row opens the editor with the schedule id and its status turned into a
			// string.
			holder.row_LL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(SchedulersActivity.this,
							EditScheduleActivity.class);
					i.putExtra("schedule_id", schedulesList.get(position)
							.get_id());
					i.putExtra("schedule_status",
							schedulesList.get(position).get_status() + "");
					startActivity(i);
				}
			});
			return convertView;
		}

	}

	class ContactsViewHolder {
		TextView memoTxt;
		TextView timeTxt;
		Button delete;
		LinearLayout row_LL;

	}

	/**
	 * Sends the delete request off the UI thread. Nothing is shown before or after it.
	 */
	private class deleteSchedulTask extends
			AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... arg0) {
			String status = Pro90DParsing.deleteSchedule(
					arg0[0],
					Pro90PreferenceUtils.getUserId(SchedulersActivity.this));

			return status;

		}

		@Override
		protected void onPostExecute(String result) {

		}
	}
}
