/*
 * Drives the registration, login, guest and terms screens as a user would, by typing into fields
 * and clicking buttons. It then checks which activity opens, what Pro90PreferenceUtils saved and
 * what the BackendServer stub recorded. Users are made either through the screens or directly with
 * Pro90DParsing. Outcomes that need the backend are awaited with TestSupport.until. Local
 * validation messages are asserted at once, then assertSame on the last recorded request shows the
 * server was never called.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: register, log in, forgot password, guest and terms page, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	/**
	 * A counter plus nanoTime keeps every address distinct within a run and across runs, so a
	 * fresh registration never collides with an earlier user.
	 */
	private static int count;
	private final Context context = TestSupport.context();

	@Before
	public void startBackend() {
		BackendServer.start();
	}

	/** A new address whose domain has a hyphen in a label after the first dot, as many real ones do. */
	private static String newEmail() {
		return "acc" + (++count) + "." + System.nanoTime() + "@mail.voice-coach.example";
	}

	/** A user that exists on the backend, made without the screens. */
	private static String registered(String email, String password) {
		// Element 1 of the registration result is used as the new user id; j4 checks it equals the
		// id that login saves.
		return (String) Pro90DParsing.userRegisteration("Ann", "Lee", email, password, "")[1];
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static ProRegistrationActivity registration(String email, String pwd, String conf, boolean terms) {
		// setup() takes the activity through create, start and resume, so its views exist before
		// typing.
		ProRegistrationActivity reg = Robolectric.buildActivity(ProRegistrationActivity.class).setup().get();
		type(reg, R.id.reg_firstNane, "Ann");
		type(reg, R.id.reg_lastNane, "Lee");
		type(reg, R.id.reg_emailAddress, email);
		type(reg, R.id.reg_password, pwd);
		type(reg, R.id.reg_conf_password, conf);
		if (terms) {
			// A click ticks the terms box; leaving it unclicked is how the refused-terms case is
			// made.
			reg.findViewById(R.id.reg_terms_checkbox).performClick();
		}
		reg.findViewById(R.id.reg_btn).performClick();
		return reg;
	}

	static ProLoginActivity login(String email, String password) {
		ProLoginActivity login = Robolectric.buildActivity(ProLoginActivity.class).setup().get();
		type(login, R.id.login_email, email);
		type(login, R.id.login_password, password);
		return login;
	}

	/** Waits for the screen to open another and returns that intent. */
	static Intent opened(Activity a, Class<?> expected) {
		// peek leaves the intent in place, while getNext removes it, so a later call sees only
		// newer starts.
		TestSupport.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private static ProMainActivity main(Intent intent) {
		return Robolectric.buildActivity(ProMainActivity.class, intent).setup().get();
	}

	@Test
	public void j3RegisterSavesNewUserAndOpensMain() throws Exception {
		String email = newEmail();
		ProRegistrationActivity reg = registration(email, "secret1", "secret1", true);
		Intent next = opened(reg, ProMainActivity.class);
		// Registration finishes itself, so back does not return to the filled form.
		assertTrue(reg.isFinishing());

		// the server now knows the user: logging in with the same email gives the saved id
		String userId = Pro90PreferenceUtils.getUserId(context);
		// Element 2 of the login result is the user id, so matching it proves the server kept the
		// registered user.
		assertEquals(userId, Pro90DParsing.userLogin(email, "secret1", "", "1")[2]);
		assertEquals("normal", Pro90PreferenceUtils.getUserType(context));
		// A registered user gets the logout button.
		assertEquals(View.VISIBLE, main(next).findViewById(R.id.pro_btn_logout).getVisibility());
	}

	@Test
	public void registerRefusesTakenEmailAndBadFieldsWithoutCallingServer() throws Exception {
		String email = newEmail();
		// The address is taken before the screen tries it, so the screen must report a duplicate.
		registered(email, "secret1");

		ProRegistrationActivity again = registration(email, "secret1", "secret1", true);
		TestSupport.until(() -> "Email already exists".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// A duplicate clears the email field and opens nothing.
		assertEquals("", ((TextView) again.findViewById(R.id.reg_emailAddress)).getText().toString());
		assertNull(shadowOf(again).getNextStartedActivity());

		// A snapshot of the last register call. The three invalid forms below must leave it the
		// same object.
		JSONObject lastCall = BackendServer.lastRequest("register");
		registration(newEmail(), "abc", "abc", true);
		// "abc" has 3 characters, below the 6 required.
		assertEquals("Password Must Be Atleast of 6 Digits", TestSupport.dialogMessage());
		registration(newEmail(), "secret1", "secret2", true);
		assertEquals("Passwords Do Not Match", TestSupport.dialogMessage());
		ProRegistrationActivity unticked = registration(newEmail(), "secret1", "secret1", false);
		assertEquals("Please accept the Terms and Conditions", TestSupport.dialogMessage());
		assertNull(shadowOf(unticked).getNextStartedActivity());
		assertSame(lastCall, BackendServer.lastRequest("register"));
	}

	@Test
	public void j4LoginSavesUserPaidFlagsAndOpensMain() throws Exception {
		String email = newEmail();
		String userId = registered(email, "secret1");
		long bought = System.currentTimeMillis();
		// Records a yearly purchase for the user, so login reports paid access.
		Pro90DParsing.saveInAppData("TX-42", String.valueOf(bought), "yearly", userId);

		ProLoginActivity login = login(email, "secret1");
		login.findViewById(R.id.login_remember_me_checkbox).performClick();
		login.findViewById(R.id.login_btn).performClick();
		Intent next = opened(login, ProMainActivity.class);

		assertEquals(userId, Pro90PreferenceUtils.getUserId(context));
		// Login saves the purchase flags from the server: not admin-paid, purchased, the
		// transaction id, and an expiry with a four-digit year, two-digit month and two-digit day.
		assertEquals("0", Pro90PreferenceUtils.getIsAdminPaid(context));
		assertEquals("1", Pro90PreferenceUtils.getIsPurchased(context));
		assertEquals("TX-42", Pro90PreferenceUtils.getTransactionId(context));
		assertTrue(Pro90PreferenceUtils.getExpireDate(context).matches("\\d{4}-\\d\\d-\\d\\d"));
		assertEquals(email, Pro90PreferenceUtils.getEmailId(context));
		assertEquals("true", Pro90PreferenceUtils.getRemeberme(context));
		// remember me keeps the email, never the password in clear text
		assertFalse(context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE)
				.getAll().containsValue("secret1"));
		ProMainActivity main = main(next);
		// A paid user's journals button opens the notes directly.
		main.findViewById(R.id.pro_btn_journals).performClick();
		assertEquals(ProJournalNotesActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutEndsPaidAccessSoANewAccountIsUnpaid() {
		// Starts from a saved paid user, as the true flag gives.
		TestSupport.loggedInUser(true);
		ProMainActivity paid = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		paid.findViewById(R.id.pro_btn_logout).performClick();
		// Logout asks for confirmation; the positive button confirms it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		opened(paid, ProLoginActivity.class);

		// A fresh registration after logout is unpaid, so journals lead to ProInAppActivity
		// instead of the notes.
		ProMainActivity main = main(opened(registration(newEmail(), "secret1", "secret1", true), ProMainActivity.class));
		main.findViewById(R.id.pro_btn_journals).performClick();
		assertEquals(ProInAppActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginRefusesWrongPasswordAndEmptyEmail() throws Exception {
		String email = newEmail();
		registered(email, "secret1");

		ProLoginActivity wrong = login(email, "secret2");
		wrong.findViewById(R.id.login_btn).performClick();
		TestSupport.until(() -> "User Name and Password is incorrect".equals(TestSupport.dialogMessage()));
		// A wrong password clears the password field, opens nothing and saves no user id.
		assertEquals("", ((TextView) wrong.findViewById(R.id.login_password)).getText().toString());
		assertNull(shadowOf(wrong).getNextStartedActivity());
		assertEquals("", Pro90PreferenceUtils.getUserId(context));

		// Snapshot taken before the empty-email attempt, which must not reach the server.
		JSONObject lastCall = BackendServer.lastRequest("login");
		ProLoginActivity empty = login("", "secret1");
		empty.findViewById(R.id.login_btn).performClick();
		assertEquals("Email is required", TestSupport.dialogMessage());
		assertSame(lastCall, BackendServer.lastRequest("login"));
		assertNull(shadowOf(empty).getNextStartedActivity());
	}

	@Test
	public void j5ForgotPasswordShowsServerMessageAndRefusesEmptyEmail() throws Exception {
		String email = newEmail();
		registered(email, "secret1");

		ProLoginActivity login = login(email, "");
		// A registered address gets the server's sent message, and the request carries that email.
		login.findViewById(R.id.login_forgot_password).performClick();
		TestSupport.until(() -> "Your password has been sent to your email".equals(TestSupport.dialogMessage()));
		assertEquals(email, BackendServer.lastRequest("forgot_password").getString("email"));

		// An address never registered gets the not-found message.
		type(login, R.id.login_email, newEmail());
		login.findViewById(R.id.login_forgot_password).performClick();
		TestSupport.until(() -> "Email address not found".equals(TestSupport.dialogMessage()));

		JSONObject lastCall = BackendServer.lastRequest("forgot_password");
		// An empty email is refused on the device, without a forgot_password request.
		type(login, R.id.login_email, "");
		login.findViewById(R.id.login_forgot_password).performClick();
		assertEquals("Email Id is required", TestSupport.dialogMessage());
		assertSame(lastCall, BackendServer.lastRequest("forgot_password"));
	}

	@Test
	public void j6GuestOpensMainWithoutUserId() {
		ProLoginActivity login = Robolectric.buildActivity(ProLoginActivity.class).setup().get();
		login.findViewById(R.id.guest_user_btn).performClick();
		ProMainActivity main = main(opened(login, ProMainActivity.class));
		assertEquals("", Pro90PreferenceUtils.getUserId(context));
		// A guest has no user id, so logout stays hidden.
		assertEquals(View.GONE, main.findViewById(R.id.pro_btn_logout).getVisibility());

		// The basic course opens for a guest.
		main.findViewById(R.id.pro_btn_basicCourse).performClick();
		assertEquals(ProBasicCourseActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.pro_btn_journals).performClick();
		// Journals ask a guest to log in, and the main menu stays open.
		assertEquals("To access these features please login or create an account.", TestSupport.dialogMessage());
		assertFalse(main.isFinishing());
	}

	@Test
	public void j7TermsTextOpensWebViewWithTermsPage() {
		ProRegistrationActivity reg = Robolectric.buildActivity(ProRegistrationActivity.class).setup().get();
		reg.findViewById(R.id.reg_terms_and_contions_text).performClick();
		// The intent that registration started is fed to the web view, so it loads exactly what
		// registration asked for.
		ProWebViewActivity web = Robolectric.buildActivity(ProWebViewActivity.class,
				opened(reg, ProWebViewActivity.class)).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webView1);
		assertEquals("http://www.app-site.example/users/terms", shadowOf(view).getLastLoadedUrl());
	}
}
