/*
 * Displays the add-schedule layout and has no further setup or behaviour of its own.
 */
package com.sollevik;

import android.app.Activity;
import android.os.Bundle;

public class ProSchedularAddActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_schedule_activity_layout);
	}

}
