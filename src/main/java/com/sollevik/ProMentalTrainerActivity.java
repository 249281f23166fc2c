/*
 * Shows the signed-in user's mental trainer items in a list and opens a detail screen for the row
 * the user taps. onCreate sets up the shared list layout, the back row and the row click handler,
 * then starts a background task that fetches items from Pro90DParsing using the user id saved in
 * preferences. When the task returns a non-empty list, that list becomes mentalItemlist and is
 * also wrapped by an MTAdapter. The click handler and the adapter therefore read the same list, so
 * a tapped row's position is a valid index into mentalItemlist.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.bean.MentalTrainerItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

import java.util.ArrayList;

public class ProMentalTrainerActivity extends Activity{
	/**
	 * Replaced by the fetched list in onPostExecute. The click handler indexes it by row position,
	 * so it must stay the same list the adapter displays.
	 */
	ArrayList<MentalTrainerItem> mentalItemlist = new ArrayList<MentalTrainerItem>();
	MTAdapter adapter;
	private ListView mtList;
	private TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list);
		
		mtList = (ListView) findViewById(R.id.abc_list_view);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		// The leading spaces and the left padding below together push the title to the right
		// inside the layout that this screen shares with other list screens.
		title.setText("      Mental Trainer");
		title.setPadding(30, 0, 0, 0);
		LinearLayout back = (LinearLayout) findViewById(R.id.basic_course_ll);
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		
		// The click listener is attached after this call, but that is fine. onPostExecute runs on
		// the UI thread only after onCreate returns, so no rows exist before the listener is set.
		new MentalTrainerTaskAsync().execute();
		
		mtList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// arg2 is the row position. The list has no header views, so the position is the
				// index of the tapped item in mentalItemlist.
				startActivity(new Intent(ProMentalTrainerActivity.this, MentalDetailActivity.class)
				.putExtra("mtVideoId", mentalItemlist.get(arg2).getId())
				.putExtra("mtTitle", mentalItemlist.get(arg2).getTitle()));
				
			}
		});


	}

	public class MentalTrainerTaskAsync extends AsyncTask<Void, String, ArrayList<MentalTrainerItem>>{

		ProgressDialog progressDialog;
		@Override
		public void onPreExecute() {
			// Shown on the UI thread before the fetch starts and dismissed in onPostExecute.
			progressDialog = ProgressDialog.show(ProMentalTrainerActivity.this, "Loading", "Please Wait...");
		}


		@Override
		protected ArrayList<MentalTrainerItem> doInBackground(Void... params) {
			// Runs off the UI thread. It reads the saved user id and returns whatever list the
			// parser builds for it.
			return Pro90DParsing.mentalTrainer(Pro90PreferenceUtils.getUserId(ProMentalTrainerActivity.this));
		}

		@Override
		protected void onPostExecute(ArrayList<MentalTrainerItem> result) {
			super.onPostExecute(result);

			try {
				// An empty result sets no adapter, so the list stays blank and the initial empty
				// mentalItemlist is kept. A null result throws here, and the catch below prints
				// the exception.
				if( result.size()> 0){
					System.out.println("Anno Size=============>"+result.size());
					mentalItemlist = result;
					adapter = new MTAdapter(ProMentalTrainerActivity.this, result);
					mtList.setAdapter(adapter);

				}
				progressDialog.cancel();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class MTAdapter extends BaseAdapter {

		private ArrayList<MentalTrainerItem> listData;
		private LayoutInflater layoutInflater;
		private Context context;

		/**
		 * Keeps a reference to the caller's list rather than a copy. getCount, getItem and getView
		 * all read that list directly.
		 */
		public MTAdapter(Context context, ArrayList<MentalTrainerItem> result) {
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
			// The row id is simply the position, since the items expose no id to the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {	
				// A new row is inflated only when there is no view to recycle. Its views are
				// cached in a ViewHolder stored as the tag, so reused rows skip the findViewById
				// lookups.
				convertView = layoutInflater.inflate(R.layout.pro_announcement_notelist_list_row, null);
				holder = new ViewHolder();
				holder.annuTitle = (TextView) convertView.findViewById(R.id.announcment_notice_txt_title);
				holder.annuDiscription = (TextView) convertView.findViewById(R.id.announcment_notice_txt_discription);
				holder.date = (TextView) convertView.findViewById(R.id.announcment_notice_txt_date);
				holder.annuShow = (Button) convertView.findViewById(R.id.announcment_notice_btn_next);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
			holder.annuTitle.setText(listData.get(position).getTitle());
			holder.annuDiscription.setText(listData.get(position).getDiscription());
			// Set visible on every bind so the date shows no matter what state the inflated or
			// recycled row view was in.
			holder.date.setVisibility(android.view.View.VISIBLE);
			holder.date.setText(listData.get(position).getDate());
			
			
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}
		class ViewHolder {
			TextView annuTitle, annuDiscription, date;
			Button annuShow;
		}

	}




}
