/*
 * Keeps the store Messenger that BillingService sets. A purchase goes out as a REQUEST_PURCHASE
 * message with replyTo pointing at the replies Messenger. Each PURCHASE_STATE_CHANGED reply
 * becomes a Purchase in latestPurchase, and the completed handler then gets an empty message 0, so
 * it must read latestPurchase itself. All of this state is static and shared by every caller.
 */
package com.sollevik.inapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * The app's side of in-app billing: sends purchase requests to the store that BillingService is
 * bound to, and hands the store's answer to the completed handler as latestPurchase.
 */
public class BillingHelper {

	public static final int REQUEST_PURCHASE = 1;
	public static final int PURCHASE_STATE_CHANGED = 2;

	static Messenger store;
	private static Handler completedHandler;
	public static Purchase latestPurchase;

	/**
	 * Runs on the main looper, so latestPurchase and completedHandler are only touched on the main
	 * thread. Any other message code is ignored.
	 */
	private static final Messenger replies = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == PURCHASE_STATE_CHANGED) {
				Bundle data = msg.getData();
				latestPurchase = new Purchase(data.getInt("purchaseState"), data.getString("productId"),
						data.getString("orderId"), data.getLong("purchaseTime"));
				if (completedHandler != null) {
					completedHandler.sendEmptyMessage(0);
				}
			}
		}
	});

	public static void setCompletedHandler(Handler handler) {
		completedHandler = handler;
	}

	public static boolean isBillingSupported() {
		return store != null;
	}

	/**
	 * Expects isBillingSupported() to be true, because store is used without a check.
	 */
	public static void requestPurchase(Context context, String productId) {
		Message request = Message.obtain(null, REQUEST_PURCHASE);
		request.getData().putString("productId", productId);
		request.getData().putString("packageName", context.getPackageName());
		request.replyTo = replies;
		try {
			// If the store's process has gone, the RemoteException is only logged and no purchase
			// is sent.
			store.send(request);
		} catch (RemoteException e) {
			Log.e("BillingHelper", "Store not reachable", e);
		}
	}

	public static class Purchase {
		/**
		 * Only state 0 counts as purchased; any other value makes isPurchased false.
		 */
		public static final int PURCHASED = 0;

		public final int purchaseState;
		public final String productId;
		public final String orderId;
		public final long purchaseTime;

		Purchase(int purchaseState, String productId, String orderId, long purchaseTime) {
			this.purchaseState = purchaseState;
			this.productId = productId;
			this.orderId = orderId;
			this.purchaseTime = purchaseTime;
		}

		public boolean isPurchased() {
			return purchaseState == PURCHASED;
		}
	}
}
