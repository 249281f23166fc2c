/*
 * Menu screen for the basic course: the back area closes it, and each of two buttons starts its
 * own course screen, ProABCCourseActivity or Pro21StepCourseActivity, leaving this screen on the
 * back stack.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProBasicCourseActivity extends Activity{

	private Button btn_abc;
	private Button btn_21_step;
	
	LinearLayout back ;
	TextView title ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_basiccourse);
		
		btn_abc = (Button) findViewById(R.id.basic_course_btn_abc);
		btn_21_step = (Button) findViewById(R.id.basic_course_btn_21_step);
		title = (TextView) findViewById(R.id.basic_course_txt_title);
		back = (LinearLayout) findViewById(R.id.basic_course_ll);
		
		// Finishing pops this screen and returns to whatever started it.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Each button launches a fresh activity; pressing back there returns here because finish
		// is not called.
		btn_abc.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity( new Intent(ProBasicCourseActivity.this,ProABCCourseActivity.class));
			}
		});
		
		btn_21_step.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity( new Intent(ProBasicCourseActivity.this,Pro21StepCourseActivity.class));
			}
		});
	}
}
