/*
 * Menu screen with three buttons, each opening one library list: audio in ProLibAudioActivity,
 * video in ProLibVideoActivity and PDF in ProLibPDFActivity. Each list is started on top of this
 * screen, so closing a list returns here. The back area finishes the menu itself.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ProLibraryActivity extends Activity {
	private Button audio, video, pdf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_library);
		audio = (Button) findViewById(R.id.lib_btn_audio);
		video = (Button) findViewById(R.id.lib_btn_video);
		pdf = (Button) findViewById(R.id.lib_btn_pdf);

		// The back area has the id lib_ll, while the list screens use pro_libback_ll.
		LinearLayout lib_llBack = (LinearLayout) findViewById(R.id.lib_ll);
		lib_llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Each button starts its list with a plain intent and passes no extras.
		audio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProLibraryActivity.this, ProLibAudioActivity.class));
			}
		});

		video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProLibraryActivity.this, ProLibVideoActivity.class));
			}
		});

		pdf.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProLibraryActivity.this, ProLibPDFActivity.class));
			}
		});
	}
}
