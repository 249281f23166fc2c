/*
 * Lists the items of one mental-training video entry. onCreate reads the video id and title from
 * the intent and sets up the shared image loader. If the network is available, it starts
 * MTDetailAsync, which fetches the items for the stored user id and that video id off the UI
 * thread. The fetched list goes to MentalDetailAdapter. Each row shows a title, a description and
 * a thumbnail, plus Watch and Listen buttons that open the player activities with the item's URL,
 * title and description. The adapter reads imageLoader and options from the enclosing activity, so
 * both must be set before the list fills.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sollevik.bean.ABCourseItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class MentalDetailActivity extends Activity {

	private ListView mtDeatailList;
	private MentalDetailAdapter adapter;
	String videoId;
	LinearLayout back;
	ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_abc_course_list);
		mtDeatailList = (ListView) findViewById(R.id.abc_list_view);
		back = (LinearLayout) findViewById(R.id.basic_course_ll);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// ImageLoader is a process-wide singleton; init configures it with default settings built
		// from this context.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(MentalDetailActivity.this));

		// Rows with an empty thumbnail URI show the launcher icon, cacheOnDisc keeps downloaded
		// images on disk, and IN_SAMPLE_INT scales images down by integer subsampling while
		// decoding.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher)
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// Both extras must be non-empty. If either is missing, videoId stays null and the layout's
		// default title is kept, yet the fetch below still runs.
		if (!ProUtils.isEmptyString(getIntent().getStringExtra("mtVideoId"))
				&& !ProUtils.isEmptyString(getIntent().getStringExtra("mtTitle"))) {
			videoId = getIntent().getStringExtra("mtVideoId");
			TextView title = (TextView) findViewById(R.id.basic_course_txt_title);
			title.setText(getIntent().getStringExtra("mtTitle"));
			title.setPadding(10, 0, 0, 0);
		}

		if (ProUtils.isNetworkAvailable(MentalDetailActivity.this)) {
			new MTDetailAsync().execute();
		} else {
			ProUtils.customDialog(MentalDetailActivity.this, "No Network found");
		}

	}

	public class MTDetailAsync extends AsyncTask<Void, String, ArrayList<ABCourseItem>> {

		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {

			progressDialog = ProgressDialog.show(MentalDetailActivity.this, "Loading", "Please Wait...");
		}

		@Override
		protected ArrayList<ABCourseItem> doInBackground(Void... params) {
			// This runs off the UI thread, and the user id comes from saved preferences.
			return Pro90DParsing.mtDetail(Pro90PreferenceUtils.getUserId(MentalDetailActivity.this), videoId);

		}

		@Override
		protected void onPostExecute(ArrayList<ABCourseItem> result) {
			super.onPostExecute(result);
			try {

				// Rows appear only when at least one item came back; an empty list leaves the
				// ListView without an adapter.
				if (result.size() > 0) {
					System.out.println("Size=============>" + result.size());
					adapter = new MentalDetailAdapter(MentalDetailActivity.this, result);
					mtDeatailList.setAdapter(adapter);

				}
				// The loading dialog is dismissed only after the list has been bound.
				progressDialog.cancel();
			} catch (Exception e) {

				e.printStackTrace();

			}
		}

	}

	/**
	 * The adapter maps positions directly to listData indices, and getItemId returns the position
	 * itself.
	 */
	public class MentalDetailAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		private ArrayList<ABCourseItem> listData;
		private Context context;

		public MentalDetailAdapter(Context context, ArrayList<ABCourseItem> listData) {
			this.listData = listData;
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
			// Rows are recycled. A new row is inflated and its views are looked up once, then kept
			// in a ViewHolder tag, and a reused row gets its holder back from that tag. Every
			// field below is therefore set on each call, which overwrites the previous item's
			// data.
			if (convertView == null) {

				convertView = layoutInflater.inflate(R.layout.pro_abc_course_list_row, null);
				holder = new ViewHolder();

				holder.abcTitle = (TextView) convertView.findViewById(R.id.abc_txt_title);
				holder.abcDiscription = (TextView) convertView.findViewById(R.id.abc_txt_discription);
				holder.abcWatch = (Button) convertView.findViewById(R.id.abc_btn_watch);
				holder.abcListen = (Button) convertView.findViewById(R.id.abc_btn_listen);
				holder.abcImage = (ImageView) convertView.findViewById(R.id.abc_image);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			try {
				holder.abcTitle.setText(listData.get(position).getTitle());
				holder.abcDiscription.setText(listData.get(position).getDiscription());
				// The image view is tagged with this item's URL, and displayImage loads the
				// thumbnail asynchronously using the shared options.
				holder.abcImage.setTag(listData.get(position).getThumbnailImage());
				imageLoader.displayImage(listData.get(position).getThumbnailImage(), holder.abcImage, options);
				Log.e("Thumbnail Image : ", listData.get(position).getThumbnailImage());
				// A URL equal to the bare upload folder means the item has no video
				holder.abcWatch.setTag(position);
				String mtVideoUrl = "http://www.app-host.example/uploads/videos/";
				// Example: an item whose video URL is exactly the folder path, in any letter case,
				// gets a grey, disabled Watch button. Any other URL enables the button and
				// attaches a listener.
				if (listData.get(position).getVideoUrl().equalsIgnoreCase(mtVideoUrl)) {
					holder.abcWatch.setEnabled(false);
					holder.abcWatch.setBackgroundResource(R.drawable.watch_grey);
				} else {
					holder.abcWatch.setEnabled(true);
					holder.abcWatch.setBackgroundResource(R.drawable.watch);
					// The listener captures the final position, so a click opens the player for
					// this row's item.
					holder.abcWatch.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Log.e("Video Url Image : ", listData.get(position).getVideoUrl());
							// The item's video URL, title and description are passed as extras to
							// the video player.
							startActivity(new Intent(MentalDetailActivity.this, ProABCWatchActivity.class)
									.putExtra("videoMTUrl", listData.get(position).getVideoUrl())
									.putExtra("videoMTTitle", listData.get(position).getTitle())
									.putExtra("videoMTDiscription", listData.get(position).getDiscription()));

						}
					});
				}
				// A URL equal to the bare upload folder means the item has no audio
				String mtAudioUrl = "http://www.app-host.example/uploads/audio/";
				holder.abcListen.setTag(position);

				// Audio follows the same rule: a URL equal to the folder path disables Listen and
				// gives it the grey watch drawable.
				if (listData.get(position).getAudioUrl().equalsIgnoreCase(mtAudioUrl)) {
					holder.abcListen.setEnabled(false);
					holder.abcListen.setBackgroundResource(R.drawable.watch_grey);
				} else {
					holder.abcListen.setEnabled(true);
					holder.abcListen.setBackgroundResource(R.drawable.listen);
					holder.abcListen.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// The item's audio URL, title and description are passed as extras to
							// the audio player.
							startActivity(new Intent(MentalDetailActivity.this, ProABCListenActivity.class)
									.putExtra("audioMTUrl", listData.get(position).getAudioUrl())
									.putExtra("audioMTTitle", listData.get(position).getTitle())
									.putExtra("audioMTDiscription", listData.get(position).getDiscription()));

						}
					});
				}

			} catch (Exception e) {
				// Any exception while binding is printed, and the row is still returned, possibly
				// only partly filled.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * The holder caches a row's child views so that getView does not look them up again on
		 * each bind.
		 */
		class ViewHolder {
			TextView abcTitle;
			TextView abcDiscription;
			Button abcWatch;
			Button abcListen;
			ImageView abcImage;
		}

	}

}
