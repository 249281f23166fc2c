package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.List;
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

	/**
	 * Forty reminders reach the receiver a few milliseconds apart; each notification it posts
	 * opens its own id and memo, not those of a later reminder.
	 */
	static void eachReminderOpensItsOwn(BroadcastReceiver receiver) throws InterruptedException {
		NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.cancelAll();
		for (int id = 1; id <= 40; id++) {
			receiver.onReceive(context(), new Intent().putExtra("nameId", id).putExtra("notification_memo_detail", "Reminder " + id));
			Thread.sleep(2);
		}
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(40, posted.size());
		for (Notification notification : posted) {
			Intent open = shadowOf(notification.contentIntent).getSavedIntent();
			String memo = String.valueOf(shadowOf(notification).getContentText());
			assertEquals(memo + "|" + memo, "Reminder " + open.getIntExtra("notification_Variable_rating", 0) + "|"
					+ open.getStringExtra("notification_memo"));
		}
	}
}
