/*
 * Shows the PDF library items fetched for the stored user, and opens a tapped item in
 * WebViewActivity. onCreate wires the click and back handlers, starts LibraryPdfAsync when a
 * network is available, and prepares the image loader. The task fetches the items on a background
 * thread. Back on the main thread, it stores them in libPDFList and binds the same list through
 * PDFAdapter. Clicks index into libPDFList, so it must hold the list the adapter shows.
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

public class ProLibPDFActivity extends Activity {
	String dest_file_path = "test.pdf";
	int downloadedSize = 0;
	String download_file_url = "http://ilabs.uw.edu/sites/default/files/sample_0.pdf";
	float per = 0;
	int totalsize;
	/**
	 * Replaced in onPostExecute by the same list handed to PDFAdapter, which keeps click positions
	 * aligned with the rows shown.
	 */
	ArrayList<LiabraryItem> libPDFList = new ArrayList<LiabraryItem>();
	private ListView pdfList;
	private PDFAdapter adapter;
	private TextView title;
	LinearLayout back;
	ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_lib_list);

		pdfList = (ListView) findViewById(R.id.pro_lib_list_view);
		pdfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The position comes from the list view and is valid here only because libPDFList
				// is the adapter's own data. The item's URL and title go to WebViewActivity as the
				// extras "libPDF" and "libPDF_title".
				startActivity(new Intent(ProLibPDFActivity.this, WebViewActivity.class).putExtra("libPDF",
						libPDFList.get(position).getUrl()).putExtra("libPDF_title", libPDFList.get(position).getTitle()));

			}
		});
		// Without a network only a dialog appears and no adapter is ever set, so the list stays
		// empty.
		if (ProUtils.isNetworkAvailable(ProLibPDFActivity.this)) {
			new LibraryPdfAsync().execute();
		} else {
			ProUtils.customDialog(this, "No Network found");
		}

		LinearLayout lib_llBack = (LinearLayout) findViewById(R.id.pro_libback_ll);
		lib_llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Set up after the task starts but before any row is drawn. onPostExecute runs on the main
		// thread only after onCreate returns, so getView finds imageLoader and options ready.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(ProLibPDFActivity.this));

		// Items with an empty image URL show the launcher icon. Thumbnails are cached on disk and
		// decoded downsampled by a whole-number factor.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher).cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	/**
	 * Runs the library fetch off the main thread behind a modal progress dialog.
	 */
	public class LibraryPdfAsync extends AsyncTask<Void, String, ArrayList<LiabraryItem>> {

		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProLibPDFActivity.this, "Loading", "Please Wait");
		}

		@Override
		protected ArrayList<LiabraryItem> doInBackground(Void... params) {
			// Asks the parser for the library items of the stored user id, with "1" as the second
			// argument. The video screen makes the same call with "3".
			return Pro90DParsing.libraryList(Pro90PreferenceUtils.getUserId(ProLibPDFActivity.this), "1");
		}

		@Override
		protected void onPostExecute(ArrayList<LiabraryItem> result) {
			super.onPostExecute(result);

			// An empty result keeps the initial list and sets no adapter, so nothing is shown, but
			// the dialog below is still closed.
			if (result.size() != 0) {
				if (result.size() > 0) {
					libPDFList = result;
					System.out.println("21 Step Size=============>" + result.size());
					adapter = new PDFAdapter(ProLibPDFActivity.this, result);
					pdfList.setAdapter(adapter);
				}
			}
			// Reached whether or not rows were bound, so the dialog closes in both cases.
			progressDialog.cancel();
		}

	}

	/**
	 * Binds LiabraryItem rows to the shared row layout. As an inner class it reads the activity's
	 * imageLoader and options.
	 */
	public class PDFAdapter extends BaseAdapter {
		ImageLoader imnew;
		private ArrayList<LiabraryItem> listData;

		private LayoutInflater layoutInflater;

		private Context context;

		public PDFAdapter(Context context, ArrayList<LiabraryItem> listData) {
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
			// The row position doubles as the item id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and its child views are looked up once. A recycled row reuses
			// the ViewHolder stored in its tag, so only the text and image are rebound.
			if (convertView == null) {

				convertView = layoutInflater.inflate(R.layout.pro_library_audio_video_pdf_list_row, null);
				holder = new ViewHolder();
				holder.libTitle = (TextView) convertView.findViewById(R.id.lib_audio_video_pdf_txt_title);
				holder.libDiscription = (TextView) convertView.findViewById(R.id.lib_audio_video_pdf_txt_discription);

				holder.libImage = (ImageView) convertView.findViewById(R.id.lib_audio_video_pdf_image);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.libTitle.setText(listData.get(position).getTitle());

			holder.libDiscription.setText(listData.get(position).getSub_title());

			// Loads the thumbnail asynchronously into this row's ImageView with the activity-wide
			// options.
			imageLoader.displayImage(listData.get(position).getImageurl(), holder.libImage, options);
			Log.e("Thumbnail Image : ", listData.get(position).getImageurl());

			return convertView;
		}

		class ViewHolder {
			TextView libTitle;
			TextView libDiscription;
			ImageView libImage;

		}

	}

}
