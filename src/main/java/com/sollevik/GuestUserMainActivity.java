/*
 * Guest home screen that binds its menu buttons and three count bubbles from the layout, then
 * shows or hides each bubble from badge counts kept in preferences. onCreate binds the views once,
 * and onResume calls setBubbles every time the screen comes back, so the bubbles show whatever
 * counts were last saved. BadgeCountTask fetches fresh counts for the stored user id and writes
 * them to preferences, and LiveFeedAsync fetches a URL into livefeedUrl. Both tasks show a
 * progress dialog on the UI thread while their request runs in the background.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.bean.RatingItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

import java.util.List;

public class GuestUserMainActivity extends Activity {

	private Button basicCourse;
	private Button speechTrainer;
	private Button mentalTrainer;
	private Button interactiveVideo;
	private Button tracker;
	private Button announcement;
	private Button liveFeed;
	private Button journals;
	private Button notification_center;
	private Button schedular;
	private Button library;
	private Button logout;
	private DatabaseHandler db;
	LinearLayout back;
	TextView announCountTextView;
	TextView notification_bubbleTextview;
	TextView liveFeed_bubbleTextView;
	/**
	 * Holds the last non-null URL returned by LiveFeedAsync; a null result leaves the earlier
	 * value in place.
	 */
	String livefeedUrl;
	private List<RatingItem> rating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest_user);
		// Binding happens here, before the first onResume, so setBubbles finds the three bubble
		// views already assigned.
		view();
	}

	/*********** initializing all the views and buttons from the layout ***********/
	private void view() {
		basicCourse = (Button) findViewById(R.id.guest_pro_btn_basicCourse);
		speechTrainer = (Button) findViewById(R.id.guest_pro_btn_speechTrainer);
		mentalTrainer = (Button) findViewById(R.id.guest_pro_btn_mentalTrainer);
		interactiveVideo = (Button) findViewById(R.id.guest_pro_btn_interactiveVideo);
		tracker = (Button) findViewById(R.id.guest_pro_btn_tracker);
		announcement = (Button) findViewById(R.id.guest_pro_btn_announcement);
		liveFeed = (Button) findViewById(R.id.guest_pro_btn_liveFeed);
		schedular = (Button) findViewById(R.id.guest_pro_btn_schedular);
		journals = (Button) findViewById(R.id.guest_pro_btn_journals);
		library = (Button) findViewById(R.id.guest_pro_btn_library);
		notification_center = (Button) findViewById(R.id.guest_pro_btn_notification_center);
		announCountTextView = (TextView) findViewById(R.id.guest_announcment_bubble);
		liveFeed_bubbleTextView = (TextView) findViewById(R.id.guest_liveFeed_bubble);
		notification_bubbleTextview = (TextView) findViewById(R.id.guest_notification_bubble);
		basicCourse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		journals.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		library.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		liveFeed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		announcement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		notification_center.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		interactiveVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		mentalTrainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		speechTrainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		schedular.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		tracker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Each bubble is shown with its stored count when the count parses to a number above zero, and
	 * hidden otherwise. Example: an announcement count of "3" makes that bubble visible with text
	 * 3, while "0" sets it to GONE.
	 */
	private void setBubbles() {
		try {
			// All three bubble views must be bound, or no bubble is touched at all.
			if (announCountTextView != null && notification_bubbleTextview != null && liveFeed_bubbleTextView != null) {
				// Non-numeric stored text such as "abc" makes parseInt throw, and the catch below
				// swallows it. The method then stops at that point, so any bubble after it keeps
				// its previous state.
				if (Integer.parseInt(Pro90PreferenceUtils.getAnnouncment_badge_count(GuestUserMainActivity.this)) > 0) {
					announCountTextView.setVisibility(View.VISIBLE);
					announCountTextView.setText(Pro90PreferenceUtils.getAnnouncment_badge_count(GuestUserMainActivity.this));
				} else {
					announCountTextView.setVisibility(View.GONE);
				}

				if (Integer.parseInt(Pro90PreferenceUtils.getNotification_badge_count(GuestUserMainActivity.this)) > 0) {
					notification_bubbleTextview.setVisibility(View.VISIBLE);
					notification_bubbleTextview.setText(Pro90PreferenceUtils.getNotification_badge_count(GuestUserMainActivity.this));
				} else {
					notification_bubbleTextview.setVisibility(View.GONE);
				}
				if (Integer.parseInt(Pro90PreferenceUtils.getLivestream_badge_count(GuestUserMainActivity.this)) > 0) {
					liveFeed_bubbleTextView.setVisibility(View.VISIBLE);
					liveFeed_bubbleTextView.setText(Pro90PreferenceUtils.getLivestream_badge_count(GuestUserMainActivity.this));
				} else {
					liveFeed_bubbleTextView.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on every resume lets counts saved while this screen was hidden appear on
		// return.
		setBubbles();

	}

	/**
	 * Fetches badge counts for the stored user id and saves them to preferences. The bubbles on
	 * screen are not redrawn here; they change at the next setBubbles call.
	 */
	class BadgeCountTask extends AsyncTask<String, Void, Object[]> {

		ProgressDialog progressDialog;

		/** Things to be done before doInBackgound() */
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(GuestUserMainActivity.this, "loading data", "Please Wait");
		}

		/** Background task */
		@Override
		public Object[] doInBackground(String... params) {

			 return Pro90DParsing.badgeCount(Pro90PreferenceUtils.getUserId(GuestUserMainActivity.this));
		}

		public void onPostExecute(Object[] result) {
			// The dialog is dismissed first, so it closes whether or not the request succeeded.
			progressDialog.cancel();

			// Result layout expected from badgeCount: index 0 success flag, 1 response message, 2
			// live-stream count, 3 announcement count, 4 notification count. When the flag is
			// false, nothing is saved and no message is shown.
			boolean success = (Boolean) result[0];
			if (success) {
				String response = (String) result[1];
				String livestream_badge_count = (String) result[2];
				String annoucement_badge_count = (String) result[3];
				String notification_badge_count = (String) result[4];

				Pro90PreferenceUtils.saveAnnouncment_badge_count(GuestUserMainActivity.this, annoucement_badge_count);
				Pro90PreferenceUtils.saveLivestream_badge_count(GuestUserMainActivity.this, livestream_badge_count);
				Pro90PreferenceUtils.saveNotification_badge_count(GuestUserMainActivity.this, notification_badge_count);
				// The server's response text is shown as a short toast after the counts are
				// stored.
				Toast.makeText(GuestUserMainActivity.this, response, Toast.LENGTH_SHORT).show();

			}
		}

	};

	/************************* Async class Request for LiveFeed ************************/
	public class LiveFeedAsync extends AsyncTask<Void, String, String> {
		/**
		 * The task fetches the live-feed URL for the stored user id and keeps it in the activity's
		 * livefeedUrl field.
		 */
		ProgressDialog progressDialog;

		/** Things to be done before doInBackgound() */
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(GuestUserMainActivity.this, "Loading", "Please Wait");
		}

		/** Background task */
		@Override
		protected String doInBackground(Void... params) {

			return Pro90DParsing.LiveFeed(Pro90PreferenceUtils.getUserId(GuestUserMainActivity.this));
		}

		/** Things to be done after doInbackground() */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// A null result keeps any URL already held, and the dialog is closed in either case.
			if (result != null) {
				livefeedUrl = result;
			}
			progressDialog.cancel();
		}
	}

}
