/*
 * Lists the saved user's notifications and sends each tap to a detail or web screen, depending on
 * whether the notification has a URL. onCreate reuses the course list layout and starts the
 * background fetch only when ProUtils reports a network; otherwise it shows a dialog, and the list
 * stays empty. The task fetches items from Pro90DParsing by user id. Its onPostExecute wraps a
 * non-empty result in a NotificationtAdapter, a class nested inside the task. When a row is bound,
 * the adapter attaches a row click handler that opens AnnouncmentDetailActivity. If the
 * notification has a URL, it also shows a Show button that opens WebViewActivity, and the Intent
 * extra keys differ between the two cases.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevik.bean.NotificationItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class ProNotificationCenterActivity extends Activity{
	ArrayList<NotificationItem> notificationListItem = new ArrayList<NotificationItem>();
	/**
	 * The adapter type is nested inside the task class, so it can only be created from a task
	 * instance. onPostExecute does this through its implicit enclosing instance.
	 */
	private NotificationTaskAsync.NotificationtAdapter adapter;
	private ListView notificationList;
	TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list);

		notificationList = (ListView) findViewById(R.id.abc_list_view);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		title.setText("     Notification Center");
		title.setTextSize(25);
		// The network check happens once, at creation. Without a network no task runs, so no
		// adapter is ever set and the list stays blank.
		if(ProUtils.isNetworkAvailable(this)){
			new NotificationTaskAsync().execute();
		}
		else{
			ProUtils.customDialog(ProNotificationCenterActivity.this, "No Network found");
		}
		LinearLayout back = (LinearLayout) findViewById(R.id.basic_course_ll);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		

	} 

	public class NotificationTaskAsync extends AsyncTask<Void, String, ArrayList<NotificationItem>>{

		ProgressDialog progressDialog;
		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProNotificationCenterActivity.this, "Loading", "Please Wait");
		}

		@Override
		protected ArrayList<NotificationItem> doInBackground(Void... params) {

			// Runs off the UI thread and returns the parser's list for the user id saved in
			// preferences.
			return Pro90DParsing.notification(Pro90PreferenceUtils.getUserId(ProNotificationCenterActivity.this));
		}

		@Override
		protected void onPostExecute(ArrayList<NotificationItem> result) {
			super.onPostExecute(result);

			// An empty result leaves the list without an adapter. In both cases the progress
			// dialog is cancelled afterwards.
			if( result.size()> 0){
				System.out.println("Anno Size=============>"+result.size());
				notificationListItem = result;
				adapter = new NotificationtAdapter(ProNotificationCenterActivity.this, result);
				notificationList.setAdapter(adapter);
			}
			progressDialog.cancel();

		}
		/**
		 * A non-static inner class of the task. Its click handlers reach startActivity through the
		 * enclosing activity instance.
		 */
		public  class NotificationtAdapter extends BaseAdapter {

			private ArrayList<NotificationItem> listData;
			private LayoutInflater layoutInflater;
			private Context context;

			public NotificationtAdapter(Context context, ArrayList<NotificationItem> result) {
				listData = result;
				this.context=context;
				layoutInflater = LayoutInflater.from(context);

			}

			@Override
			public int getCount() {
				return listData.size();
			}

			@Override
			public Object getItem(int position) {
				return listData.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				if (convertView == null) {	
					convertView = layoutInflater.inflate(R.layout.pro_notification_row, null);
					holder = new ViewHolder();
					holder.annuTitle = (TextView) convertView.findViewById(R.id.pro_notification_row_titletxtv);
					holder.annuShow = (Button) convertView.findViewById(R.id.pro_notification_row_watchBtn);
					holder.announcmentHolder = (RelativeLayout) convertView.findViewById(R.id.pro_notification_row_main);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				try {
					holder.annuTitle.setText(listData.get(position).getMesssage());

					// The extras differ by case. When ProUtils.isEmptyString reports the URL
					// empty, the detail screen gets only "notificationTitle". Otherwise it gets
					// "notificationURL" and "notificationTitle1". The receiving screen has to
					// check which keys are present.
					if(ProUtils.isEmptyString(listData.get(position).getUrl())){
						holder.announcmentHolder.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								startActivity(new Intent(ProNotificationCenterActivity.this, AnnouncmentDetailActivity.class)
								.putExtra("notificationTitle", listData.get(position).getMesssage())
								);
							}
						});
					}
					else
					{
						holder.announcmentHolder.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								startActivity(new Intent(ProNotificationCenterActivity.this, AnnouncmentDetailActivity.class)
								.putExtra("notificationURL", listData.get(position).getUrl())
								.putExtra("notificationTitle1", listData.get(position).getMesssage())
								);
							}
						});

					}

					// Visibility is set in both branches because row views are recycled. Without
					// the GONE branch, a row reused from a notification that had a URL would keep
					// showing its Show button.
					if(ProUtils.isEmptyString(listData.get(position).getUrl())){
						holder.annuShow.setVisibility(android.view.View.GONE);
					}
					else
					{
						holder.annuShow.setVisibility(android.view.View.VISIBLE);
						holder.annuShow.setText("Show");
						holder.annuShow.setTextSize(16);
						holder.annuShow.setGravity(Gravity.CENTER);
						// Sends the same two extras as the row click in the URL case, but to
						// WebViewActivity instead of the detail screen.
						holder.annuShow.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								System.out.println("Print Notification Center URL : "+listData.get(position).getUrl());
								startActivity(new Intent(ProNotificationCenterActivity.this,WebViewActivity.class)
								.putExtra("notificationURL", listData.get(position).getUrl())
								.putExtra("notificationTitle1", listData.get(position).getMesssage())
								);
							}
						});
					}

				} 
				catch (Exception e) {
					e.printStackTrace();
				}

				return convertView;
			}
			/**
			 * Caches the title text, the Show button and the clickable row container of one
			 * inflated row.
			 */
			class ViewHolder {
				TextView annuTitle;
				Button annuShow;
				RelativeLayout announcmentHolder;

			}
		}
	}
}
