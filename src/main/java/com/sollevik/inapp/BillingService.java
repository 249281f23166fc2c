/*
 * A started service that binds to the store's billing service while it lives and publishes the
 * connection as BillingHelper.store. onBind returns null, so nothing can bind to this service
 * itself.
 */
package com.sollevik.inapp;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Binds to the store's billing service and hands its connection to BillingHelper.
 */
public class BillingService extends Service {

	public static final String STORE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	public static final String STORE_PACKAGE = "com.android.vending";

	private final ServiceConnection storeConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// A null binder leaves store null, so isBillingSupported stays false.
			BillingHelper.store = service == null ? null : new Messenger(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			BillingHelper.store = null;
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// BIND_AUTO_CREATE starts the store's service if it is not already running.
		bindService(new Intent(STORE_ACTION).setPackage(STORE_PACKAGE), storeConnection, BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		// onServiceDisconnected is not called on one's own unbind, so store is cleared here by
		// hand.
		unbindService(storeConnection);
		BillingHelper.store = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
