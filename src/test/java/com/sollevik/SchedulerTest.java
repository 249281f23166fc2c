/*
 * Robolectric tests of the scheduler: adding, editing and deleting reminders through the list,
 * add, edit and repeat days screens. The tests check the stored database rows, the alarms in the
 * shadow AlarmManager, the requests that reached the stub server and the notification a fired
 * alarm posts. add() drives the whole add flow from the list at 21:05 with app notification on,
 * and saveAndConfirm() waits for the upload's confirmation dialog before the screen may close.
 * assertWeeklyOnTheDays() checks one weekly alarm per ticked day, first firing within the coming
 * week. Each test starts with a paid user logged in.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sollevik.bean.Schedule_bean;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.stubs.BackendServer;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

	/**
	 * Set before each test; requests to the stub server are checked against it.
	 */
	private String user;

	@Before
	public void paidUser() {
		user = TestSupport.loggedInUser(true);
	}

	@Test
	public void addWithTimeRepeatDaysMemoAndAppNotificationListsAlarmsAndUploads() throws Exception {
		// Day rows 1 and 5 are Monday and Friday, since row 0 is Sunday.
		ActivityController<SchedulersActivity> list = add("Breathe deeply", 1, 5);
		// 21:05 shows in 12-hour form as 9:05 PM.
		assertEquals("Breathe deeply|9:05 PM", row(list.get(), 0));
		assertEquals("Mon,Fri", new DatabaseHandler(list.get()).getAllSchedule().get(0).get_repeat_days());

		List<ScheduledAlarm> alarms = alarms();
		// One alarm per repeat day.
		assertEquals(2, alarms.size());
		Calendar at = Calendar.getInstance();
		for (ScheduledAlarm alarm : alarms) {
			// Each alarm's PendingIntent must target MyReceiver and carry the memo for the
			// notification.
			Intent fired = shadowOf(alarm.operation).getSavedIntent();
			assertEquals(MyReceiver.class.getName(), fired.getComponent().getClassName());
			assertEquals("Breathe deeply", fired.getStringExtra("notification_memo_detail"));
			at.setTimeInMillis(alarm.getTriggerAtMs());
			assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
			assertEquals(5, at.get(Calendar.MINUTE));
		}
		assertWeeklyOnTheDays(Calendar.MONDAY, Calendar.FRIDAY);
		JSONObject sent = BackendServer.lastRequest("add_schedule_days");
		assertEquals(user, sent.getString("user_id"));
		assertEquals("9:05 PM", sent.getString("cron_time"));
		assertEquals("Breathe deeply", sent.getString("memo"));
		// Only the app toggle was turned on, so email notification goes out as "0".
		assertEquals("0", sent.getString("email_notification"));
		assertEquals("1", sent.getString("app_notification"));
	}

	@Test
	public void repeatDaysReturnsTheTickedDaysInWeekOrder() {
		AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
		// Friday is ticked before Monday, yet the result lists them in week order.
		assertEquals("Mon,Fri", repeatDays(add, 5, 1));
		assertEquals("Mon,Fri", text(add, R.id.AddAchedularRepeatdaysneverTxt));

		// Reopening the day list must show the earlier ticks; unticking Monday leaves only Friday.
		add.findViewById(R.id.AddAchedularRepeatdaysRl).performClick();
		Intent again = shadowOf(add).getNextStartedActivityForResult().intent;
		RepeatDaysListActivity days = Robolectric.buildActivity(RepeatDaysListActivity.class, again).setup().get();
		assertTrue(box(days, 1).isChecked() && box(days, 5).isChecked() && !box(days, 0).isChecked());
		box(days, 1).performClick();
		days.findViewById(R.id.repeatdays_donebutton).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(days).getResultCode());
		assertEquals("Fri", shadowOf(days).getResultIntent().getStringExtra("RepeatDaysStr"));
	}

	@Test
	public void missingTimeMemoOrNotificationTypeIsRefusedAndNothingSaved() {
		AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
		View save = add.findViewById(R.id.AddAchedular_save_button);
		// The checks run in order: time, then memo, then notification type, so each filled field
		// brings up the next refusal.
		save.performClick();
		assertEquals("Please select time for Scheduler.", ShadowToast.getTextOfLatestToast());
		pickTime(add, 21, 5);
		save.performClick();
		assertEquals("Please enter memo.", ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.AddAchedular_memo_editText)).setText("Never saved");
		save.performClick();
		assertEquals("Please choose your notification types", ShadowToast.getTextOfLatestToast());

		// A refused save must leave the screen open with nothing stored, alarmed or sent.
		assertFalse(add.isFinishing());
		assertTrue(new DatabaseHandler(add).getAllSchedule().isEmpty());
		assertTrue(alarms().isEmpty());
		JSONObject sent = BackendServer.lastRequest("add_schedule_days");
		// The last request may be from another test, so only this memo is ruled out.
		assertTrue(sent == null || !"Never saved".equals(sent.optString("memo")));
	}

	@Test
	public void firedReminderPostsNotificationThatReopensTheScheduleAsSaved() {
		add("Read aloud");
		ScheduledAlarm alarm = alarms().get(0);
		// Passes the alarm's saved intent straight to the receiver, as the alarm firing would.
		new MyReceiver().onReceive(TestSupport.context(), shadowOf(alarm.operation).getSavedIntent());

		NotificationManager nm = (NotificationManager) TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Read aloud", shadowOf(posted).getContentText());
		// Tapping the notification reopens the add screen with the saved schedule.
		Intent open = shadowOf(posted.contentIntent).getSavedIntent();
		AddScheduleActivity reopened = Robolectric.buildActivity(AddScheduleActivity.class, open).setup().get();
		assertEquals("9:05 PM", text(reopened, R.id.AddAchedularDateTimebutton));
		assertEquals("Read aloud", text(reopened, R.id.AddAchedular_memo_editText));
		assertTrue(toggle(reopened, R.id.AddAchedular_app_notification_toggleButton).isChecked());
		assertFalse(toggle(reopened, R.id.AddAchedular_email_notification_toggleButton).isChecked());

		// Back keeps the schedule; opened again and saved without picking a time, it is alarmed.
		reopened.findViewById(R.id.AddSchedularBackbutton).performClick();
		reopened = Robolectric.buildActivity(AddScheduleActivity.class, open).setup().get();
		assertEquals("Read aloud", text(reopened, R.id.AddAchedular_memo_editText));
		// The reopened schedule keeps its 21:05 time, so each alarm after the save must fire at
		// 21:05.
		saveAndConfirm(reopened);
		assertEquals(2, alarms().size());
		Calendar at = Calendar.getInstance();
		for (ScheduledAlarm a : alarms()) {
			at.setTimeInMillis(a.getTriggerAtMs());
			assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
			assertEquals(5, at.get(Calendar.MINUTE));
		}
	}

	@Test
	public void manyRemindersEachOpenTheirOwnSchedule() throws Exception {
		TestSupport.eachReminderOpensItsOwn(new MyReceiver());
	}

	@Test
	public void repeatDaysYesterdayTodayTomorrowRepeatWeeklyAndEditsReplaceTheirAlarms() {
		// Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday).
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Yesterday, today and tomorrow with wraparound: on Wednesday (4) this gives 3, 4, 5; on
		// Sunday (1) it gives 7, 1, 2; on Saturday (7) it gives 6, 7, 1.
		int[] days = { (today + 5) % 7 + 1, today, today % 7 + 1 };
		// Day rows start at 0 for Sunday, so each weekday number is lowered by one.
		ActivityController<SchedulersActivity> list = add("Warm up", days[0] - 1, days[1] - 1, days[2] - 1);
		// Today's alarm must still fall within the coming week, even when 21:05 has already passed
		// today.
		assertWeeklyOnTheDays(days);

		// Saving an edit twice must leave the same three alarms each time, so an edit replaces its
		// alarms instead of adding to them.
		for (int edit = 0; edit < 2; edit++) {
			rowView(list.get(), 0).findViewById(R.id.scheduluer_item_row).performClick();
			EditScheduleActivity editor = Robolectric.buildActivity(EditScheduleActivity.class,
					shadowOf(list.get()).getNextStartedActivity()).setup().get();
			if (edit == 0) {
				// Turning the only notification type off makes the save refuse; it is turned back
				// on before the real save.
				editor.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
				editor.findViewById(R.id.AddAchedular_save_button).performClick();
				assertEquals("Please choose your notification types", ShadowToast.getTextOfLatestToast());
				assertFalse(editor.isFinishing());
				editor.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
			}
			editor.findViewById(R.id.AddAchedular_save_button).performClick();
			assertTrue(editor.isFinishing());
			assertWeeklyOnTheDays(days);
		}
	}

	@Test
	public void deleteCancelsAlarmAndServerCopyEditChangesEntryAndServerCopy() throws Exception {
		// The id stored in preferences after an add is the server id of that schedule.
		String slow = Pro90PreferenceUtils.getScheduleId(add("Slow down").get());
		ActivityController<SchedulersActivity> again = add("Old habit", 1, 5);
		String habit = Pro90PreferenceUtils.getScheduleId(again.get());
		// One alarm for the schedule without days plus two for Monday and Friday.
		assertEquals(3, alarms().size());

		rowView(again.get(), "Slow down").findViewById(R.id.scheduluer_item_row).performClick();
		Intent edit = shadowOf(again.get()).getNextStartedActivity();
		EditScheduleActivity editor = Robolectric.buildActivity(EditScheduleActivity.class, edit).setup().get();
		assertEquals("Slow down", text(editor, R.id.AddAchedular_memo_editText));
		((TextView) editor.findViewById(R.id.AddAchedular_memo_editText)).setText("Speak slowly");
		editor.findViewById(R.id.AddAchedular_save_button).performClick();
		assertTrue(editor.isFinishing());
		// Pausing and resuming reloads the list, so it shows the edited memo.
		again.pause().resume();
		assertEquals("9:05 PM", text(rowView(again.get(), "Speak slowly"), R.id.scheduluer_timetextView));
		// The update goes out in the background, so the test waits for the request carrying the
		// new memo.
		TestSupport.until(() -> {
			JSONObject u = BackendServer.lastRequest("update_schedule_days");
			return u != null && "Speak slowly".equals(u.optString("memo"));
		});
		JSONObject u = BackendServer.lastRequest("update_schedule_days");
		assertEquals(slow, u.getString("id"));
		assertEquals(user, u.getString("user_id"));
		assertEquals("9:05 PM", u.getString("cron_time"));
		assertEquals("1", u.getString("app_notification"));
		// The edit must leave the alarm count unchanged.
		assertEquals(3, alarms().size());

		SchedulersActivity list = delete(again.get(), "Speak slowly", slow);
		// Each delete cancels that schedule's alarms: 3 − 1 = 2, then none.
		assertEquals(2, alarms().size());
		list = delete(list, "Old habit", habit);
		assertTrue(alarms().isEmpty());
		assertEquals(0, rows(list));
		assertNull(Pro90DParsing.deleteSchedule(habit, user)); // the server no longer holds it
	}

	@Test
	public void recycledListRowShowsItsMemoAgain() {
		// A memo of "null" is stored as text; its row hides the memo view.
		add("null");
		SchedulersActivity list = add("Breathe deeply").get();
		ListView lv = (ListView) list.findViewById(R.id.scheduler_page_listV);
		// Finds the position of the "null" memo row without assuming the adapter's order.
		int hidden = "null".equals(((Schedule_bean) lv.getAdapter().getItem(0)).get_memo()) ? 0 : 1;
		View recycled = lv.getAdapter().getView(hidden, null, lv);
		assertEquals(View.GONE, recycled.findViewById(R.id.scheduluer_memotextView).getVisibility());
		// Rebinding the recycled view for the other row must show its memo again.
		recycled = lv.getAdapter().getView(1 - hidden, recycled, lv);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.scheduluer_memotextView).getVisibility());
		assertEquals("Breathe deeply", text(recycled, R.id.scheduluer_memotextView));
	}

	@Test
	public void editingTheTimeCancelsTheOldAlarm() {
		ActivityController<SchedulersActivity> list = add("Slow down");
		rowView(list.get(), 0).findViewById(R.id.scheduluer_item_row).performClick();
		EditScheduleActivity editor = Robolectric.buildActivity(EditScheduleActivity.class,
				shadowOf(list.get()).getNextStartedActivity()).setup().get();
		// A new time of 7:45; a single alarm left afterwards means the 21:05 one was cancelled.
		pickTime(editor, 7, 45);
		editor.findViewById(R.id.AddAchedular_save_button).performClick();
		assertEquals(1, alarms().size());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarms().get(0).getTriggerAtMs());
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
	}

	/** From the list: Add, 21:05, the repeat day rows (0 = Sunday), memo, app notification on, Save; back to the list. */
	private ActivityController<SchedulersActivity> add(String memo, int... dayRows) {
		ActivityController<SchedulersActivity> list = Robolectric.buildActivity(SchedulersActivity.class).setup();
		list.get().findViewById(R.id.scheduler_addbutton).performClick();
		Intent open = shadowOf(list.get()).getNextStartedActivity();
		AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class, open).setup().get();
		pickTime(add, 21, 5);
		// Without day rows the repeat days screen is not opened.
		if (dayRows.length > 0) {
			repeatDays(add, dayRows);
		}
		((TextView) add.findViewById(R.id.AddAchedular_memo_editText)).setText(memo);
		// App notification starts off, so one click turns it on.
		add.findViewById(R.id.AddAchedular_app_notification_toggleButton).performClick();
		saveAndConfirm(add);
		// Pausing and resuming reloads the list with the new row.
		list.pause().resume();
		return list;
	}

	/** Save; the screen stays while the upload runs and closes when its confirmation is taken. */
	private static void saveAndConfirm(AddScheduleActivity add) {
		// The dialog shown before the save is remembered so the wait can't match an older "saved"
		// dialog from an earlier add in the same test.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		add.findViewById(R.id.AddAchedular_save_button).performClick();
		// The screen must stay open while the upload runs.
		assertFalse(add.isFinishing());
		TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& "Your Scheduler is saved".equals(TestSupport.dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work of the positive button, which finishes the screen.
		ShadowLooper.idleMainLooper();
		assertTrue(add.isFinishing());
	}

	/** Deletes the row with the memo and waits for the server delete of that id; the restarted list. */
	private SchedulersActivity delete(SchedulersActivity list, String memo, String serverId) {
		rowView(list, memo).findViewById(R.id.scheduler_deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Waits until the delete request for this id and user has reached the stub server.
		TestSupport.until(() -> {
			JSONObject d = BackendServer.lastRequest("delete_schedule");
			return d != null && serverId.equals(d.optString("id")) && user.equals(d.optString("user_id"));
		});
		// After a delete the list starts itself again; the new list is built from that intent.
		return Robolectric.buildActivity(SchedulersActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/** One alarm for each of the weekdays, at 21:05, first within the coming week, repeating weekly. */
	private static void assertWeeklyOnTheDays(int... weekdays) {
		List<ScheduledAlarm> alarms = alarms();
		// The counts must match, and each given weekday must have an alarm.
		assertEquals(weekdays.length, alarms.size());
		long now = System.currentTimeMillis();
		Calendar at = Calendar.getInstance();
		for (int day : weekdays) {
			boolean found = false;
			for (ScheduledAlarm alarm : alarms) {
				at.setTimeInMillis(alarm.getTriggerAtMs());
				found |= at.get(Calendar.DAY_OF_WEEK) == day;
				assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
				assertEquals(5, at.get(Calendar.MINUTE));
				assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
				// Every alarm is checked for 21:05, a seven-day interval and a first firing after
				// now and at most seven days ahead.
				assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY * 7);
			}
			assertTrue("no alarm on day " + day, found);
		}
	}

	private static void pickTime(Activity screen, int hour, int minute) {
		screen.findViewById(R.id.AddAchedularDateTimebutton).performClick();
		// The time button shows a TimePickerDialog; the positive button passes the new time to the
		// screen, and idling runs what it posts.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the repeat days screen, ticks the rows in the given order, Done; hands the result back. */
	private static String repeatDays(Activity caller, int... dayRows) {
		caller.findViewById(R.id.AddAchedularRepeatdaysRl).performClick();
		// The day list is started for a result, so its answer is delivered with the same intent
		// and result code.
		ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
		RepeatDaysListActivity days = Robolectric.buildActivity(RepeatDaysListActivity.class, sent.intent).setup().get();
		// Rows are clicked in the given order, which repeatDaysReturnsTheTickedDaysInWeekOrder
		// relies on.
		for (int r : dayRows) {
			box(days, r).performClick();
		}
		days.findViewById(R.id.repeatdays_donebutton).performClick();
		Intent result = shadowOf(days).getResultIntent();
		shadowOf(caller).receiveResult(sent.intent, shadowOf(days).getResultCode(), result);
		return result.getStringExtra("RepeatDaysStr");
	}

	private static CheckBox box(RepeatDaysListActivity days, int dayRow) {
		LinearLayout rows = (LinearLayout) days.findViewById(R.id.repeatdays_ll);
		// Day rows sit at every second child of the layout, so row r is child 2r: Friday (5) is
		// child 10.
		return (CheckBox) rows.getChildAt(2 * dayRow).findViewById(R.id.row_edit_listing_check_image);
	}

	private static List<ScheduledAlarm> alarms() {
		AlarmManager am = (AlarmManager) TestSupport.context().getSystemService(Context.ALARM_SERVICE);
		return shadowOf(am).getScheduledAlarms();
	}

	private static int rows(SchedulersActivity list) {
		ListView lv = (ListView) list.findViewById(R.id.scheduler_page_listV);
		// A list with no adapter yet counts as empty.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
	}

	private static View rowView(SchedulersActivity list, int position) {
		ListView lv = (ListView) list.findViewById(R.id.scheduler_page_listV);
		// Passing no convertView builds a fresh row view.
		return lv.getAdapter().getView(position, null, lv);
	}

	private static View rowView(SchedulersActivity list, String memo) {
		// Builds each row's view and compares its memo text; the matching row is built again and
		// returned, and an AssertionError is thrown when no row has the memo.
		for (int i = 0; i < rows(list); i++) {
			if (memo.equals(text(rowView(list, i), R.id.scheduluer_memotextView))) {
				return rowView(list, i);
			}
		}
		throw new AssertionError("no row " + memo);
	}

	/** The memo and time that a list row shows. */
	private static String row(SchedulersActivity list, int position) {
		View v = rowView(list, position);
		return text(v, R.id.scheduluer_memotextView) + "|" + text(v, R.id.scheduluer_timetextView);
	}

	private static String text(Object parent, int id) {
		// Accepts an Activity or a View as the parent, so row views and screens share one helper.
		View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static ToggleButton toggle(Activity screen, int id) {
		return (ToggleButton) screen.findViewById(id);
	}
}
