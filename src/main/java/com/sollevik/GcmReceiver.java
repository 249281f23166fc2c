package com.sollevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sollevik.utils.MyApplication;

/**
 * Receives push messages and hands each one to the handler that the open main menu registered.
 */
public class GcmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Handler handler = ((MyApplication) context.getApplicationContext()).getGcmNotificationHandler();
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.setData(intent.getExtras());
			handler.sendMessage(msg);
		}
	}
}
