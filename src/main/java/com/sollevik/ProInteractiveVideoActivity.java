/*
 * Lists interactive videos for the signed-in user, each with a title, description, thumbnail and a
 * Watch button. onCreate sets up the views, the shared ImageLoader and its display options. Every
 * onResume, if a network is available, InteractiveTaskAsync fetches the list off the UI thread
 * and, when the list is not empty, stores it in InteractiveItem and binds a new
 * InteractiveAdapter. Watch opens InteractiveVideoRecordActivity with the item's video URL, title
 * and description, and coming back from it runs onResume and so a fresh fetch.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sollevik.bean.ABCourseItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class ProInteractiveVideoActivity extends Activity {
	ListView intractiveList;
	private InteractiveAdapter adapter;
	ArrayList<ABCourseItem> InteractiveItem = new ArrayList<ABCourseItem>();
	TextView title;

	ImageLoader imageLoader;
	/**
	 * Options used for every thumbnail: an item with no image URI shows the launcher icon, images
	 * are cached on disc, and they are decoded with integer subsampling.
	 */
	private DisplayImageOptions options;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_interactive_video);

		intractiveList = (ListView) findViewById(R.id.interactive_list_view);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		title.setText("Interactive Video");
		LinearLayout back = (LinearLayout) findViewById(R.id.basic_course_ll);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher).cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Fetching here rather than in onCreate reloads the list each time the screen comes back
		// into view, including after a video screen closes.
		if (ProUtils.isNetworkAvailable(this)) {
			new InteractiveTaskAsync().execute();
		} else {
			ProUtils.customDialog(this, "No Network found");
		}
	}

	/**
	 * Binds ABCourseItem entries to rows; it keeps the list it was built with, so a new fetch is
	 * shown by setting a new adapter, not by changing this one.
	 */
	public class InteractiveAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<ABCourseItem> listData;
		private LayoutInflater layoutInflater;

		public InteractiveAdapter(Context context, ArrayList<ABCourseItem> result) {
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
			// Inflation and view lookups happen only for new rows; recycled rows reuse the holder
			// from their tag, so each field is set again below for every position.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.pro_interactive_list_row, null);
				holder = new ViewHolder();
				holder.intractiveTitle = (TextView) convertView.findViewById(R.id.intractive_txt_title);
				holder.intractiveDiscription = (TextView) convertView.findViewById(R.id.intractive_txt_discription);
				holder.intractiveShow = (Button) convertView.findViewById(R.id.intractive_btn_watch);
				holder.InteravtiveImage = (ImageView) convertView.findViewById(R.id.intractive_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				holder.intractiveTitle.setText(listData.get(position).getTitle());
				holder.intractiveDiscription.setText(listData.get(position).getDiscription());
				holder.intractiveTitle.setTextColor(Color.parseColor("#4960DC"));

				// Every row shows the same Watch button, so its visibility, text and colour are
				// set the same way for each one.
				holder.intractiveShow.setVisibility(View.VISIBLE);
				holder.intractiveShow.setText("Watch");
				holder.intractiveShow.setTextSize(16);
				holder.intractiveShow.setGravity(Gravity.CENTER);
				holder.intractiveShow.setTextColor(Color.parseColor("#FFFFFF"));

				holder.intractiveShow.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The extras InteractiveURL, InteractiveTitleURL and
							// InteractiveDiscURL carry the video URL, title and description; any
							// exception while starting the activity is ignored.
							startActivity(new Intent(ProInteractiveVideoActivity.this, InteractiveVideoRecordActivity.class).putExtra("InteractiveURL", listData.get(position).getVideoUrl())
									.putExtra("InteractiveTitleURL", listData.get(position).getTitle()).putExtra("InteractiveDiscURL", listData.get(position).getDiscription()));
						} catch (Exception e) {
						}

					}
				});

				// show image
				holder.InteravtiveImage.setTag(listData.get(position).getVideothubnilImage());
				// The loader fetches the thumbnail into this row's ImageView with the shared
				// options, so a recycled row is given the new item's URL each time it is bound.
				imageLoader.displayImage(listData.get(position).getVideothubnilImage(), holder.InteravtiveImage, options);

				Log.e("Thumbnail Image : ", listData.get(position).getVideothubnilImage());

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

	}

	class ViewHolder {

		TextView intractiveTitle;
		TextView intractiveDiscription;
		Button intractiveShow;
		ImageView InteravtiveImage;
	}

	/**
	 * Shows a progress dialog, fetches on a background thread, then binds and dismisses the dialog
	 * on the UI thread.
	 */
	public class InteractiveTaskAsync extends AsyncTask<Void, String, ArrayList<ABCourseItem>> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProInteractiveVideoActivity.this, "Loading", "Please Wait...");
		}

		// The main async process:-
		@Override
		protected ArrayList<ABCourseItem> doInBackground(Void... params) {

			// Requests the list for the user id stored in preferences, with the second argument
			// fixed at 6.
			return Pro90DParsing.InteractiveList(Pro90PreferenceUtils.getUserId(ProInteractiveVideoActivity.this), "6");
		}

		@Override
		protected void onPostExecute(ArrayList<ABCourseItem> result) {
			super.onPostExecute(result);
			try {
				// An empty result keeps whatever adapter the list already had, so an earlier load
				// stays on screen; any exception here is logged and the dialog is still closed.
				if (result.size() > 0) {
					System.out.println("Interactive Video Size=============>" + result.size());
					InteractiveItem = result;
					adapter = new InteractiveAdapter(ProInteractiveVideoActivity.this, result);
					intractiveList.setAdapter(adapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			progressDialog.cancel();
		}

	}

}
