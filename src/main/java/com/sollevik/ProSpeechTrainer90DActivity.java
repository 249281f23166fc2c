/*
 * Lists course items for the current user in the same way as the 30-second list, but it requests
 * the argument "2" and titles the screen "PRO90D Videos". onCreate sets up the back handler, the
 * image loader and the display options, then starts Speech90Async only if the network is
 * available. The task shows a progress dialog, fetches on a worker thread, and attaches
 * SpeechTrainer90DAdapter when the result is non-null and non-empty. Rows disable the watch or
 * listen button when the item's URL is the bare video or audio upload folder. Otherwise they open
 * the watch or listen screen with extras whose keys begin with "videoST" or "audioST".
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

public class ProSpeechTrainer90DActivity extends Activity {

	LinearLayout back;
	TextView basic_course_txt_title;

	private ListView abcList ;
	private SpeechTrainer90DAdapter adapter;
	/**
	 * Shared by every row in getView; it must be initialised here before the task can lead to the
	 * adapter being created.
	 */
	ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list);

		abcList = (ListView)findViewById(R.id.abc_list_view);

		back = (LinearLayout) findViewById(R.id.basic_course_ll);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// When the thumbnail URI is empty, the launcher icon is shown; images are cached on disc
		// and decoded with an integer subsampling factor.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();

		// When there is no network, no fetch happens and the list stays without an adapter.
		if (ProUtils.isNetworkAvailable(this)){
			new Speech90Async().execute();
		}else{
			ProUtils.customDialog(this, "No Network found");
		}
		basic_course_txt_title = (TextView)findViewById(R.id.basic_course_txt_title);
		// The leading spaces plus 22 px of left padding offset the title text.
		basic_course_txt_title.setText("  PRO90D Videos");
		basic_course_txt_title.setPadding(22, 0, 0, 0);
	}

	public class Speech90Async extends AsyncTask<Void, String, ArrayList<ABCourseItem>> {
		/**
		 * Shown from onPreExecute until onPostExecute cancels it, once per execution.
		 */
		ProgressDialog progressDialog;
		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProSpeechTrainer90DActivity.this, "Loading", "Please Wait...");
		}
		@Override
		protected ArrayList<ABCourseItem> doInBackground(Void... params) {
			// Runs on a worker thread with the stored user id and the argument "2"; the result,
			// possibly null, is passed to onPostExecute.
			return Pro90DParsing.abcCourseList(Pro90PreferenceUtils.getUserId(ProSpeechTrainer90DActivity.this), "2");
		}
		@Override
		protected void onPostExecute(ArrayList<ABCourseItem> result) {
			super.onPostExecute(result);
			try {
				// A null result is checked before size(), so a failed fetch just leaves the list
				// empty; any other exception in this block is swallowed without a log.
				if (result != null) {
					if(result.size() > 0){
						adapter = new SpeechTrainer90DAdapter(ProSpeechTrainer90DActivity.this, result);
						abcList.setAdapter(adapter);
					}
				}
			} catch (Exception e) {}
			// The dialog is cancelled after the try block, so it closes whether or not an adapter
			// was attached.
			progressDialog.cancel();
		}
	}

	/**
	 * Adapts the fetched list as it stands; each item's id is its position.
	 */
	public class SpeechTrainer90DAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<ABCourseItem> listData;
		private LayoutInflater layoutInflater;

		public SpeechTrainer90DAdapter(Context context,ArrayList<ABCourseItem> listData) {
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
			// A row is inflated and its child views looked up only when no recycled view is
			// offered; otherwise the holder is taken from the view's tag.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.pro_abc_course_list_row, null);
				holder = new  ViewHolder();

				holder.abcTitle = (TextView)convertView.findViewById(R.id.abc_txt_title);
				holder.abcDiscription = (TextView)convertView.findViewById(R.id.abc_txt_discription);
				holder.abcWatch = (Button) convertView.findViewById(R.id.abc_btn_watch);
				holder.abcListen = (Button) convertView.findViewById(R.id.abc_btn_listen);
				holder.abcImage = (ImageView)convertView.findViewById(R.id.abc_image);


				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				holder.abcTitle.setText(listData.get(position).getTitle());
				holder.abcDiscription.setText(listData.get(position).getDiscription());
				// The image view is tagged with its current thumbnail URL, so the tag follows the
				// row's latest item.
				holder.abcImage.setTag(listData.get(position).getThumbnailImage());
				imageLoader.displayImage(listData.get(position).getThumbnailImage(), holder.abcImage, options);
				Log.e("Thumbnail Image : ",listData.get(position).getThumbnailImage());

				holder.abcWatch.setTag(position);

				// A video URL equal to the bare video upload folder counts as no video. Both
				// branches reset the enabled state and the background, which keeps recycled rows
				// correct.
				if(listData.get(position).getVideoUrl().equalsIgnoreCase("http://www.videohost.example/uploads/videos/")){
					holder.abcWatch.setEnabled(false);
					holder.abcWatch.setBackgroundResource(R.drawable.watch_grey);
				}else{
					holder.abcWatch.setEnabled(true);
					holder.abcWatch.setBackgroundResource(R.drawable.watch);
					// Each bind installs a new listener that captures the final position; a
					// disabled button keeps any older listener but cannot be clicked.
					holder.abcWatch.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Log.e("Video Url Image : ",listData.get(position).getVideoUrl());
							// The extras use the "videoSTUrl", "videoSTraTitle" and
							// "videoSTraDiscription" keys, so the watch screen must read these
							// names for this list.
							startActivity(new Intent(ProSpeechTrainer90DActivity.this, ProABCWatchActivity.class)
							.putExtra("videoSTUrl", listData.get(position).getVideoUrl())
							.putExtra("videoSTraTitle", listData.get(position).getTitle())
							.putExtra("videoSTraDiscription", listData.get(position).getDiscription()));
						}
					});
				}

				holder.abcListen.setTag(position);

				// The audio URL is compared with the bare audio upload folder, not the empty string.
				if(listData.get(position).getAudioUrl().equalsIgnoreCase("http://www.videohost.example/uploads/audio/")){
					holder.abcListen.setEnabled(false);
					holder.abcListen.setBackgroundResource(R.drawable.watch_grey);
				}else{
					holder.abcListen.setEnabled(true);
					holder.abcListen.setBackgroundResource(R.drawable.listen);
					// The listener captures the final position, so tapping opens the audio of the
					// item this row currently shows.
					holder.abcListen.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The extras use the "audioSTUrl", "audioSTraTitle" and
							// "audioSTraDiscription" keys, which differ from the 30-second list's
							// keys.
							startActivity(new Intent(ProSpeechTrainer90DActivity.this, ProABCListenActivity.class)
							.putExtra("audioSTUrl", listData.get(position).getAudioUrl())
							.putExtra("audioSTraTitle", listData.get(position).getTitle())
							.putExtra("audioSTraDiscription", listData.get(position).getDiscription()));
						}
					});
				}

			} catch (Exception e) {}
			// Any exception during binding is swallowed silently, and the row is returned even if
			// it is only partly filled.
			return convertView;
		}

		class ViewHolder {
			TextView abcTitle,abcDiscription;
			Button abcWatch,abcListen;
			ImageView abcImage;
		}
	}
}
