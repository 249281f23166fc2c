/*
 * Walks an unpaid, logged-in user from the main menu to the purchase screen, and checks what each
 * store answer leads to. With no store, the plan button only shows a toast. With an unpaid answer,
 * nothing reaches the server and the purchased flag stays "0". With a purchased answer, the yearly
 * plan is saved for this user and the gated screens open. Each test starts BillingService by hand
 * from the intent the screen sent, and shares it through the billing field so teardown can destroy
 * it.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.inapp.BillingHelper;
import com.sollevik.inapp.BillingService;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;
import com.sollevik.stubs.StoreStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {

	/**
	 * Set by purchaseScreen or directly by a test; it stays null if a test fails before the
	 * service is built, which is why teardown checks it.
	 */
	private ServiceController<BillingService> billing;

	@After
	public void stopBilling() {
		if (billing != null) {
			billing.destroy();
		}
	}

	/** From the main menu of a logged-in unpaid user to the purchase screen, with the store bound. */
	private ProInAppActivity purchaseScreen(ProMainActivity main) {
		Application app = RuntimeEnvironment.getApplication();
		main.findViewById(R.id.pro_btn_speechTrainer).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ProInAppActivity.class.getName(), next.getComponent().getClassName());
		ProInAppActivity screen = Robolectric.buildActivity(ProInAppActivity.class, next).setup().get();
		// Robolectric only records the service start, so the test builds BillingService from that
		// recorded intent and calls create() itself.
		billing = Robolectric.buildService(BillingService.class, shadowOf(app).getNextStartedService()).create();
		// Runs the work the service posted, so isBillingSupported reflects the bound store before
		// it is asserted.
		ShadowLooper.idleMainLooper();
		assertTrue(BillingHelper.isBillingSupported());
		return screen;
	}

	private static View plan(ProInAppActivity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.inapp_page_listV);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void storeAnswersUnpaidNothingIsSaved() throws Exception {
		String userId = TestSupport.loggedInUser(false);
		String email = BackendServer.lastRequest("register").getString("email");
		StoreStandIn.install(RuntimeEnvironment.getApplication());
		ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		ProInAppActivity screen = purchaseScreen(main);
		View elite = plan(screen, 0);
		assertEquals("Elite Trainer", ((TextView) elite.findViewById(R.id.row_inapp_title_textView)).getText().toString());
		assertEquals("Annual One-time",
				((TextView) plan(screen, 1).findViewById(R.id.row_inapp_title_textView)).getText().toString());

		// Tapping the row body only opens the plan's description dialog; buying needs the separate
		// subscription button.
		elite.findViewById(R.id.row_inapp_ll).performClick();
		assertTrue(TestSupport.dialogMessage().startsWith("You get the PRO90D Speech System"));

		// latestPurchase is static, so clearing it makes the next assertion read a purchase
		// produced by this click, not one left by an earlier test.
		BillingHelper.latestPurchase = null;
		elite.findViewById(R.id.row_inapp_subscription_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("elite_trainer", BillingHelper.latestPurchase.productId);
		assertFalse(BillingHelper.latestPurchase.isPurchased());
		JSONObject saved = BackendServer.lastRequest("in_app_purchage_android");
		// Passes if no save request was recorded at all, or if the last one belongs to some other
		// user.
		assertTrue(saved == null || !userId.equals(saved.optString("userID")));
		assertEquals("0", Pro90PreferenceUtils.getIsPurchased(screen));
		assertFalse(screen.isFinishing());
		// The speech trainer button still leads back to the purchase screen, because the user
		// stays unpaid.
		main.findViewById(R.id.pro_btn_speechTrainer).performClick();
		assertEquals(ProInAppActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// A fresh login with the registered email and password must still report "0" at index 10.
		assertEquals("0", Pro90DParsing.userLogin(email, "secret1", "", "android")[10]);
	}

	@Test
	public void withoutStoreTheScreenShowsItsMessage() {
		TestSupport.loggedInUser(false);
		ProInAppActivity screen = Robolectric.buildActivity(ProInAppActivity.class).setup().get();
		billing = Robolectric.buildService(BillingService.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		ShadowLooper.idleMainLooper();
		// No store was installed in this test, so billing support comes back false.
		assertFalse(BillingHelper.isBillingSupported());
		plan(screen, 0).findViewById(R.id.row_inapp_subscription_button).performClick();
		assertEquals("Your device is not supported InApp purchased please check your Google account",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchasedAnswerReachesServerAndOpensGatedScreens() throws Exception {
		String userId = TestSupport.loggedInUser(false);
		String email = BackendServer.lastRequest("register").getString("email");
		StoreStandIn.install(RuntimeEnvironment.getApplication()).answerPurchased(true);
		ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		ProInAppActivity screen = purchaseScreen(main);

		// Position 1 is the "Annual One-time" row; the server request below must carry the plan
		// "yearly".
		plan(screen, 1).findViewById(R.id.row_inapp_subscription_button).performClick();
		// The screen finishes itself once the save round trip completes, so the assertions after
		// this line see its results.
		TestSupport.until(screen::isFinishing);
		JSONObject saved = BackendServer.lastRequest("in_app_purchage_android");
		assertEquals(userId, saved.getString("userID"));
		assertEquals("yearly", saved.getString("plan"));
		// The transaction id sent to the server is the order id of the purchase the store
		// returned.
		assertEquals(BillingHelper.latestPurchase.orderId, saved.getString("transaction_id"));
		assertEquals("Purchase saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("1", Pro90PreferenceUtils.getIsPurchased(main));

		main.findViewById(R.id.pro_btn_speechTrainer).performClick();
		assertEquals(ProSpeechTrainerActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", Pro90DParsing.userLogin(email, "secret1", "", "android")[10]);

		// right after the purchase neither paid flag is "0": 21 Steps opens its players all the same
		Pro21StepCourseActivity steps = Robolectric.buildActivity(Pro21StepCourseActivity.class).setup().get();
		ListView list = (ListView) steps.findViewById(R.id.abc_list_view);
		TestSupport.until(() -> list.getChildCount() == 2);
		list.getChildAt(0).findViewById(R.id.abc_btn_watch).performClick();
		assertEquals(ProABCWatchActivity.class.getName(),
				shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
		list.getChildAt(0).findViewById(R.id.abc_btn_listen).performClick();
		assertEquals(ProABCListenActivity.class.getName(),
				shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
	}
}
