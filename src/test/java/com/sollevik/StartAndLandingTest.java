/*
 * Robolectric tests of where the app starts and of the landing screen. The launcher splash
 * forwards to the landing screen, or to the main menu once a login with remember-me has been made.
 * The landing screen's slides, dots and buttons are also checked. afterSplash drives a new splash
 * through its delay and reads which activity it started. logIn goes through the login screen with
 * helpers from AccountsTest.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.sollevik.stubs.BackendServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartAndLandingTest {

	/** Starts the manifest's launcher activity and returns the screen that the splash opens. */
	private static String afterSplash() {
		// This is the intent the package manager resolves for the manifest's launcher entry, the
		// one a home screen would send.
		Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage("com.sollevik");
		ProSplashActivity splash = Robolectric.buildActivity(ProSplashActivity.class, launch).setup().get();
		// Runs the main looper's queued and delayed work over three seconds of shadow time; the
		// splash must have finished by then.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		// Returns the first activity started since the last read, and consumes it; each call
		// builds a new splash, so each call sees only its own start.
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	private static void logIn(String email, boolean rememberMe) {
		// Fills the login form with the email and the same password that TestSupport.loggedInUser
		// registered.
		ProLoginActivity login = AccountsTest.login(email, "secret1");
		if (rememberMe) {
			login.findViewById(R.id.login_remember_me_checkbox).performClick();
		}
		login.findViewById(R.id.login_btn).performClick();
		// Checks that the login reached the main menu before the splash is tried again.
		AccountsTest.opened(login, ProMainActivity.class);
	}

	@Test
	public void launcherFromManifestOpensLanding() {
		assertEquals(ProLandingActivity.class.getName(), afterSplash());
	}

	@Test
	public void rememberedLoginStartsOnMainMenu() throws Exception {
		// Registers and logs in a free user; its email is read back from the stub backend's last
		// register request.
		TestSupport.loggedInUser(false);
		String email = BackendServer.lastRequest("register").getString("email");
		logIn(email, true);
		assertEquals(ProMainActivity.class.getName(), afterSplash());
		// A second login without remember-me must undo the stored choice, so the next splash goes
		// back to the landing screen.
		logIn(email, false);
		assertEquals(ProLandingActivity.class.getName(), afterSplash());
	}

	@Test
	public void slidesAdvanceAndWrapDotsSelectButtonsOpenAccounts() {
		ProLandingActivity landing = Robolectric.buildActivity(ProLandingActivity.class).setup().get();
		ViewPager pager = (ViewPager) landing.findViewById(R.id.landing_view_pager);
		LinearLayout dots = (LinearLayout) landing.findViewById(R.id.landing_image_dots_layout);
		// Seven slides, and one dot for each slide.
		assertEquals(7, pager.getAdapter().getCount());
		assertEquals(7, dots.getChildCount());

		// Tapping the last dot jumps to slide 6; the wait then needs the pager to return to slide
		// 0 on its own within TestSupport.until's ten seconds, so the automatic advance wraps
		// after the last slide.
		dots.getChildAt(6).performClick();
		assertEquals(6, pager.getCurrentItem());
		TestSupport.until(() -> pager.getCurrentItem() == 0);

		// Each click's start is consumed when it is read, so the register check sees only the
		// activity started by the second click.
		landing.findViewById(R.id.landing_btn_login).performClick();
		assertEquals(ProLoginActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		landing.findViewById(R.id.landing_btn_register).performClick();
		assertEquals(ProRegistrationActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
	}
}
