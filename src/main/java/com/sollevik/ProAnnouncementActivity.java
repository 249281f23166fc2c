/*
 * Shows the signed-in user's announcements in a list. onCreate wires the views and, if a network
 * is available, starts AnnouncmentTaskAsync. That task fetches the items for the stored user id
 * off the UI thread and, when at least one comes back, stores them in annList and binds them
 * through AnnouncmentAdapter. Whether an item has a URL decides how its row opens a detail screen:
 * rows without one go through the list's item click with the title and subtitle, while rows with
 * one get their own layout click plus a Show button that opens WebViewActivity.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevik.bean.AnnounmentItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class ProAnnouncementActivity extends Activity {

	ListView AnnouncmentList;
	TextView title;
	/**
	 * Starts empty and is replaced by the fetched list in onPostExecute; the item click reads from
	 * it by position, so it must hold the same items the adapter shows.
	 */
	ArrayList<AnnounmentItem> annList = new ArrayList<AnnounmentItem>();
	private AnnouncmentAdapter adapter;
	Typeface tf;
	Typeface tf1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list);

		AnnouncmentList = (ListView) findViewById(R.id.abc_list_view);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		title.setText("      Announcements");
		LinearLayout back = (LinearLayout) findViewById(R.id.basic_course_ll);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// With no network the task never runs, so the list stays without an adapter and only the
		// dialog is shown.
		if (ProUtils.isNetworkAvailable(this)) {
			new AnnouncmentTaskAsync().execute();
		} else {
			ProUtils.customDialog(this, "No Network found");
		}

		AnnouncmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Only items with an empty URL open from the list's item click, passing annTitle
				// and annDiscription; for an item with a URL, the row layout's own listener set in
				// getView handles the tap instead.
				if (ProUtils.isEmptyString(annList.get(position).getUrl())) {
					startActivity(new Intent(ProAnnouncementActivity.this, AnnouncmentDetailActivity.class).putExtra("annTitle", annList.get(position).getTitle())
							.putExtra("annDiscription", annList.get(position).getSubtitle()));
				}

			}
		});

	}

	/**
	 * Binds AnnounmentItem entries to rows, reusing inflated rows through the ViewHolder kept in
	 * each row's tag.
	 */
	public class AnnouncmentAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<AnnounmentItem> listData;
		private LayoutInflater layoutInflater;

		public AnnouncmentAdapter(Context context, ArrayList<AnnounmentItem> result) {
			listData = result;
			this.context = context;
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
			// A new row is inflated and its four child views are looked up once; a recycled row
			// gets them back from its tag, so every field below must be reset for each position.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.pro_announcement_notelist_list_row, null);
				holder = new ViewHolder();
				holder.annuTitle = (TextView) convertView.findViewById(R.id.announcment_notice_txt_title);
				holder.annuDiscription = (TextView) convertView.findViewById(R.id.announcment_notice_txt_discription);
				holder.annuShow = (Button) convertView.findViewById(R.id.announcment_notice_btn_next);
				holder.announcmentLayout = (RelativeLayout) convertView.findViewById(R.id.announcment);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Any exception while binding is caught and ignored, so the row is still returned with
			// whatever was set before it.
			try {

				holder.annuTitle.setText(listData.get(position).getTitle());
				holder.annuDiscription.setText(listData.get(position).getSubtitle());
				holder.annuTitle.setTextColor(Color.parseColor("#4960DC"));

				// For an item with a URL, tapping the row opens the detail screen with annURL,
				// annTitle1 and annDiscription1, keys that differ from the ones the list's item
				// click sends.
				if (!ProUtils.isEmptyString(listData.get(position).getUrl())) {
					holder.announcmentLayout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							startActivity(new Intent(ProAnnouncementActivity.this, AnnouncmentDetailActivity.class).putExtra("annURL", listData.get(position).getUrl())
									.putExtra("annTitle1", annList.get(position).getTitle()).putExtra("annDiscription1", annList.get(position).getSubtitle()));
						}
					});

				} else {
					// A recycled row drops the listener of the linked row it showed before, so the
					// list's item click opens this row's detail.
					holder.announcmentLayout.setOnClickListener(null);
					holder.announcmentLayout.setClickable(false);
				}

				// Example: an item with a URL shows a Show button that opens WebViewActivity with
				// annURL and annTitle1; an item with an empty URL hides the button with GONE, so
				// it takes no space in a recycled row.
				if (!ProUtils.isEmptyString(listData.get(position).getUrl())) {
					holder.annuShow.setVisibility(View.VISIBLE);
					holder.annuShow.setText("Show");
					holder.annuShow.setTextSize(16);
					holder.annuShow.setGravity(Gravity.CENTER);
					holder.annuShow.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							startActivity(new Intent(ProAnnouncementActivity.this, WebViewActivity.class).putExtra("annURL", listData.get(position).getUrl()).putExtra("annTitle1",
									annList.get(position).getTitle()));

						}
					});
				} else {
					holder.annuShow.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
			return convertView;
		}

		class ViewHolder {

			TextView annuTitle;
			TextView annuDiscription;
			Button annuShow;
			RelativeLayout announcmentLayout;
		}

	}

	/**
	 * Loads announcements in three steps: a progress dialog in onPreExecute, the fetch in
	 * doInBackground, then binding and dismissing the dialog back on the UI thread.
	 */
	public class AnnouncmentTaskAsync extends AsyncTask<Void, String, ArrayList<AnnounmentItem>> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProAnnouncementActivity.this, "Loading", "Please Wait");
		}

		// The main async process:-
		@Override
		protected ArrayList<AnnounmentItem> doInBackground(Void... params) {

			// Fetches by the user id saved in preferences; this runs off the UI thread, so it must
			// not touch views.
			return Pro90DParsing.announcement(Pro90PreferenceUtils.getUserId(ProAnnouncementActivity.this));
		}

		@Override
		protected void onPostExecute(ArrayList<AnnounmentItem> result) {
			super.onPostExecute(result);

			// this method will be running on UI thread

			if (result.size() > 0) {
				// An empty result leaves annList and the list unchanged and only closes the
				// dialog.
				System.out.println("Anno Size=============>" + result.size());
				annList = result;
				adapter = new AnnouncmentAdapter(ProAnnouncementActivity.this, result);
				AnnouncmentList.setAdapter(adapter);
			}

			// Runs whether or not items came back, so the dialog closes in both cases.
			progressDialog.cancel();
		}
	}

}
