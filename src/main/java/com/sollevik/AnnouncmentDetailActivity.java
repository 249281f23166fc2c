/*
 * Shows one announcement or notification picked from the launching intent's string extras. The
 * header bar closes the screen when tapped. The plain keys (annTitle, annDiscription,
 * notificationTitle) only fill text. The link keys (notificationURL or annURL, each with a title
 * under the matching key ending in 1) also reveal a button that opens WebViewActivity with that
 * URL and title. The checks run in a fixed order and later blocks overwrite the header and title
 * set by earlier ones, so reordering them changes what a screen with several extras shows.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.utils.ProUtils;

public class AnnouncmentDetailActivity extends Activity{
	
	/**
	 * Made visible and given a click handler only by the two URL branches below.
	 */
	Button btn_show;
	TextView title, discription,basic_course_txt_title;	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.pro_announcement_row);
			
			title = (TextView) findViewById(R.id.ann_title);
			discription = (TextView) findViewById(R.id.ann_discription);
			btn_show = (Button) findViewById(R.id.ann_discription_btn_show);
			basic_course_txt_title = (TextView) findViewById(R.id.basic_course_txt_title);

			// Tapping the header row finishes the activity, returning to whatever launched it.
			LinearLayout shiftwrk_ll = (LinearLayout) findViewById(R.id.basic_course_ll);
			shiftwrk_ll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});	
			
			if(!ProUtils.isEmptyString(getIntent().getStringExtra("annTitle"))){
				title.setText(getIntent().getStringExtra("annTitle"));
				discription.setText(getIntent().getStringExtra("annDiscription"));
				// The leading spaces stay only if no later block overwrites this header.
				basic_course_txt_title.setText("      Announcements");
			}

			// Runs after the announcement block, so if annTitle and notificationTitle are both
			// set, the header and title come from the notification while the description keeps
			// annDiscription.
			if(!ProUtils.isEmptyString(getIntent().getStringExtra("notificationTitle"))){
				basic_course_txt_title.setText("Notification Center");
				title.setText(getIntent().getStringExtra("notificationTitle"));
			}

			// The second clause holds whenever the first does, so this block runs exactly when
			// notificationURL is non-empty.
			if((!ProUtils.isEmptyString(getIntent().getStringExtra("notificationURL")))&&(!ProUtils.isEmptyString(getIntent().getStringExtra("notificationTitle1"))|| !ProUtils.isEmptyString(getIntent().getStringExtra("notificationURL")))){
				basic_course_txt_title.setText("Notification Center");
				title.setText(getIntent().getStringExtra("notificationTitle1"));
				btn_show.setVisibility(View.VISIBLE);
				btn_show.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The extras are read again at tap time and forwarded under the same keys.
						startActivity( new Intent(AnnouncmentDetailActivity.this, WebViewActivity.class).putExtra("notificationURL", getIntent().getStringExtra("notificationURL")).putExtra("notificationTitle1", getIntent().getStringExtra("notificationTitle1")));
					}
				});
			}

			if(!ProUtils.isEmptyString(getIntent().getStringExtra("notificationURL"))){
				basic_course_txt_title.setText("Notification Center");
				title.setText(getIntent().getStringExtra("notificationTitle1"));				
			}
			
			// As above, the inner test always passes once annURL is non-empty, so any annURL shows
			// the link variant with its button.
			if(!ProUtils.isEmptyString(getIntent().getStringExtra("annURL"))){
				if((!ProUtils.isEmptyString(getIntent().getStringExtra("annTitle1"))|| !ProUtils.isEmptyString(getIntent().getStringExtra("annURL")))){
					basic_course_txt_title.setText("Announcements");
					title.setText(getIntent().getStringExtra("annTitle1"));
					discription.setText(getIntent().getStringExtra("annDiscription1"));
					btn_show.setVisibility(View.VISIBLE);
					btn_show.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity( new Intent(AnnouncmentDetailActivity.this, WebViewActivity.class).putExtra("annURL", getIntent().getStringExtra("annURL")).putExtra("annTitle1", getIntent().getStringExtra("annTitle1")));
						}
					});
				}
			}else{
				// Here annURL is empty, so only a non-empty annTitle1 fills the texts, and no
				// button is shown.
				if((!ProUtils.isEmptyString(getIntent().getStringExtra("annTitle1"))|| !ProUtils.isEmptyString(getIntent().getStringExtra("annURL")))){
					title.setText(getIntent().getStringExtra("annTitle1"));
					discription.setText(getIntent().getStringExtra("annDiscription1"));
					basic_course_txt_title.setText("Announcements");
				}
			}
			
		}
	}
