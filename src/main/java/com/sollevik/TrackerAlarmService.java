/*
 * Posts a status-bar notification each time the service is started; tapping it opens
 * ProTrackerRating with the rating value from the "service1" extra and the memo from
 * "notification_memo". The service keeps no state between starts and cannot be bound.
 */
package com.sollevik;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class TrackerAlarmService extends Service{
	
	private NotificationManager mManager;
	 
	@Override  public IBinder onBind(Intent intent){return null;}
	@Override  public void onCreate(){super.onCreate();}
	
	@SuppressWarnings("deprecation")
	@Override public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		try {
			System.out.println("Print Tracker Allarm : "+intent.getStringExtra("service1"));
			mManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			Intent myIntent = new Intent(getApplicationContext(), ProTrackerRating.class);
			Notification notification = new Notification(R.drawable.ic_launcher, "", System.currentTimeMillis());
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			myIntent.putExtra("notification_Variable_rating",intent.getStringExtra("service1"));
			myIntent.putExtra("notification_memo",intent.getStringExtra("notification_memo"));
			 
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its extras are
			// replaced by those of the latest start.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity( getApplicationContext(),0, myIntent,PendingIntent.FLAG_UPDATE_CURRENT);
				 
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(getApplicationContext(), "Pro90D",intent.getStringExtra("notification_memo"),pendingNotificationIntent);
			// Fixed id 0 means each new notification replaces the previous one instead of
			// stacking; any exception above is silently dropped.
			mManager.notify(0, notification);
			  
		}catch (Exception e) {}
	}
	
	@Override public void onDestroy() {super.onDestroy();}
}
