package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sollevik.bean.LiabraryItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

/**
 * Shows the audio items of the library in a list. The list is loaded by
 * LibraryAudioAsync and displayed through AudioAdapter; tapping an item opens
 * it in the listen screen.
 */
public class ProLibAudioActivity extends Activity {

	Typeface tf;
	private TextView title;
	private ListView libAudioList;
	ImageLoader imageLoader;
	LinearLayout back;
	private DisplayImageOptions options;

	/** This is Audio Bean Information **/
	ArrayList<LiabraryItem> audioList = new ArrayList<LiabraryItem>();
	private AudioAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_lib_list);

		/** this is to instantiate listview **/
		libAudioList = (ListView) findViewById(R.id.pro_lib_list_view);

		/** this is to instantiate Image loader **/
		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader. Missing image urls show ic_launcher, images are
		// cached on disk, and images are scaled down by whole-number sampling.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// The list is loaded once, at creation. Without a network it stays empty and item clicks
		// have nothing to open.
		if (ProUtils.isNetworkAvailable(this)) {

			/** calling of Async task to get the file from the service **/
			new LibraryAudioAsync().execute();
		} else {
			ProUtils.customDialog(this, "No Network found");
		}

		/*
		 * Opens the selected audio item in the listen screen
		 */
		libAudioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Extras are read back by key, so these three strings must match on the listen
				// screen.
				startActivity(new Intent(ProLibAudioActivity.this,
						ProABCListenActivity.class)
						/** This is Audio Url **/
						.putExtra("libAudioUrl", audioList.get(position).getUrl())
						/** This is Audio Title **/
						.putExtra("libAudioTitle",
								audioList.get(position).getTitle())
						/** This is Audio Description **/
						.putExtra("libAudioDis",
								audioList.get(position).getDescription()));
			}
		});

		/** this is for back button **/
		LinearLayout lib_llBack = (LinearLayout) findViewById(R.id.pro_libback_ll);

		lib_llBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

	public class LibraryAudioAsync extends
			AsyncTask<Void, String, ArrayList<LiabraryItem>> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProLibAudioActivity.this,
					"Loading", "Please Wait");
		}

		@Override
		protected ArrayList<LiabraryItem> doInBackground(Void... params) {

			// Runs off the UI thread with the user id from stored preferences.
			ArrayList<LiabraryItem> list = Pro90DParsing.libraryList(
					Pro90PreferenceUtils.getUserId(ProLibAudioActivity.this),
					"2");

			return list;

		}

		/*
		 * This is set the audio adapter contains the parameters Activity
		 * context, list of library items
		 */
		@Override
		protected void onPostExecute(ArrayList<LiabraryItem> result) {
			super.onPostExecute(result);

			// Cancelled before the result is checked, so the dialog closes even when the result is
			// empty or an exception is caught.
			progressDialog.cancel();
			try {
				// An empty result sets no adapter and shows no message; the list just stays blank.
				if (result.size() > 0) {
					// audioList and the adapter now refer to the same list, so a clicked position
					// maps to the item shown in that row.
					audioList = result;
					System.out.println("21 Step Size=============>"
							+ result.size());
					adapter = new AudioAdapter(ProLibAudioActivity.this, result);

					libAudioList.setAdapter(adapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/** This is audio adapter extending a base adapter **/
	public class AudioAdapter extends BaseAdapter {

		ImageLoader imnew;
		private ArrayList<LiabraryItem> listData;
		private LayoutInflater layoutInflater;
		private Context context;

		public AudioAdapter(Context context, ArrayList<LiabraryItem> listData) {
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
			// Uses the position as the id, so ids only identify rows while the list stays
			// unchanged.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Rows are recycled. findViewById runs only for new rows, and reused rows get their
			// holder back from the tag.
			if (convertView == null) {

				/**
				 * This is inflating the audio list Layout file in that contains
				 * audio item title,description and image display
				 **/
				convertView = layoutInflater.inflate(
						R.layout.pro_library_audio_video_pdf_list_row, null);

				/**
				 * view holder for storing the references to UI component the
				 * view holder stored the references of title, description and
				 * image UI components
				 */
				holder = new ViewHolder();

				/** this is after associate with the reference variable in view **/
				holder.libTitle = (TextView) convertView
						.findViewById(R.id.lib_audio_video_pdf_txt_title);

				/** this is after associate with the reference variable in view **/
				holder.libDiscription = (TextView) convertView
						.findViewById(R.id.lib_audio_video_pdf_txt_discription);

				/** this is after associate with the reference variable in view **/
				holder.libImage = (ImageView) convertView
						.findViewById(R.id.lib_audio_video_pdf_image);

				/** here assign the view holder to the convertView **/
				convertView.setTag(holder);
			} else {

				/**
				 * else the convert view is not null so here get the view by the
				 * get tag of the holder
				 */

				holder = (ViewHolder) convertView.getTag();
			}

			// If binding fails, the exception is printed and the row is returned as is. A recycled
			// row may then still show the previous item's text.
			try {
				/*
				 * Holder title is assign by the list of the position of the
				 * audio title
				 */
				holder.libTitle.setText(listData.get(position).getTitle());

				/*
				 * Holder Description is assign by the list of the position of
				 * the audio sub title
				 */
				holder.libDiscription.setText(listData.get(position)
						.getSub_title());

				/** Setting the Tf type face the data in the list view **/
				holder.libTitle.setTypeface(tf);
				/** Setting the Tf type face the data in the list view **/
				holder.libDiscription.setTypeface(tf);

				/* Loads the thumbnail from the item's image url */
				imageLoader.displayImage(listData.get(position).getImageurl(), holder.libImage, options);
				Log.e("Thumbnail Image : ",listData.get(position).getImageurl());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		/***
		 * view holder for storing the references to UI component the view
		 * holder stored the references of title, description and image UI
		 * components
		 **/
		class ViewHolder {
			TextView libTitle;
			TextView libDiscription;
			ImageView libImage;

		}
	}
}
