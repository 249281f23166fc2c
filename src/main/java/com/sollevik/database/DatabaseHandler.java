/*
 * Stores ratings, schedules and notification records in one SQLite database of eight tables, which
 * onCreate builds and onUpgrade rebuilds empty. Writers copy fields from a Schedule_bean, a
 * RatingItem or plain String arguments into ContentValues or bound SQL, then insert or update a
 * row. Readers run a query, walk the cursor and fill a new bean for each row. Schedule-style
 * readers take columns by position, so they depend on the column order fixed in the CREATE
 * statements, while rating readers look columns up by name. Each method gets its own handle, and
 * many close it again before returning.
 */
package com.sollevik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollevik.bean.RatingItem;
import com.sollevik.bean.Schedule_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper opens the database lazily: no table exists until the first getWritableDatabase
 * or getReadableDatabase call, which runs onCreate on a new database file. When one method closes
 * the handle, the next method that asks for one gets it opened again.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	public static final boolean DEBUG = true;

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "RatingManager";
	/**
	 * These strings are the SQL table names. DATABASE_VERSION stays 1, so onCreate runs only for a
	 * database file that does not yet exist. Changing a name or adding a table here therefore has
	 * no effect on installed data unless the version is raised and onUpgrade runs.
	 */
	private static final String TABLE_TRACKER_RATING = "tracker_rating";
	public static final String TABLE_RATINGS = "ratingTable";
	private static final String STATUS = "status";
	private static final String TABLE_SCHEDULES = "Schedule_tab";
	private static final String TABLE_Notification = "notification_table";
	private static final String TABLE_Notification_Rating = "notification_table_rating";
	private static final String TABLE_TRACKER_SCHEDULES = "tracker_Schedule_tab";
	public static final String PENDING_INTENT = "pending_intent";
	private static final String TRACKER_Schedular_Notification_TABLE = "tracker_Schedular_Notification_TABLE";
	private static final String TABLE_TRACKER_SCHEDULAR_TABLE = "tracker_sechedular_table";

	// Rating Table Values
	public static final String KEY_ID = "id";
	/**
	 * SQLite identifiers ignore case, so "user_Id" and "user_id" would name the same column. Even
	 * so, the rating tables are built and queried with this constant and the schedule tables with
	 * USER_ID, and each table must be addressed with the constant it was created with.
	 */
	public static final String KEY_userId = "user_Id";
	/**
	 * These score columns are stored as VARCHAR, so scores travel as strings. ratingTable has all
	 * five. tracker_rating and notification_table_rating have every one except body language.
	 */
	public static final String KEY_ARTICULATING_KEY = "articulate";
	public static final String KEY_INFLECTING_KEY = "inflating";
	public static final String KEY_EXTENDING_KEY = "extending";
	public static final String KEY_FINISHING_KEY = "finishing";
	public static final String KEY_BODY_LANG_KEY = "bodyLang";

	/**
	 * These eight further score columns exist only in tracker_rating and
	 * notification_table_rating. ratingTable lacks them, so getAllRating and updateContact never
	 * touch them.
	 */
	public static final String KEY_introducing = "introducing";
	public static final String KEY_makingPre = "makingPre";
	public static final String KEY_explainingThought = "explainingThought";
	public static final String KEY_makingConversation = "makingConversation";
	public static final String KEY_makingPhonecalls = "makingPhonecalls";
	public static final String KEY_interview = "interview";
	public static final String KEY_readingAloud = "readingAloud";
	public static final String KEY_placingOrder = "placingOrder";

	public static final String KEY_HISTORY_NAME = "historyName";
	public static final String KEY_HISTORY_DATE = "historyDate";
	public static final String KEY_SETTYPE = "settingType";
	public static final String KEY_SETVALUE = "settingValue";

	/**
	 * The schedule tables declare user_id as INTEGER and date_time as TEXT. The rating tables
	 * reuse SCHEDULE_DATE_TIME as a VARCHAR column next to their own user column.
	 */
	private static final String USER_ID = "user_id";
	private static final String SCHEDULE_DATE_TIME = "date_time";

	private static final String MEMO = "memo";

	/**
	 * The columns are named with exactly these strings, spelling included. Every CREATE, insert
	 * and query goes through the constants, so a changed value renames the column for new
	 * databases only.
	 */
	private static final String EMAIL_NOTIFIFCATION = "email_notifitcation";
	private static final String APP_NOTIFIFCATION = "app_notifitcation";
	private static final String REPEAT_DAYS = "repeate_days";

	/**
	 * Projection used by getSchedule and getTrackerSchedule. Its order makes index 0 the id, 4 the
	 * email flag and 5 the app flag in those readers. It leaves out pending_intent, so those
	 * readers never see that column.
	 */
	private static final String[] COLUMNS = { "id", USER_ID,
			SCHEDULE_DATE_TIME, MEMO, EMAIL_NOTIFIFCATION, APP_NOTIFIFCATION,
			REPEAT_DAYS, STATUS };

	private static final String ID = "id";

	/**
	 * Passes a null cursor factory, so SQLite's default cursors are used. Nothing is opened at
	 * construction.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// ratingTable uses INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite picks one more
		// than the largest current id and can hand out again an id freed by deleting the newest
		// row. The other tables use AUTOINCREMENT, which never reuses an id. This table has no
		// date, memo or repeat columns.
		String CREATE_Rating_TABLE = "CREATE TABLE " + TABLE_RATINGS + " ("
				+ KEY_ID + " INTEGER PRIMARY KEY  NOT NULL , " + KEY_userId
				+ "  VARCHAR, " + KEY_ARTICULATING_KEY + " VARCHAR, "
				+ KEY_INFLECTING_KEY + "  VARCHAR, " + KEY_EXTENDING_KEY
				+ " VARCHAR,  " + KEY_FINISHING_KEY + " VARCHAR,  "
				+ KEY_BODY_LANG_KEY + " VARCHAR )";

		// Schedule_tab column order is id 0, user_id 1, date_time 2, memo 3, email 4, app 5,
		// repeat 6, status 7. Every positional reader depends on this order, so new columns must
		// be appended at the end, never inserted in between.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_SCHEDULES
				+ "(id integer primary key autoincrement," + USER_ID
				+ " INTEGER," + SCHEDULE_DATE_TIME + " TEXT," + MEMO + " TEXT,"
				+ EMAIL_NOTIFIFCATION + " TEXT," + APP_NOTIFIFCATION + " TEXT,"
				+ REPEAT_DAYS + " TEXT," + STATUS + " TEXT)";

		// Repeats the Schedule_tab layout and appends pending_intent at position 8, the index that
		// getNotificationSchedular parses.
		String CREATE_Notification_TABLE = "CREATE TABLE " + TABLE_Notification
				+ "(id integer primary key autoincrement," + USER_ID
				+ " INTEGER," + SCHEDULE_DATE_TIME + " TEXT," + MEMO + " TEXT,"
				+ EMAIL_NOTIFIFCATION + " TEXT," + APP_NOTIFIFCATION + " TEXT,"
				+ REPEAT_DAYS + " TEXT," + STATUS + " TEXT," + PENDING_INTENT
				+ " INTEGER)";

		// user_Id is NOT NULL here, so an insert whose user id is null is rejected, and
		// SQLiteDatabase.insert then returns -1 instead of a row id.
		String CREATE_TRACKER_Rating_TABLE = "CREATE TABLE "
				+ TABLE_TRACKER_RATING + " (" + KEY_ID
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT , " + KEY_userId
				+ "  VARCHAR NOT NULL ,  " + SCHEDULE_DATE_TIME
				+ " VARCHAR,  " + MEMO + " VARCHAR, " + REPEAT_DAYS
				+ " VARCHAR, " + KEY_ARTICULATING_KEY + " VARCHAR, "
				+ KEY_INFLECTING_KEY + "  VARCHAR, " + KEY_EXTENDING_KEY
				+ " VARCHAR,  " + KEY_FINISHING_KEY + " VARCHAR,  "
				+ KEY_introducing + " VARCHAR , " + KEY_makingPre
				+ " VARCHAR,  " + KEY_explainingThought + " VARCHAR,  "
				+ KEY_makingConversation + " VARCHAR , " + KEY_makingPhonecalls
				+ " VARCHAR,  " + KEY_interview + " VARCHAR,  "
				+ KEY_readingAloud + " VARCHAR ,  " + KEY_placingOrder
				+ " VARCHAR )";

		// Exactly the Schedule_tab layout, which lets the same positional mapping serve both
		// tables.
		String CREATE_TRACKER_TABLE = "CREATE TABLE " + TABLE_TRACKER_SCHEDULES
				+ "(id integer primary key autoincrement," + USER_ID
				+ " INTEGER," + SCHEDULE_DATE_TIME + " TEXT," + MEMO + " TEXT,"
				+ EMAIL_NOTIFIFCATION + " TEXT," + APP_NOTIFIFCATION + " TEXT,"
				+ REPEAT_DAYS + " TEXT," + STATUS + " TEXT)";

		// Copies the tracker_rating layout and appends pending_intent. addRatingNotification does
		// not set that column, so new rows start with it NULL.
		String CREATE_notification_table_rating = "CREATE TABLE "
				+ TABLE_Notification_Rating + "(" + KEY_ID
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT , " + KEY_userId
				+ "  VARCHAR NOT NULL ,  " + SCHEDULE_DATE_TIME
				+ " VARCHAR,  " + MEMO + " VARCHAR, " + REPEAT_DAYS
				+ " VARCHAR, " + KEY_ARTICULATING_KEY + " VARCHAR, "
				+ KEY_INFLECTING_KEY + "  VARCHAR, " + KEY_EXTENDING_KEY
				+ " VARCHAR,  " + KEY_FINISHING_KEY + " VARCHAR,  "
				+ KEY_introducing + " VARCHAR , " + KEY_makingPre
				+ " VARCHAR,  " + KEY_explainingThought + " VARCHAR,  "
				+ KEY_makingConversation + " VARCHAR , " + KEY_makingPhonecalls
				+ " VARCHAR,  " + KEY_interview + " VARCHAR,  "
				+ KEY_readingAloud + " VARCHAR ,  " + KEY_placingOrder
				+ " VARCHAR , " + PENDING_INTENT + " INTEGER )";

		// Same layout as Schedule_tab.
		String CREATE_TRACKER_Schedular_TABLE = "CREATE TABLE "
				+ TABLE_TRACKER_SCHEDULAR_TABLE
				+ "(id integer primary key autoincrement," + USER_ID
				+ " INTEGER," + SCHEDULE_DATE_TIME + " TEXT," + MEMO + " TEXT,"
				+ EMAIL_NOTIFIFCATION + " TEXT," + APP_NOTIFIFCATION + " TEXT,"
				+ REPEAT_DAYS + " TEXT," + STATUS + " TEXT)";

		// Same layout as notification_table, pending_intent included. addTrackerNotification fills
		// that column, and getNotificationTrackerSchedular reads it at position 8.
		String CREATE_TRACKER_Schedular_Notification_TABLE = "CREATE TABLE "
				+ TRACKER_Schedular_Notification_TABLE
				+ "(id integer primary key autoincrement," + USER_ID
				+ " INTEGER," + SCHEDULE_DATE_TIME + " TEXT," + MEMO + " TEXT,"
				+ EMAIL_NOTIFIFCATION + " TEXT," + APP_NOTIFIFCATION + " TEXT,"
				+ REPEAT_DAYS + " TEXT," + STATUS + " TEXT," + PENDING_INTENT
				+ " INTEGER)";

		// SQLiteOpenHelper runs onCreate inside a transaction, so if any of these statements
		// throws, none of the eight tables is kept and the next open runs onCreate again. The
		// order of the statements is free because no table refers to another.
		db.execSQL(CREATE_CONTACTS_TABLE);

		db.execSQL(CREATE_Rating_TABLE);
		db.execSQL(CREATE_TRACKER_Rating_TABLE);
		db.execSQL(CREATE_TRACKER_TABLE);
		db.execSQL(CREATE_Notification_TABLE);
		db.execSQL(CREATE_notification_table_rating);
		db.execSQL(CREATE_TRACKER_Schedular_TABLE);
		db.execSQL(CREATE_TRACKER_Schedular_Notification_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older tables if existed, all eight, since onCreate creates each of them again
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RATINGS);
		// Every stored row is lost on an upgrade, because the tables are dropped and then
		// recreated empty, with no data carried over.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCHEDULES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKER_RATING);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKER_SCHEDULES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_Notification);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_Notification_Rating);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKER_SCHEDULAR_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TRACKER_Schedular_Notification_TABLE);

		// Create tables again
		onCreate(db);
	}

	// Add a schedule in the database
	public void addSecdule(Schedule_bean schedule_bean) {
		// Inserts one Schedule_tab row. The id is left out so AUTOINCREMENT assigns it, and the
		// new id that insert returns is dropped, so a caller who needs it must read the row back.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, schedule_bean.get_user_id());
		values.put(SCHEDULE_DATE_TIME, schedule_bean.get_schedule_date_time());
		values.put(MEMO, schedule_bean.get_memo());
		values.put(EMAIL_NOTIFIFCATION, schedule_bean.get_email_notifications());
		values.put(APP_NOTIFIFCATION, schedule_bean.get_app_notifications());
		values.put(REPEAT_DAYS, schedule_bean.get_repeat_days());
		values.put(STATUS, schedule_bean.get_status());
		// insert reports a rejected row by returning -1 rather than throwing, so nothing here
		// tells the caller that the row was not stored.
		db.insert(TABLE_SCHEDULES, null, values);
		db.close();
	}

	// Get the schedule with the given status
	public Schedule_bean getAllSchedule(String statusId) {
		// Stays null when no row has this status, so callers must check the result for null.
		Schedule_bean scheduleBeanObj = null;

		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_SCHEDULES
				+ " where status = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		// The status is bound, not pasted into the SQL. String.valueOf on a null String variable
		// gives the text "null", so a null argument looks for rows whose status is that literal
		// word.
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(statusId) });
		// keeps the last matching row
		if (cursor.moveToFirst()) {
			do {
				scheduleBeanObj = new Schedule_bean();
				// id and user_id come back as text and are parsed. A NULL user_id makes getString
				// return null, and Integer.parseInt then throws a NumberFormatException that
				// nothing here catches.
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				// Index 5 is the app flag and index 4 the email flag, following the CREATE order.
				// The order of the setter calls does not matter.
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
			} while (cursor.moveToNext());
		}

		return scheduleBeanObj;
	}

	public void addNotification(Schedule_bean schedule_bean) {
		// Writes to notification_table without pending_intent, so that column stays NULL until
		// updateScheduleNotification sets it. Reading such a row through getNotificationSchedular
		// parses that NULL and throws.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, schedule_bean.get_user_id());
		values.put(SCHEDULE_DATE_TIME, schedule_bean.get_schedule_date_time());
		values.put(MEMO, schedule_bean.get_memo());
		values.put(EMAIL_NOTIFIFCATION, schedule_bean.get_email_notifications());
		values.put(APP_NOTIFIFCATION, schedule_bean.get_app_notifications());
		values.put(REPEAT_DAYS, schedule_bean.get_repeat_days());
		values.put(STATUS, schedule_bean.get_status());
		db.insert(TABLE_Notification, null, values);
		db.close();
	}

	public void addSchedularNotification(Schedule_bean schedule_bean) {
		// Same as addNotification, but also stores getPendId in pending_intent, so
		// getNotificationSchedular can read the row at once.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, schedule_bean.get_user_id());
		values.put(SCHEDULE_DATE_TIME, schedule_bean.get_schedule_date_time());
		values.put(MEMO, schedule_bean.get_memo());
		values.put(EMAIL_NOTIFIFCATION, schedule_bean.get_email_notifications());
		values.put(APP_NOTIFIFCATION, schedule_bean.get_app_notifications());
		values.put(REPEAT_DAYS, schedule_bean.get_repeat_days());
		values.put(STATUS, schedule_bean.get_status());
		values.put(PENDING_INTENT, schedule_bean.getPendId());
		db.insert(TABLE_Notification, null, values);
		db.close();
	}

	public void addTrackerNotification(Schedule_bean schedule_bean) {
		// Targets tracker_Schedular_Notification_TABLE. That table is read by
		// getNotificationTrackerSchedular and the getTrackeSchedular lookups and updated by
		// updateTrackerScheduleNotification.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, schedule_bean.get_user_id());
		values.put(SCHEDULE_DATE_TIME, schedule_bean.get_schedule_date_time());
		values.put(MEMO, schedule_bean.get_memo());
		values.put(EMAIL_NOTIFIFCATION, schedule_bean.get_email_notifications());
		values.put(APP_NOTIFIFCATION, schedule_bean.get_app_notifications());
		values.put(REPEAT_DAYS, schedule_bean.get_repeat_days());
		values.put(STATUS, schedule_bean.get_status());
		values.put(PENDING_INTENT, schedule_bean.getPendId());
		db.insert(TRACKER_Schedular_Notification_TABLE, null, values);
		db.close();
	}

	// Get all tracker schedules
	public List<Schedule_bean> getAllTrackerSchedule() {
		// Returns every tracker_Schedule_tab row. The query has no ORDER BY, so the order is
		// whatever SQLite yields, and an empty table gives an empty list, not null.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_TRACKER_SCHEDULES;

		SQLiteDatabase db = this.getWritableDatabase();
		// rawQuery returns a cursor even when there are no rows. moveToFirst is then false and the
		// loop body never runs.
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get all schedules
	public List<Schedule_bean> getAllSchedule() {
		// Unlike the overload that filters by status, this one collects every Schedule_tab row
		// into a list and returns an empty list for an empty table.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_SCHEDULES;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get notifications by memo
	public List<Schedule_bean> getNotification(String memo) {
		// Matches memo exactly. SQLite's default BINARY collation makes the match case-sensitive,
		// so "Call" does not find "call". pending_intent is not copied even though the table has
		// it.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification
				+ " where memo = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(memo) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get notifications by id
	public List<Schedule_bean> getNotificationId(int memo) {
		// The int is pasted inside quotes, giving for example id = '5'. SQLite converts that text
		// to a number before comparing it with the INTEGER id column, so row 5 is found. Because
		// the value is an int, only digits and a minus sign can reach the SQL.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification
				+ " where id = '" + memo + "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get the notification with the given status
	public Schedule_bean getNotificationSchedular(int memo) {
		// The int is compared with the TEXT status column despite the parameter name. For example,
		// 2 becomes '2' and matches a stored "2" but not "02". pending_intent at index 8 is
		// parsed, so a row whose value there is NULL throws a NumberFormatException.
		Schedule_bean scheduleBeanObj = null;
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification
				+ " where status = '" + memo + "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// keeps the last matching row
		if (cursor.moveToFirst()) {
			do {
				scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleBeanObj.set_pending_id(Integer.parseInt(cursor
						.getString(8)));
			} while (cursor.moveToNext());
		}

		return scheduleBeanObj;
	}

	// Get the tracker notification with the given status
	public Schedule_bean getNotificationTrackerSchedular(int memo) {
		// Same lookup as getNotificationSchedular, but on tracker_Schedular_Notification_TABLE,
		// whose rows from addTrackerNotification already carry a pending id.
		Schedule_bean scheduleBeanObj = null;
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM "
				+ TRACKER_Schedular_Notification_TABLE + " where status = '"
				+ memo + "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// keeps the last matching row
		if (cursor.moveToFirst()) {
			do {
				scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleBeanObj.set_pending_id(Integer.parseInt(cursor
						.getString(8)));
			} while (cursor.moveToNext());
		}

		return scheduleBeanObj;
	}

	// Get tracker notifications by memo
	public List<Schedule_bean> getTrackeSchedularNotification(String memo) {
		// Tracker counterpart of getNotification: an exact, bound memo match on
		// tracker_Schedular_Notification_TABLE that does not copy pending_intent.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM "
				+ TRACKER_Schedular_Notification_TABLE + " where memo = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(memo) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get tracker notifications by id
	public List<Schedule_bean> getTrackeSchedularNotificationId(int memo) {
		// Looks up tracker_Schedular_Notification_TABLE by id. Because id is the primary key, the
		// list holds at most one entry.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM "
				+ TRACKER_Schedular_Notification_TABLE + " where id = '" + memo
				+ "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get tracker schedules by id
	public List<Schedule_bean> getTrackerNotification(int memo) {
		// Reads tracker_Schedule_tab, not a notification table, by primary key, so at most one
		// entry comes back.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_TRACKER_SCHEDULES
				+ " where id = '" + memo + "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Get notifications by id
	public List<Schedule_bean> getSchedularNotification(int memo) {
		// Runs the same query on notification_table as getNotificationId and returns the same
		// rows.
		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification
				+ " where id = '" + memo + "'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Schedule_bean scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleList;
	}

	// Deleting single schedule
	public void deleteSchedule(Schedule_bean schedule) {
		// Only the bean's get_id matters. An id with no row deletes nothing and raises no error,
		// and the count that delete returns is dropped.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_SCHEDULES, "id = ?",
				new String[] { String.valueOf(schedule.get_id()) });
		db.close();
	}

	// Deleting single notification
	public void deleteNotification(Schedule_bean schedule) {
		// Deletes by primary key in notification_table, so at most one row goes.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_Notification, "id = ?",
				new String[] { String.valueOf(schedule.get_id()) });
		db.close();
	}

	// Deleting single tracker schedule
	public void deleteTrackerScheduleNotification(Schedule_bean schedule) {
		// Deletes by primary key in tracker_Schedular_Notification_TABLE. The matching
		// tracker_Schedule_tab row, if any, is removed separately by deleteTrackerSchedule.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TRACKER_Schedular_Notification_TABLE, "id = ?",
				new String[] { String.valueOf(schedule.get_id()) });
		db.close();
	}

	// Get single schedule
	public Schedule_bean getSchedule(int id) {
		Schedule_bean schedule_bean = null;

		// A row with this id must exist. With none, moveToFirst leaves the cursor before the first
		// row and the getString calls below throw.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_SCHEDULES, COLUMNS, " id = ?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		schedule_bean = new Schedule_bean();
		schedule_bean.set_id(Integer.parseInt(cursor.getString(0)));
		schedule_bean.set_user_id(Integer.parseInt(cursor.getString(1)));
		schedule_bean.set_schedule_date_time(cursor.getString(2));
		schedule_bean.set_memo(cursor.getString(3));
		// COLUMNS puts email at index 4 and app at index 5, so this mapping matches the positional
		// readers above.
		schedule_bean.set_email_notifications(cursor.getString(4));
		schedule_bean.set_app_notifications(cursor.getString(5));
		schedule_bean.set_repeat_days(cursor.getString(6));
		schedule_bean.set_status(cursor.getString(7));

		return schedule_bean;
	}

	// Updating single schedule
	public int updateSchedule(Schedule_bean scheduleBeanObj) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Only five fields are written: user_id and status keep their stored values, whereas
		// updateTrackerScheduleId also rewrites status on this same table. The result is the
		// number of rows changed, 1 for an existing id and 0 otherwise.
		ContentValues values = new ContentValues();
		values.put(SCHEDULE_DATE_TIME, scheduleBeanObj.get_schedule_date_time());
		values.put(MEMO, scheduleBeanObj.get_memo());
		values.put(EMAIL_NOTIFIFCATION, scheduleBeanObj.get_email_notifications());
		values.put(APP_NOTIFIFCATION, scheduleBeanObj.get_app_notifications());
		values.put(REPEAT_DAYS, scheduleBeanObj.get_repeat_days());

		return db.update(TABLE_SCHEDULES, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.get_id()) });
	}

	// Add Rating Tracker Notification
	public void addRatingNotification(String id, String user_id,
			String current_date_time, String memo, String repeat_day,
			String articulating, String inflecting, String extending,
			String finishing, String introducing, String makingPre,
			String explainingThought, String makingConversation,
			String makingPhonecalls, String interviewing, String readingAloud,
			String placingOrder) {
		System.out.println("Print Database Tracker Rating :" + user_id);
		System.out.println("Print articulate :" + articulating);
		System.out.println("Print Rating inflecting:" + inflecting);
		System.out.println("Print Rating extending:" + extending);
		System.out.println("Print Rating memoTracker:" + memo);
		System.out.println("Print Database Tracker Rating :" + user_id);

		// The handle is opened before the try so that the finally can close it. If
		// getWritableDatabase itself throws, that exception leaves the method.
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// Fills every notification_table_rating column except pending_intent, which stays NULL
			// until updateTrackerNotificationId writes it. The row id comes from AUTOINCREMENT.
			ContentValues values = new ContentValues();
			values.put(KEY_userId, user_id);
			values.put(SCHEDULE_DATE_TIME, current_date_time);
			values.put(MEMO, memo);
			values.put(REPEAT_DAYS, repeat_day);
			values.put(KEY_ARTICULATING_KEY, articulating);
			values.put(KEY_INFLECTING_KEY, inflecting);
			values.put(KEY_EXTENDING_KEY, extending);
			values.put(KEY_FINISHING_KEY, finishing);
			values.put(KEY_introducing, introducing);
			values.put(KEY_makingPre, makingPre);
			values.put(KEY_explainingThought, explainingThought);
			values.put(KEY_makingConversation, makingConversation);
			values.put(KEY_makingPhonecalls, makingPhonecalls);
			values.put(KEY_interview, interviewing);
			values.put(KEY_readingAloud, readingAloud);
			values.put(KEY_placingOrder, placingOrder);

			// Id is the new row id, or -1 when insert rejects the row, for example because user_id
			// is null and that column is NOT NULL.
			long Id = db.insert(TABLE_Notification_Rating, null, values);

			System.out.println("Print Database addRatingNotification :" + Id);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

	}

	// Get rating notifications by memo
	public List<RatingItem> getRatingNotification(String memo) {

		// Columns are found by name with getColumnIndex, so this reader keeps working if the
		// table's columns are reordered. It does not copy pending_intent.
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification_Rating
				+ " where memo = ?";
		System.out.println("Print Memo of Notification : " + selectQuery);
		Cursor cursor = null;

		try {
			System.out.println("selectQuery:" + selectQuery);
			// Any exception inside the try is swallowed by the empty catch. The caller then gets
			// the rows mapped before the failure, possibly an empty list, with no sign of an
			// error.
			cursor = db.rawQuery(selectQuery,
					new String[] { String.valueOf(memo) });

			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setIntroducing(cursor.getString(cursor
							.getColumnIndex(KEY_introducing)));

					contact.setMakingPre(cursor.getString(cursor
							.getColumnIndex(KEY_makingPre)));
					contact.setExplainingThought(cursor.getString(cursor
							.getColumnIndex(KEY_explainingThought)));
					contact.setMakingConversation(cursor.getString(cursor
							.getColumnIndex(KEY_makingConversation)));
					contact.setMakingPhonecalls(cursor.getString(cursor
							.getColumnIndex(KEY_makingPhonecalls)));
					contact.setInterview(cursor.getString(cursor
							.getColumnIndex(KEY_interview)));
					contact.setReadingAloud(cursor.getString(cursor
							.getColumnIndex(KEY_readingAloud)));

					contact.setPlacingOrder(cursor.getString(cursor
							.getColumnIndex(KEY_placingOrder)));
					contact.setTime(cursor.getString(cursor
							.getColumnIndex(SCHEDULE_DATE_TIME)));
					contact.setMemo(cursor.getString(cursor.getColumnIndex(MEMO)));
					contact.setRepeat(cursor.getString(cursor
							.getColumnIndex(REPEAT_DAYS)));
					// id is an INTEGER PRIMARY KEY, so its text form always parses.
					contact.setId(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(KEY_ID))));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {

		} finally {
			// The cursor is closed before the database so that its resources are released first.
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;
	}

	// Get rating notifications by id
	public List<RatingItem> getRatingNotificationId(int id) {

		// Same mapping as getRatingNotification, but it selects by primary key and also reads
		// pending_intent.
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Notification_Rating
				+ " where id = '" + id + "'";
		System.out.println("Print Memo of Notification : " + selectQuery);
		Cursor cursor = null;

		try {
			System.out.println("selectQuery:" + selectQuery);
			cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setIntroducing(cursor.getString(cursor
							.getColumnIndex(KEY_introducing)));

					contact.setMakingPre(cursor.getString(cursor
							.getColumnIndex(KEY_makingPre)));
					contact.setExplainingThought(cursor.getString(cursor
							.getColumnIndex(KEY_explainingThought)));
					contact.setMakingConversation(cursor.getString(cursor
							.getColumnIndex(KEY_makingConversation)));
					contact.setMakingPhonecalls(cursor.getString(cursor
							.getColumnIndex(KEY_makingPhonecalls)));
					contact.setInterview(cursor.getString(cursor
							.getColumnIndex(KEY_interview)));
					contact.setReadingAloud(cursor.getString(cursor
							.getColumnIndex(KEY_readingAloud)));

					contact.setPlacingOrder(cursor.getString(cursor
							.getColumnIndex(KEY_placingOrder)));
					contact.setTime(cursor.getString(cursor
							.getColumnIndex(SCHEDULE_DATE_TIME)));
					contact.setMemo(cursor.getString(cursor.getColumnIndex(MEMO)));
					contact.setRepeat(cursor.getString(cursor
							.getColumnIndex(REPEAT_DAYS)));
					contact.setId(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(KEY_ID))));
					// A row written by addRatingNotification has pending_intent NULL until
					// updateTrackerNotificationId runs. parseInt(null) then throws, the empty
					// catch ends the loop, and the row is left out; for a single matched row that
					// means an empty list.
					contact.set_pending_id(Integer.parseInt(cursor
							.getString(cursor.getColumnIndex(PENDING_INTENT))));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;
	}

	public List<RatingItem> getRatingIdNotification(String id) {
		Cursor cursor = null;
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "SELECT  *  FROM " + TABLE_Notification_Rating
				+ " where id = ?";
		try {
			System.out.println("selectQuery:" + selectQuery);
			// The String id is bound, and SQLite converts numeric text such as "7" before
			// comparing it with the INTEGER key, so row 7 is found while "7a" finds none.
			// pending_intent is not read here, so a NULL in that column does not drop the row.
			cursor = db.rawQuery(selectQuery,
					new String[] { String.valueOf(id) });

			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setIntroducing(cursor.getString(cursor
							.getColumnIndex(KEY_introducing)));

					contact.setMakingPre(cursor.getString(cursor
							.getColumnIndex(KEY_makingPre)));
					contact.setExplainingThought(cursor.getString(cursor
							.getColumnIndex(KEY_explainingThought)));
					contact.setMakingConversation(cursor.getString(cursor
							.getColumnIndex(KEY_makingConversation)));
					contact.setMakingPhonecalls(cursor.getString(cursor
							.getColumnIndex(KEY_makingPhonecalls)));
					contact.setInterview(cursor.getString(cursor
							.getColumnIndex(KEY_interview)));
					contact.setReadingAloud(cursor.getString(cursor
							.getColumnIndex(KEY_readingAloud)));

					contact.setPlacingOrder(cursor.getString(cursor
							.getColumnIndex(KEY_placingOrder)));
					contact.setTime(cursor.getString(cursor
							.getColumnIndex(SCHEDULE_DATE_TIME)));
					contact.setMemo(cursor.getString(cursor.getColumnIndex(MEMO)));
					contact.setRepeat(cursor.getString(cursor
							.getColumnIndex(REPEAT_DAYS)));
					contact.setId(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(KEY_ID))));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;

	}

	// Deleting single rating notification
	public void deleteRatingNotification(RatingItem schedule) {
		// Deletes the notification_table_rating row matching getId. An id with no row deletes
		// nothing.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_Notification_Rating, "id = ?",
				new String[] { String.valueOf(schedule.getId()) });
		db.close();
	}

	// Deleting single tracker rating
	public void deleteTracker(RatingItem rating) {
		System.out.println("Print the ID =" + rating.getId());
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes from tracker_rating using the same id field, so the RatingItem must carry the
		// tracker row's id, as filled by getAllTrackerRating or getAllTrackerMAinRating.
		db.delete(TABLE_TRACKER_RATING, "id = ?",
				new String[] { String.valueOf(rating.getId()) });
		db.close();
	}

	// Add a rating in the database
	public void addRating(String userId, String articulating,
			String inflecting, String extending, String finishing,
			String bodylang) {

		System.out.println("Print Database Add Rating :" + userId);

		System.out.println("rating.getArticu() :" + articulating
				+ ", rating.getBodyLang()=" + inflecting + ", rating.getExten()="
				+ extending + ", rating.getFinishing()=" + finishing
				+ ", rating.getInflec()=" + bodylang);
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			// Only articulating is normalised. A null becomes the text "null" and then "0", but
			// replaceAll also rewrites any "null" inside a real value, so "nullx" is stored as
			// "0x". The other four values are stored as given, with null becoming SQL NULL.
			articulating = String.valueOf(articulating).replaceAll("null", "0");
			values.put(KEY_userId, userId);
			values.put(KEY_ARTICULATING_KEY, articulating);
			values.put(KEY_INFLECTING_KEY, inflecting);
			values.put(KEY_EXTENDING_KEY, extending);
			values.put(KEY_FINISHING_KEY, finishing);
			values.put(KEY_BODY_LANG_KEY, bodylang);

			// user_Id is not unique in ratingTable, so repeated calls for one user add rows rather
			// than replace them. updateContact later rewrites all of that user's rows at once.
			long Id = db.insert(TABLE_RATINGS, null, values);

			System.out.println("Print Database resultTable :" + Id);

		} catch (Exception e) {

		} finally {
			db.close();
		}

	}

	// Add a tracker rating in the database
	public void trackerRating(String id, String user_id,
			String current_date_time, String memo, String repeat_day,
			String articulating, String inflecting, String extending,
			String finishing, String introducing, String makingPre,
			String explainingThought, String makingConversation,
			String makingPhonecalls, String interviewing, String readingAloud,
			String placingOrder) {

		System.out.println("Print Database Tracker Rating :" + user_id);
		System.out.println("Print articulate :" + articulating);
		System.out.println("Print Rating inflecting:" + inflecting);
		System.out.println("Print Rating extending:" + extending);
		System.out.println("Print Rating memoTracker:" + memo);
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// Same column set as addRatingNotification, but written into tracker_rating, which has
			// no pending_intent column.
			ContentValues values = new ContentValues();
			values.put(KEY_userId, user_id);
			values.put(SCHEDULE_DATE_TIME, current_date_time);
			values.put(MEMO, memo);
			values.put(REPEAT_DAYS, repeat_day);
			values.put(KEY_ARTICULATING_KEY, articulating);
			values.put(KEY_INFLECTING_KEY, inflecting);
			values.put(KEY_EXTENDING_KEY, extending);
			values.put(KEY_FINISHING_KEY, finishing);
			values.put(KEY_introducing, introducing);
			values.put(KEY_makingPre, makingPre);
			values.put(KEY_explainingThought, explainingThought);
			values.put(KEY_makingConversation, makingConversation);
			values.put(KEY_makingPhonecalls, makingPhonecalls);
			values.put(KEY_interview, interviewing);
			values.put(KEY_readingAloud, readingAloud);
			values.put(KEY_placingOrder, placingOrder);

			// -1 here means the row was rejected, for example a null user_id against the NOT NULL
			// column.
			long Id = db.insert(TABLE_TRACKER_RATING, null, values);

			System.out.println("Print Database TABLE_TRACKER_RATING :" + Id);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

	}

	RatingItem getContact(int id) {

		SQLiteDatabase db = this.getReadableDatabase();

		// Looks up ratingTable by primary key. The six projected columns are passed to the
		// RatingItem constructor in projection order: user, articulating, inflecting, extending,
		// finishing, body language. As with getSchedule, the id must exist or the getString calls
		// throw.
		Cursor cursor = db.query(
				TABLE_RATINGS,
				new String[] { KEY_userId, KEY_ARTICULATING_KEY,
						KEY_INFLECTING_KEY, KEY_EXTENDING_KEY,
						KEY_FINISHING_KEY, KEY_BODY_LANG_KEY }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		RatingItem contact = new RatingItem(cursor.getString(0),
				cursor.getString(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5));
		// return contact
		return contact;
	}

	// Get all ratings of a user
	public List<RatingItem> getAllRating(String userId) {
		Cursor cursor = null;
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		// Selects only the five score columns, so the returned items have no id or user set.
		// getColumnIndex still works because the projection uses the plain column names.
		String selectQuery = "SELECT  "

		+ KEY_ARTICULATING_KEY + "," + KEY_INFLECTING_KEY + ","
				+ KEY_EXTENDING_KEY + "," + KEY_FINISHING_KEY + ","
				+ KEY_BODY_LANG_KEY + " FROM " + TABLE_RATINGS + " where "
				+ KEY_userId + " = ?";
		try {

			cursor = db.rawQuery(selectQuery,
					new String[] { String.valueOf(userId) });

			// Produces one item per stored row of the user, so after two addRating calls for one
			// user there are two items.
			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setBodyLang(cursor.getString(cursor
							.getColumnIndex(KEY_BODY_LANG_KEY)));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;
	}

	// Get all tracker ratings of a user
	public List<RatingItem> getAllTrackerRating(String userId) {
		Cursor cursor = null;
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		// Select All Query
		String selectQuery = "SELECT  *" + "  FROM " + TABLE_TRACKER_RATING
				+ " where " + KEY_userId + " = ?";

		try {
			System.out.println("selectQuery:" + selectQuery);
			cursor = db.rawQuery(selectQuery,
					new String[] { String.valueOf(userId) });

			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setIntroducing(cursor.getString(cursor
							.getColumnIndex(KEY_introducing)));

					contact.setMakingPre(cursor.getString(cursor
							.getColumnIndex(KEY_makingPre)));
					contact.setExplainingThought(cursor.getString(cursor
							.getColumnIndex(KEY_explainingThought)));
					contact.setMakingConversation(cursor.getString(cursor
							.getColumnIndex(KEY_makingConversation)));
					contact.setMakingPhonecalls(cursor.getString(cursor
							.getColumnIndex(KEY_makingPhonecalls)));
					contact.setInterview(cursor.getString(cursor
							.getColumnIndex(KEY_interview)));
					contact.setReadingAloud(cursor.getString(cursor
							.getColumnIndex(KEY_readingAloud)));

					contact.setPlacingOrder(cursor.getString(cursor
							.getColumnIndex(KEY_placingOrder)));
					contact.setTime(cursor.getString(cursor
							.getColumnIndex(SCHEDULE_DATE_TIME)));
					contact.setMemo(cursor.getString(cursor.getColumnIndex(MEMO)));
					contact.setRepeat(cursor.getString(cursor
							.getColumnIndex(REPEAT_DAYS)));
					contact.setId(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(KEY_ID))));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;
	}

	// Get tracker ratings by id
	public List<RatingItem> getAllTrackerMAinRating(String id) {
		Cursor cursor = null;
		List<RatingItem> contactList = new ArrayList<RatingItem>();

		SQLiteDatabase db = this.getWritableDatabase();

		// Select All Query
		String selectQuery = "SELECT  *" + "  FROM " + TABLE_TRACKER_RATING
				+ " where " + KEY_ID + " = ?";

		try {
			System.out.println("selectQuery:" + selectQuery);
			cursor = db.rawQuery(selectQuery,
					new String[] { String.valueOf(id) });

			if (cursor.moveToFirst()) {
				do {
					RatingItem contact = new RatingItem();

					contact.setArticu(cursor.getString(cursor
							.getColumnIndex(KEY_ARTICULATING_KEY)));
					contact.setInflec(cursor.getString(cursor
							.getColumnIndex(KEY_INFLECTING_KEY)));
					contact.setExten(cursor.getString(cursor
							.getColumnIndex(KEY_EXTENDING_KEY)));
					contact.setFinishing(cursor.getString(cursor
							.getColumnIndex(KEY_FINISHING_KEY)));
					contact.setIntroducing(cursor.getString(cursor
							.getColumnIndex(KEY_introducing)));

					contact.setMakingPre(cursor.getString(cursor
							.getColumnIndex(KEY_makingPre)));
					contact.setExplainingThought(cursor.getString(cursor
							.getColumnIndex(KEY_explainingThought)));
					contact.setMakingConversation(cursor.getString(cursor
							.getColumnIndex(KEY_makingConversation)));
					contact.setMakingPhonecalls(cursor.getString(cursor
							.getColumnIndex(KEY_makingPhonecalls)));
					contact.setInterview(cursor.getString(cursor
							.getColumnIndex(KEY_interview)));
					contact.setReadingAloud(cursor.getString(cursor
							.getColumnIndex(KEY_readingAloud)));

					contact.setPlacingOrder(cursor.getString(cursor
							.getColumnIndex(KEY_placingOrder)));
					contact.setTime(cursor.getString(cursor
							.getColumnIndex(SCHEDULE_DATE_TIME)));
					contact.setMemo(cursor.getString(cursor.getColumnIndex(MEMO)));
					contact.setRepeat(cursor.getString(cursor
							.getColumnIndex(REPEAT_DAYS)));
					contact.setId(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(KEY_ID))));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}

		return contactList;
	}

	// Updating the ratings of a user
	public int updateContact(RatingItem rating) {
		SQLiteDatabase db = this.getWritableDatabase();

		System.out.println("rating.getArticu() :" + rating.getArticu()
				+ ", rating.getBodyLang()=" + rating.getBodyLang()
				+ ", rating.getExten()=" + rating.getExten()
				+ ", rating.getFinishing()=" + rating.getFinishing()
				+ ", rating.getInflec()=" + rating.getInflec());
		// The first clause added opens with " set ", and every later clause starts with a comma.
		String rawQuery = "update " + TABLE_RATINGS;
		List<Object> bindArgs = new ArrayList<Object>();

		try {
			// Articulating counts only when it is non-empty, while the other four are written
			// whenever they are non-null. An empty body-language string therefore clears that
			// column, but an empty articulating leaves its column alone.
			if (rating.getArticu() != null && rating.getArticu().length() > 0) {

				rawQuery += " set " + KEY_ARTICULATING_KEY + " = ?";
				bindArgs.add(rating.getArticu());
			}

			if (rating.getBodyLang() != null) {

				// bindArgs.isEmpty tells whether any set clause exists yet, because the user id is
				// only added after all set clauses. Example: articu "4", exten "3", inflec "5",
				// others null gives "update ratingTable set articulate = ?, extending = ?,
				// inflating = ? where user_Id = ?" with arguments 4, 3, 5 and the user id.
				rawQuery += (bindArgs.isEmpty() ? " set " : ", ") + KEY_BODY_LANG_KEY + " = ?";
				bindArgs.add(rating.getBodyLang());

			}

			if (rating.getExten() != null) {

				rawQuery += (bindArgs.isEmpty() ? " set " : ", ") + KEY_EXTENDING_KEY + " = ?";
				bindArgs.add(rating.getExten());

			}

			if (rating.getFinishing() != null) {

				rawQuery += (bindArgs.isEmpty() ? " set " : ", ") + KEY_FINISHING_KEY + " = ?";
				bindArgs.add(rating.getFinishing());

			}

			if (rating.getInflec() != null) {

				rawQuery += (bindArgs.isEmpty() ? " set " : ", ") + KEY_INFLECTING_KEY + " = ?";
				bindArgs.add(rating.getInflec());

			}

			// The where clause names the user, not a row id, so every ratingTable row of that user
			// gets the same values. If no field was added, the statement has no set clause,
			// execSQL throws on it, and the method returns 0.
			rawQuery += " where " + KEY_userId + " = ?";
			bindArgs.add(String.valueOf(rating.getUserid()));

			System.out.println("Row Query :" + rawQuery);
			// execSQL returns no row count, so a result of 1 only means the statement ran; a user
			// with no rows still yields 1.
			db.execSQL(rawQuery, bindArgs.toArray());

		} catch (Exception e) {
			// A failed statement returns 0; only the normal path returns 1.
			e.printStackTrace();
			return 0;
		} finally {
			if (db != null)
				db.close();
		}
		return 1;

	}

	// Updating single tracker rating
	public int updateTrackerRating(RatingItem rating) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Each optional clause ends with ", " except the date-time clause, which closes the list,
		// so the statement is well formed only when getTime is non-null. Example: articu "2", time
		// "t", the rest null gives "update tracker_rating set articulate = ?, date_time = ? where
		// id = ?".
		String rawQuery = "update " + TABLE_TRACKER_RATING + " set ";
		List<Object> bindArgs = new ArrayList<Object>();

		try {
			if (rating.getArticu() != null && rating.getArticu().length() > 0) {

				rawQuery += KEY_ARTICULATING_KEY + " = ?" + ", ";
				bindArgs.add(rating.getArticu());
			}

			if (rating.getExten() != null) {

				rawQuery += KEY_EXTENDING_KEY + " = ?" + ", ";
				bindArgs.add(rating.getExten());

			}

			if (rating.getFinishing() != null) {

				rawQuery += KEY_FINISHING_KEY + " = ?" + ", ";
				bindArgs.add(rating.getFinishing());

			}

			if (rating.getInflec() != null) {

				rawQuery += KEY_INFLECTING_KEY + " = ?" + ", ";
				bindArgs.add(rating.getInflec());

			}

			if (rating.getInterview() != null) {

				rawQuery += KEY_interview + " = ?" + ", ";
				bindArgs.add(rating.getInterview());

			}

			if (rating.getIntroducing() != null) {

				rawQuery += KEY_introducing + " = ?" + ", ";
				bindArgs.add(rating.getIntroducing());

			}

			if (rating.getMakingConversation() != null) {

				rawQuery += KEY_makingConversation + " = ?" + ", ";
				bindArgs.add(rating.getMakingConversation());

			}

			if (rating.getMakingPhonecalls() != null) {

				rawQuery += KEY_makingPhonecalls + " = ?" + ", ";
				bindArgs.add(rating.getMakingPhonecalls());

			}

			if (rating.getMakingPre() != null) {

				rawQuery += KEY_makingPre + " = ?" + ", ";
				bindArgs.add(rating.getMakingPre());

			}

			if (rating.getPlacingOrder() != null) {

				rawQuery += KEY_placingOrder + " = ?" + ", ";
				bindArgs.add(rating.getPlacingOrder());

			}

			if (rating.getReadingAloud() != null) {

				rawQuery += KEY_readingAloud + " = ?" + ", ";
				bindArgs.add(rating.getReadingAloud());

			}

			if (rating.getRepeat() != null) {

				rawQuery += REPEAT_DAYS + " = ?" + ", ";
				bindArgs.add(rating.getRepeat());

			}

			if (rating.getTime() != null) {

				rawQuery += SCHEDULE_DATE_TIME + " = ?";
				bindArgs.add(rating.getTime());

			}

			// Targets one tracker_rating row by getId. Body language is not written because this
			// table has no such column. Each bind argument is added right after its clause, so
			// arguments and placeholders stay in the same order.
			rawQuery += " where " + KEY_ID + " = ?";
			bindArgs.add(String.valueOf(rating.getId()));

			System.out.println("Row Query :" + rawQuery);
			db.execSQL(rawQuery, bindArgs.toArray());

		} catch (Exception e) {
			// A failed statement returns 0; only the normal path returns 1.
			e.printStackTrace();
			return 0;
		} finally {
			if (db != null)
				db.close();
		}
		return 1;

	}

	// Add a tracker schedule in the database
	public void addTrackerSecdule(Schedule_bean schedule_bean) {
		// Copies the same fields as addSecdule, into tracker_Schedule_tab.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, schedule_bean.get_user_id());
		values.put(SCHEDULE_DATE_TIME, schedule_bean.get_schedule_date_time());
		values.put(MEMO, schedule_bean.get_memo());
		values.put(EMAIL_NOTIFIFCATION, schedule_bean.get_email_notifications());
		values.put(APP_NOTIFIFCATION, schedule_bean.get_app_notifications());
		values.put(REPEAT_DAYS, schedule_bean.get_repeat_days());
		values.put(STATUS, schedule_bean.get_status());
		db.insert(TABLE_TRACKER_SCHEDULES, null, values);
		db.close();
	}

	// Get the tracker schedule with the given status
	public Schedule_bean getAddTrackerSchedule(String statusId) {
		Schedule_bean scheduleBeanObj = null;

		List<Schedule_bean> scheduleList = new ArrayList<Schedule_bean>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_TRACKER_SCHEDULES
				+ " where status = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		// Same status lookup as getAllSchedule(String), on tracker_Schedule_tab; the result is
		// null when no row has the status.
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(statusId) });
		// keeps the last matching row
		if (cursor.moveToFirst()) {
			do {
				scheduleBeanObj = new Schedule_bean();
				scheduleBeanObj.set_id(Integer.parseInt(cursor.getString(0)));
				scheduleBeanObj.set_user_id(Integer.parseInt(cursor
						.getString(1)));
				scheduleBeanObj.set_schedule_date_time(cursor.getString(2));
				scheduleBeanObj.set_memo(cursor.getString(3));
				scheduleBeanObj.set_app_notifications(cursor.getString(5));
				scheduleBeanObj.set_email_notifications(cursor.getString(4));
				scheduleBeanObj.set_repeat_days(cursor.getString(6));
				scheduleBeanObj.set_status(cursor.getString(7));
				scheduleList.add(scheduleBeanObj);
			} while (cursor.moveToNext());
		}

		return scheduleBeanObj;
	}

	// Deleting single tracker schedule
	public void deleteTrackerSchedule(Schedule_bean schedule) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes from tracker_Schedule_tab by id. Any row in tracker_Schedular_Notification_TABLE
		// is removed separately by deleteTrackerScheduleNotification.
		db.delete(TABLE_TRACKER_SCHEDULES, "id = ?",
				new String[] { String.valueOf(schedule.get_id()) });
		db.close();
	}

	// Get single tracker schedule
	public Schedule_bean getTrackerSchedule(int id) {
		Schedule_bean schedule_bean = null;

		SQLiteDatabase db = this.getReadableDatabase();

		// Uses the same projection and positional mapping as getSchedule, so index 4 is email and
		// 5 is app. An id with no row makes getString throw.
		Cursor cursor = db.query(TABLE_TRACKER_SCHEDULES, COLUMNS,
				" id = ?", new String[] { String.valueOf(id) }, null, null,
				null, null);
		if (cursor != null)
			cursor.moveToFirst();

		schedule_bean = new Schedule_bean();
		schedule_bean.set_id(Integer.parseInt(cursor.getString(0)));
		schedule_bean.set_user_id(Integer.parseInt(cursor.getString(1)));
		schedule_bean.set_schedule_date_time(cursor.getString(2));
		schedule_bean.set_memo(cursor.getString(3));
		schedule_bean.set_email_notifications(cursor.getString(4));
		schedule_bean.set_app_notifications(cursor.getString(5));
		schedule_bean.set_repeat_days(cursor.getString(6));
		schedule_bean.set_status(cursor.getString(7));
		return schedule_bean;
	}

	// Code to update the single tracker schedule
	public int updateTrackerSchedule(Schedule_bean scheduleBeanObj) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Unlike updateSchedule, this also writes status; user_id keeps its stored value. Returns
		// the number of rows changed, 0 when the id is absent.
		ContentValues values = new ContentValues();
		values.put(SCHEDULE_DATE_TIME, scheduleBeanObj.get_schedule_date_time());
		values.put(MEMO, scheduleBeanObj.get_memo());
		values.put(EMAIL_NOTIFIFCATION, scheduleBeanObj.get_email_notifications());
		values.put(APP_NOTIFIFCATION, scheduleBeanObj.get_app_notifications());
		values.put(REPEAT_DAYS, scheduleBeanObj.get_repeat_days());
		values.put(STATUS, scheduleBeanObj.get_status());
		return db.update(TABLE_TRACKER_SCHEDULES, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.get_id()) });
	}

	// Code to update the pending intent of a tracker notification
	public int updateTrackerScheduleNotification(Schedule_bean scheduleBeanObj) {
		System.out.println("Print pending intent ID : "
				+ scheduleBeanObj.get_pending_id());
		System.out.println("Print ID : " + scheduleBeanObj.get_id());
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Touches only pending_intent in tracker_Schedular_Notification_TABLE, matched by get_id;
		// the other columns keep their values. Returns 1 or 0.
		values.put(PENDING_INTENT, scheduleBeanObj.get_pending_id());
		return db.update(TRACKER_Schedular_Notification_TABLE, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.get_id()) });
	}

	// Code to update the pending intent of a notification
	public int updateScheduleNotification(Schedule_bean scheduleBeanObj) {
		System.out.println("Print pending intent ID : "
				+ scheduleBeanObj.get_pending_id());
		System.out.println("Print ID : " + scheduleBeanObj.get_id());
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Fills pending_intent for notification_table rows, which addNotification leaves NULL.
		// Afterwards getNotificationSchedular can parse index 8 for that row.
		values.put(PENDING_INTENT, scheduleBeanObj.get_pending_id());
		return db.update(TABLE_Notification, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.get_id()) });
	}

	// Code to update the pending intent of a rating notification
	public int updateTrackerNotificationId(RatingItem scheduleBeanObj) {
		System.out.println("Print pending intent ID : "
				+ scheduleBeanObj.get_pending_id());
		System.out.println("Print ID : " + scheduleBeanObj.getId());
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Sets pending_intent in notification_table_rating so that getRatingNotificationId can
		// parse the value instead of dropping the row.
		values.put(PENDING_INTENT, scheduleBeanObj.get_pending_id());
		return db.update(TABLE_Notification_Rating, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.getId()) });
	}

	// Code to update the single schedule
	public int updateTrackerScheduleId(Schedule_bean scheduleBeanObj) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Updates Schedule_tab, not a tracker table, writing the same columns as
		// updateTrackerSchedule, status included.
		ContentValues values = new ContentValues();
		values.put(SCHEDULE_DATE_TIME, scheduleBeanObj.get_schedule_date_time());
		values.put(MEMO, scheduleBeanObj.get_memo());
		values.put(EMAIL_NOTIFIFCATION, scheduleBeanObj.get_email_notifications());
		values.put(APP_NOTIFIFCATION, scheduleBeanObj.get_app_notifications());
		values.put(REPEAT_DAYS, scheduleBeanObj.get_repeat_days());
		values.put(STATUS, scheduleBeanObj.get_status());
		return db.update(TABLE_SCHEDULES, values, "id = ?",
				new String[] { String.valueOf(scheduleBeanObj.get_id()) });
	}

}
