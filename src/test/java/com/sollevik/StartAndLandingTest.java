package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartAndLandingTest {

	@Test
	public void launcherFromManifestOpensLanding() {
		Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage("com.sollevik");
		ProSplashActivity splash = Robolectric.buildActivity(ProSplashActivity.class, launch).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ProLandingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void slidesAdvanceAndWrapDotsSelectButtonsOpenAccounts() {
		ProLandingActivity landing = Robolectric.buildActivity(ProLandingActivity.class).setup().get();
		ViewPager pager = (ViewPager) landing.findViewById(R.id.landing_view_pager);
		LinearLayout dots = (LinearLayout) landing.findViewById(R.id.landing_image_dots_layout);
		assertEquals(7, pager.getAdapter().getCount());
		assertEquals(7, dots.getChildCount());

		dots.getChildAt(6).performClick();
		assertEquals(6, pager.getCurrentItem());
		TestSupport.until(() -> pager.getCurrentItem() == 0);

		landing.findViewById(R.id.landing_btn_login).performClick();
		assertEquals(ProLoginActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		landing.findViewById(R.id.landing_btn_register).performClick();
		assertEquals(ProRegistrationActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
	}
}
