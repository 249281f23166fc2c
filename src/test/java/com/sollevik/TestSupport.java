package com.sollevik;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the tests: the backend stand-in, a logged-in user, waiting for the app's tasks. */
final class TestSupport {

	private static final AtomicInteger users = new AtomicInteger();

	private TestSupport() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Registers a new user on the backend, for a paid one records a purchase there as
	 * ProInAppActivity does, then logs in and saves what the login returns as ProLoginActivity does.
	 */
	static String loggedInUser(boolean paid) {
		BackendServer.start();
		String email = "user" + users.incrementAndGet() + "." + System.nanoTime() + "@mail.example";
		Object[] registered = Pro90DParsing.userRegisteration("Test", "User", email, "secret1", "");
		if (!(Boolean) registered[0]) {
			fail("registration failed: " + registered[1]);
		}
		if (paid) {
			Pro90DParsing.saveInAppData("TX-" + registered[1], String.valueOf(System.currentTimeMillis()),
					"yearly", (String) registered[1]);
		}
		Object[] login = Pro90DParsing.userLogin(email, "secret1", "", "1");
		Pro90PreferenceUtils.saveUserId(context(), (String) login[2]);
		Pro90PreferenceUtils.saveIsAdminPaid(context(), (String) login[9]);
		Pro90PreferenceUtils.saveIsPurchased(context(), (String) login[10]);
		Pro90PreferenceUtils.saveTransactionId(context(), (String) login[8]);
		Pro90PreferenceUtils.saveExpireDate(context(), (String) login[7]);
		return (String) login[2];
	}

	/** Runs the main looper until the condition holds; the app's AsyncTasks work on other threads. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not reached in 10 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The message of the latest dialog that the app showed, or null. */
	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
