/*
 * Turns an alarm broadcast into a status-bar notification: onReceive pulls a rating id and memo
 * text out of the intent and passes them to createNotification. That method posts a notification
 * whose tap opens ProTrackerRating carrying the same id and memo. The current time in
 * milliseconds, cast to int, is both the notification id and the PendingIntent request code, so
 * alarms firing at different milliseconds each get their own notification rather than replacing an
 * earlier one.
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

public class AlarmReciever extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		int nameId;
		String notification_memo;
		try {
			// getInt yields 0 when the key is absent; if the intent has no extras at all,
			// getExtras returns null and the exception is caught below, so no notification is
			// posted.
			nameId = intent.getExtras().getInt("nameId");
			notification_memo = intent.getStringExtra("notification_memo_detail");
			System.out.println("Print BroadCast Receiver : "+nameId);
			System.out.println("Print BroadCast Receiver : "+notification_memo);
			createNotification(context,nameId,notification_memo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void createNotification(Context context,int id,String data){
		// Casting this to int keeps only the low 32 bits of the epoch milliseconds, so the id can
		// be negative.
		long when = Calendar.getInstance().getTimeInMillis();
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
		int smalIcon=R.drawable.ic_launcher;
		Intent intent=new Intent(context,ProTrackerRating.class);
		intent.putExtra("notification_Variable_rating",id);
		intent.putExtra("notification_memo",data);
		// If a ProTrackerRating is already in the task, the activities above it are closed rather
		// than stacking another copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Only the request code tells these PendingIntents apart, because extras are ignored when the
		// system matches them; it is the notification's own id, so each notification opens its own
		// rating id and memo.
		PendingIntent pendingIntent=PendingIntent.getActivity(context, (int)when, intent,PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager=(NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);		
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext())
		.setWhen(when)
		.setContentText(data)
		.setContentTitle("Pro90D")
		.setSmallIcon(smalIcon)
		.setAutoCancel(true)
		.setTicker("Tracker")
		.setLargeIcon(largeIcon)
		.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
		.setContentIntent(pendingIntent);
		
		Notification notification = builder.build();
		notificationManager.notify((int)when, notification);	
	}
}
