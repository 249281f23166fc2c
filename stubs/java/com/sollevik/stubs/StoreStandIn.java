// Stand-in for the app store's billing service (not the real store): it answers every purchase
// request as not purchased; only a test's own call to answerPurchased(true) makes it answer purchased.
package com.sollevik.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.sollevik.inapp.BillingHelper;

public class StoreStandIn extends Handler {

	private static final int NOT_PURCHASED = 1;
	private boolean purchased;
	private int orders;

	private StoreStandIn() {
		super(Looper.getMainLooper());
	}

	// Registers a new store as the service that binding to the store's billing action reaches
	public static StoreStandIn install(Application application) {
		StoreStandIn store = new StoreStandIn();
		shadowOf(application).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", StoreStandIn.class.getName()),
				new Messenger(store).getBinder());
		return store;
	}

	public void answerPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	@Override
	public void handleMessage(Message request) {
		if (request.what != BillingHelper.REQUEST_PURCHASE) {
			return;
		}
		Message answer = Message.obtain(null, BillingHelper.PURCHASE_STATE_CHANGED);
		answer.getData().putInt("purchaseState",
				purchased ? BillingHelper.Purchase.PURCHASED : NOT_PURCHASED);
		answer.getData().putString("productId", request.getData().getString("productId"));
		answer.getData().putString("orderId", purchased ? "order-" + (++orders) : "");
		answer.getData().putLong("purchaseTime", System.currentTimeMillis());
		try {
			request.replyTo.send(answer);
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		}
	}
}
