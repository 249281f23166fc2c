/*
 * Shows a list of course items fetched for the current user, where each row has a thumbnail, a
 * title, a description and watch and listen buttons. onCreate wires the back handler and prepares
 * the shared image loader and display options. Only when the network check passes does it start
 * Speech30Async. That task shows a progress dialog, fetches the items on a worker thread with the
 * stored user id and the argument "3", then hands a non-empty result to SpeechSecAdapter on the
 * main thread. The adapter fills recycled rows, and its button listeners open the watch or listen
 * screen with the item's URL, title and description under keys that begin with "video30Sec" or
 * "audio30Sec".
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

public class ProSpeechTrainer30SecActivity extends Activity {

	private LinearLayout back;
	private TextView basic_course_txt_title;

	private ListView abcList ;
	private SpeechSecAdapter adapter;
	/**
	 * Both imageLoader and options are read by the adapter's getView, so they must be set in
	 * onCreate before the task that creates the adapter is started.
	 */
	private ImageLoader imageLoader;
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

		// The loader is a shared singleton that has to be initialised before displayImage is first
		// called from getView.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));


		// When a row's thumbnail URI is empty, the launcher icon is shown; downloaded images are
		// kept in the disc cache and decoded with an integer subsampling factor to reduce memory
		// use.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();

		
		
		// Without a network the task never starts, so the list gets no adapter and the dialog is
		// the only feedback.
		if (ProUtils.isNetworkAvailable(this)){
			new Speech30Async().execute();
		}else{
			ProUtils.customDialog(this, "No Network found");
		}
		basic_course_txt_title = (TextView)findViewById(R.id.basic_course_txt_title);
		// The title is set whatever the network outcome; the leading spaces and the 20 px left
		// padding shift the text to the right.
		basic_course_txt_title.setText("    30 Sec. Trainer");
		basic_course_txt_title.setPadding(20, 0, 0, 0);

	}

	public class Speech30Async extends AsyncTask<Void, String, ArrayList<ABCourseItem>> {

		/**
		 * Created in onPreExecute and cancelled in onPostExecute, so it lasts for a single
		 * execution of this task.
		 */
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProSpeechTrainer30SecActivity.this, "Loading", "Please Wait...");

		}

		@Override
		protected ArrayList<ABCourseItem> doInBackground(Void... params) {
			// Runs off the main thread: the user id is read from preferences and "3" is passed
			// unchanged as the second argument, and the returned list goes straight to
			// onPostExecute.
			return Pro90DParsing.abcCourseList(Pro90PreferenceUtils.getUserId(ProSpeechTrainer30SecActivity.this), "3");
		}

		@Override
		protected void onPostExecute(ArrayList<ABCourseItem> result) {
			super.onPostExecute(result);
			try {
				// An empty list leaves the ListView without an adapter. A null result makes size()
				// throw; the catch prints the trace and execution continues below.
				if(result.size() > 0){
					adapter = new SpeechSecAdapter(ProSpeechTrainer30SecActivity.this, result);
					abcList.setAdapter(adapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Because this sits after the try block, the dialog is dismissed on every path,
			// including an empty or failed result.
			progressDialog.cancel();
		}
	}

	/**
	 * Holds the fetched list without changing it; the count, the items and the ids all come
	 * straight from it, with the id equal to the position.
	 */
	public class SpeechSecAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<ABCourseItem> listData;
		private LayoutInflater layoutInflater;

		public SpeechSecAdapter(Context context, ArrayList<ABCourseItem> listData) {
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
			// A new row is inflated and its child views looked up only once; recycled rows reuse
			// the holder stored in their tag.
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
				
				// The image view is tagged with the URL it is meant to show, so a recycled row's
				// tag always matches its latest item.
				holder.abcImage.setTag(listData.get(position).getThumbnailImage());
				imageLoader.displayImage(listData.get(position).getThumbnailImage(), holder.abcImage, options);
				Log.e("Thumbnail Image : ",listData.get(position).getThumbnailImage());

				holder.abcWatch.setTag(position);
				
				// A video URL equal to the bare upload folder, with no file name, counts as no
				// video, so the button is disabled and greyed. Both branches set the enabled state
				// and the background explicitly, so a recycled row never keeps the previous item's
				// state.
				if(listData.get(position).getVideoUrl().equalsIgnoreCase("http://www.videohost.example/uploads/videos/")){
					holder.abcWatch.setEnabled(false);
					holder.abcWatch.setBackgroundResource(R.drawable.watch_grey);
				}else{
					holder.abcWatch.setEnabled(true);
					holder.abcWatch.setBackgroundResource(R.drawable.watch);
					// A new listener replaces the old one on every bind and captures the final
					// position, so a tap opens the item this row currently shows. In the disabled
					// branch any old listener is kept, but a disabled button delivers no clicks.
					holder.abcWatch.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Log.e("Video Url Image : ",listData.get(position).getVideoUrl());
							// The watch screen receives the URL, title and description under the
							// "video30Sec" keys; the 90D list uses different key names.
							startActivity(new Intent(ProSpeechTrainer30SecActivity.this, ProABCWatchActivity.class)
							.putExtra("video30SecUrl", listData.get(position).getVideoUrl())
							.putExtra("video30SecTitle", listData.get(position).getTitle())
							.putExtra("video30SecDiscription", listData.get(position).getDiscription()));
						}
					});
				}

				holder.abcListen.setTag(position);
				
				// Only an exactly empty audio URL disables listening, and the disabled state
				// reuses the grey watch drawable.
				if(listData.get(position).getAudioUrl().equalsIgnoreCase("")){
					holder.abcListen.setEnabled(false);
					holder.abcListen.setBackgroundResource(R.drawable.watch_grey);
				}else{
					holder.abcListen.setEnabled(true);
					holder.abcListen.setBackgroundResource(R.drawable.listen);
					holder.abcListen.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(ProSpeechTrainer30SecActivity.this, ProABCListenActivity.class)
							.putExtra("audio30SecUrl", listData.get(position).getAudioUrl())
							.putExtra("audio30SecTitle", listData.get(position).getTitle())
							.putExtra("audio30SecDiscription", listData.get(position).getDiscription()));
						}
					});
				}

			} catch (Exception e) {
				// If binding throws, for example on a null URL, the row stops being filled at that
				// step but is still returned with whatever was already set.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches the five child views of one inflated row so that getView skips findViewById on
		 * reuse.
		 */
		class ViewHolder {
			TextView abcTitle,abcDiscription;
			Button abcWatch,abcListen;
			ImageView abcImage;
		}
	}
}
