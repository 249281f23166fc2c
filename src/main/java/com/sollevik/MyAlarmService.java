/*
 * A started service that posts a notification showing the memo saved in preferences; tapping the
 * notification opens the schedule screen. The service cannot be bound, since onBind returns null,
 * and all of its work happens in onStart.
 */
package com.sollevik;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sollevik.preferenceutils.Pro90PreferenceUtils;

public class MyAlarmService extends Service{

	private NotificationManager mManager;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

	}

	@SuppressWarnings("static-access")
	@Override
	public void onStart(Intent intent, int startId) 
	{
		super.onStart(intent, startId);

		/* Shows the saved memo as a notification that opens the schedule screen. */

		mManager = (NotificationManager) this.getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(this.getApplicationContext(),AddScheduleActivity.class);

		@SuppressWarnings("deprecation")
		Notification notification = new Notification(R.drawable.ic_launcher,"", System.currentTimeMillis());

		// SINGLE_TOP together with CLEAR_TOP reuses an existing schedule screen instead of
		// creating another one. The extra marks the launch as coming from this notification.
		intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent1.putExtra("notification_Variable", "notification_Variable");

		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent that has the
		// same request code, so only the latest extras are delivered.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0,intent1, PendingIntent.FLAG_CANCEL_CURRENT);
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		notification.setLatestEventInfo(getApplicationContext(), "Pro90D",Pro90PreferenceUtils.getMemo(this),pendingNotificationIntent);

		// The fixed id 0 makes each new notification from this service replace the previous one.
		mManager.notify(0, notification);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
