/*
 * Shows the ABC course as a list. onCreate checks for a network and starts ABCourseAsync, which
 * shows a progress dialog, fetches the items on a worker thread with the stored user id, and binds
 * them to the ListView through ABCourseAdapter. Each row shows a title, a description, a thumbnail
 * from the shared Universal Image Loader instance, and Watch and Listen buttons. A button is
 * greyed out and disabled when its media URL is only the upload folder; otherwise a tap opens the
 * player screen for a logged-in user, or offers a login dialog. Binding errors in a row are caught
 * and printed, so one bad item does not stop the list from drawing.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class ProABCCourseActivity extends Activity {
	private ListView abcList;
	private ABCourseAdapter adapter;
	LinearLayout back;
	TextView title;
	/**
	 * Shared loader singleton, initialised in onCreate. The adapter reads it together with options
	 * when binding thumbnails.
	 */
	ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call has to come before setContentView, or the framework rejects the window feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_abc_course_list);
		abcList = (ListView) findViewById(R.id.abc_list_view);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		// The title text is left as the layout sets it; only an 80-pixel left padding is applied
		// here, where the 21-step screen uses 40 and its own text.
		title.setPadding(80, 0, 0, 0);
		back = (LinearLayout) findViewById(R.id.basic_course_ll);

		// Tapping the back area finishes this screen.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	

		imageLoader = ImageLoader.getInstance();
		// The loader is re-initialised with a default configuration on each creation of this
		// screen; an instance that is already initialised keeps its first configuration.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// Thumbnails with an empty URI fall back to the launcher icon. Images are cached on disk
		// and downsampled by an integer factor when decoded.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		boolean isInternetPresent = ProUtils
				.isNetworkAvailable(ProABCCourseActivity.this);
		// Without a network only the error dialog is shown, and no adapter is ever set.
		if (isInternetPresent) {
			new ABCourseAsync().execute();
		} else {
			ProUtils.customDialog(ProABCCourseActivity.this, "No Network found");
		}

	}

	/**
	 * The fetch runs on a worker thread, while the progress dialog is shown and cancelled on the
	 * UI thread around it.
	 */
	public class ABCourseAsync extends
			AsyncTask<Void, String, ArrayList<ABCourseItem>> {

		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProABCCourseActivity.this,
					"Loading", "Please Wait...");
		}

		@Override
		protected ArrayList<ABCourseItem> doInBackground(Void... params) {
			// The user id comes from stored preferences, and the fixed "1" argument separates this
			// request from the 21-step screen's "5".
			return Pro90DParsing.abcCourseList(Pro90PreferenceUtils
					.getUserId(ProABCCourseActivity.this), "1");
		}

		@Override
		protected void onPostExecute(ArrayList<ABCourseItem> result) {
			super.onPostExecute(result);
			// An empty result installs no adapter, so the list stays blank. The progress dialog is
			// cancelled whether or not rows were bound.
			if (result.size() > 0) {
				System.out.println("Size=============>"+result.size());
				adapter = new ABCourseAdapter(ProABCCourseActivity.this,result);
				abcList.setAdapter(adapter);
			}
			progressDialog.cancel();
		}
	}

		

	/**
	 * Each list position is the index into listData and is also returned as the item id.
	 */
	public class ABCourseAdapter extends BaseAdapter {

		private ArrayList<ABCourseItem> listData;
		private LayoutInflater layoutInflater;
		private Context context;

		public ABCourseAdapter(Context context, ArrayList<ABCourseItem> listData) {
			this.listData = listData;
			this.context = context;
			layoutInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listData.size();
		}

		public Object getItem(int position) {
			return listData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// A row layout is inflated and its views cached in the tag only when no recycled view
			// is passed in; otherwise the cached holder is reused.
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
			// The try covers all binding for the row. An exception from item data, such as a null
			// URL reaching equalsIgnoreCase, is printed, and the row is returned with whatever was
			// bound before the failure.
			try {
				holder.abcTitle.setText(listData.get(position).getTitle());
				holder.abcDiscription.setText(listData.get(position).getDiscription());

				holder.abcImage.setTag(listData.get(position).getThumbnailImage());
				imageLoader.displayImage(listData.get(position).getThumbnailImage(), holder.abcImage, options);
				Log.e("Thumbnail Image : ", listData.get(position).getThumbnailImage());

				holder.abcWatch.setTag(position);
				// A bare upload folder path means the item has no media file
				if (listData.get(position).getVideoUrl().equalsIgnoreCase("http://www.courses.example/uploads/videos/")) {
					// Enabled state and background are reset in both branches, since a recycled
					// row may still carry the other item's state.
					holder.abcWatch.setEnabled(false);
					holder.abcWatch.setBackgroundResource(R.drawable.watch_grey);
				} else {
					holder.abcWatch.setEnabled(true);
					holder.abcWatch.setBackgroundResource(R.drawable.watch);
					// A new listener replaces the recycled row's old one, capturing the current
					// position so the tap opens this item.
					holder.abcWatch.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Log.e("Video Url Image : ",listData.get(position).getVideoUrl());
							  Intent intent = new Intent(Intent.ACTION_VIEW);
								// A logged-in user is one whose stored id is neither null nor
								// empty; anyone else gets the login dialog instead.
								if (Pro90PreferenceUtils.getUserId(ProABCCourseActivity.this) != null && !Pro90PreferenceUtils.getUserId(ProABCCourseActivity.this).equalsIgnoreCase("")) {
									// The branch follows the stored admin-paid and purchased
									// flags: "0" in either one selects the first branch, for
									// example admin-paid "1" with purchased "0".
									if (Pro90PreferenceUtils.getIsAdminPaid(ProABCCourseActivity.this).equals("0") || Pro90PreferenceUtils.getIsPurchased(ProABCCourseActivity.this).equals("0")) {
										// The video URL, title and description travel as the
										// extras videoUrl, videoTitle and videoDiscription.
										startActivity(new Intent(ProABCCourseActivity.this, ProABCWatchActivity.class).putExtra("videoUrl", listData.get(position).getVideoUrl()).putExtra("videoTitle", listData.get(position).getTitle()).putExtra("videoDiscription", listData.get(position).getDiscription()));
									} else {
										startActivity(new Intent(ProABCCourseActivity.this, ProABCWatchActivity.class).putExtra("videoUrl", listData.get(position).getVideoUrl()).putExtra("videoTitle", listData.get(position).getTitle()).putExtra("videoDiscription", listData.get(position).getDiscription()));
									} 
								} else {
									AlertDialog.Builder alert = new AlertDialog.Builder(ProABCCourseActivity.this);
									alert.setTitle("Sorry!");
									alert.setMessage("To access these features please login or create an account.")
									.setPositiveButton("Cancel",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
									}
									}).setNegativeButton("Login",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
										 Intent i = new Intent(ProABCCourseActivity.this,ProLoginActivity.class);
										 // CLEAR_TOP reuses a login screen already in the task and
										 // drops the activities above it. finish then removes this
										 // list, so returning from login does not show it again.
										 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										 startActivity(i);
										 finish();
									}
									});
									alert.show();
								}
						}
					});
				}

			    holder.abcListen.setTag(position);
				// The same empty-folder rule disables Listen, which reuses the watch_grey image
				// for its disabled look.
				if (listData.get(position).getAudioUrl().equalsIgnoreCase("http://www.courses.example/uploads/audio/")) {
					holder.abcListen.setEnabled(false);
					holder.abcListen.setBackgroundResource(R.drawable.watch_grey);
				} else {
					holder.abcListen.setEnabled(true);
					holder.abcListen.setBackgroundResource(R.drawable.listen);
					holder.abcListen.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							if (Pro90PreferenceUtils.getUserId(ProABCCourseActivity.this) != null && !Pro90PreferenceUtils.getUserId(ProABCCourseActivity.this).equalsIgnoreCase("")) {
								// The audio tap applies the same login test and flag branch as the
								// Watch button.
								if (Pro90PreferenceUtils.getIsAdminPaid(ProABCCourseActivity.this).equals("0") || Pro90PreferenceUtils.getIsPurchased(ProABCCourseActivity.this).equals("0")) {
									// The listen screen reads audioUrl, audioTitle and
									// audioDiscription.
									startActivity(new Intent(ProABCCourseActivity.this, ProABCListenActivity.class).putExtra("audioUrl",listData.get(position).getAudioUrl()).putExtra("audioTitle", listData.get(position).getTitle()).putExtra("audioDiscription", listData.get(position).getDiscription()));
								} else {
									startActivity(new Intent(ProABCCourseActivity.this, ProABCListenActivity.class).putExtra("audioUrl",listData.get(position).getAudioUrl()).putExtra("audioTitle", listData.get(position).getTitle()).putExtra("audioDiscription", listData.get(position).getDiscription()));
								} 
							}  else {
								AlertDialog.Builder alert = new AlertDialog.Builder(ProABCCourseActivity.this);
								alert.setTitle("Sorry!");
								alert.setMessage("To access these features please login or create an account.")
								.setPositiveButton("Cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
								}
								}).setNegativeButton("Login",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
								Intent i = new Intent(ProABCCourseActivity.this,ProLoginActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
								}
								});
								alert.show();
							}
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches a row's title, description, buttons and image between binds.
		 */
		class ViewHolder {
			TextView abcTitle, abcDiscription;
			Button abcWatch, abcListen;
			ImageView abcImage;
		}
	}

	/**
	 * Results from activities started here are ignored, because the override has an empty body.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

}
