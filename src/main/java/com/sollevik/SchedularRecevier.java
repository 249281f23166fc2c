/*
 * Turns a broadcast into a notification. onReceive reads the nameId and notification_memo_detail
 * extras, and createNotification posts a notification with the memo as its text. Tapping the
 * notification dismisses it and opens TrackerAddScheduleActivity with those values under
 * notification_Variable_rating and notification_memo.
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

public class SchedularRecevier extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		
		final int nameId = intent.getExtras().getInt("nameId");
		final String notification_memo = intent.getStringExtra("notification_memo_detail");
		System.out.println("Print BroadCast Receiver Data : " + nameId);
		System.out.println("Print BroadCast Receiver : " + notification_memo);
		createNotification(context, nameId, notification_memo);
		
	}
	private void createNotification(final Context context, final int nameId, final String notification_memo) {
		
		System.out.println("Print BroadCast Receiver in CreateMethod  : " + nameId);
		
		// The current time in milliseconds serves as the shown time, the request code and the
		// notification id. The int cast keeps only its low 32 bits, so notifications posted in
		// different milliseconds get different ids and do not replace each other.
		final long when = Calendar.getInstance().getTimeInMillis();
		
		final Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		final int smalIcon = R.drawable.ic_launcher;
		
		final Intent intent = new Intent(context, TrackerAddScheduleActivity.class);
		intent.putExtra("notification_Variable_rating", nameId);
		intent.putExtra("notification_memo", notification_memo);
		
		// If TrackerAddScheduleActivity is already in the task, CLEAR_TOP closes the activities
		// above it before it is shown.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// The request code is the notification's own id, so each notification gets its own
		// PendingIntent with its own extras.
		final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) when, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		
		final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		
		final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext())
							.setWhen(when)
							.setContentText(notification_memo)
							.setContentTitle("Pro90D")
							.setSmallIcon(smalIcon)
							.setAutoCancel(true)
							.setTicker("Schedular")
							.setLargeIcon(largeIcon)
							.setDefaults(android.app.Notification.DEFAULT_LIGHTS | android.app.Notification.DEFAULT_SOUND |android.app.Notification.DEFAULT_VIBRATE)
							.setContentIntent(pendingIntent);
		
		final Notification notification =  notificationBuilder.build();
		notificationManager.notify((int)when, notification);
		
	}
}
