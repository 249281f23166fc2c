/*
 * Menu screen with three tap targets: the back area finishes this activity, one button opens the
 * 90D list and the other opens the 30-second list.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ProSpeechTrainerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_pro_speech_trainer_main);
		    
		    RelativeLayout pro90d = (RelativeLayout) findViewById(R.id.speech_trainer_btn_pro);
		    RelativeLayout sec    = (RelativeLayout) findViewById(R.id.speech_trainer_btn_sec);
		    LinearLayout   back   = (LinearLayout) findViewById(R.id.speech_trainer_ll);
		    
		    back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

		    pro90d.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This screen is not finished when a list opens, so it stays beneath the list
					// and the list's back area returns here.
					startActivity(new Intent(ProSpeechTrainerActivity.this, ProSpeechTrainer90DActivity.class));
				}
			});
		    
		    sec.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ProSpeechTrainerActivity.this, ProSpeechTrainer30SecActivity.class));
				}
			});
	}
}
