/*
 * Receives a scheduled broadcast carrying an id and a memo text, and turns it into a notification
 * that opens the schedule screen with both values. The current time in milliseconds, cast to int,
 * serves as both the pending-intent request code and the notification id. As a result,
 * notifications posted at different moments stay separate.
 */
package com.sollevik;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// getExtras() must return a bundle here. If "nameId" is absent from it, getInt yields 0.
		int nameId = intent.getExtras().getInt("nameId");
		String notification_memo = intent.getStringExtra("notification_memo_detail");
		System.out.println("Print BroadCast Receiver Data : "+nameId); 
		System.out.println("Print BroadCast Receiver : "+notification_memo);
		createNotification(context,nameId,notification_memo);

	}
	private void createNotification(Context context, int id,String data)
	{
		System.out.println("Print BroadCast Receiver in CreateMethod  : "+id); 
		// Prepare intent which is triggered if the notification is selected
    
		long when = Calendar.getInstance().getTimeInMillis();

		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

		int smalIcon = R.drawable.ic_launcher;

		Intent intent = new Intent(context,AddScheduleActivity.class);
		intent.putExtra("notification_Variable_rating", id);
		intent.putExtra("notification_memo", data);

		// CLEAR_TOP removes any activities above an existing schedule screen when the notification
		// is tapped.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The request code is the notification's own id, so each notification gets its own
		// PendingIntent with this schedule's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,(int)when, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Build notification

		android.support.v4.app.NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext()).setWhen(when).setContentText(data).setContentTitle("Pro90D").setSmallIcon(smalIcon).setAutoCancel(true)
				.setTicker("Schedular").setLargeIcon(largeIcon)
				.setDefaults(Notification.DEFAULT_ALL)
				.setContentIntent(pendingIntent);
		Notification n = notificationBuilder.build();
		// The cast keeps only the low 32 bits of the millisecond time. Two broadcasts handled in
		// the same millisecond therefore share an id, and the second notification replaces the
		// first.
		notificationManager.notify((int)when, n);
	}
}
