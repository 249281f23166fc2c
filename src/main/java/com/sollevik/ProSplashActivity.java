package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;

public class ProSplashActivity extends Activity {

	// Push registration id that login and registration send; empty while no push service is reachable
	public static String device_tocken = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_splash);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				// A login saved with "remember me" opens the menu; otherwise the landing
				boolean remembered = "true".equals(Pro90PreferenceUtils.getRemeberme(ProSplashActivity.this));
				startActivity(new Intent(ProSplashActivity.this, remembered ? ProMainActivity.class : ProLandingActivity.class));
				finish();
			}
		}, 2000);
	}
}
