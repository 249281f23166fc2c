/*
 * Gathers shared Strings in one place: a base service address with endpoint path names, a
 * shared-preferences file name and its keys, and an email regex. The regex needs a local part, an
 * @, dotted domain labels, and a final label of at least two letters. The remaining fields are
 * non-final statics that any class can reassign at run time to hold push-notification state.
 */
package com.sollevik.constants;

public class Pro90DConstants {

	/**
	 * Server URL
	 */
	public static final String URL = "https://www.service.example/web_services/";
	/**
	 * Each path name has no leading slash and URL ends in one, so joining URL with a name gives
	 * exactly one separator.
	 */
	public static final String LOGIN_URL = "login";

	public static final String REGISTERATION_URL = "register";
	public static final String HOME_URL = "home";
	public static final String FORGOT_PASSWORD_URL = "forgot_password";
	public static final String LIVE_URL = "livestream_link";
	public static final String MENTAL_DETAIL_URL = "mentalDetail";
	public static final String LIBRARY_URL = "library";
	public static final String MT_PROGRAM_URL = "mt_programs";
	public static final String NOTIFICATION_URL = "notifications";
	public static final String ANNAUNCEMENT_URL = "announcements";
	public static final String BADGE_COUNT = "badgecounts";

	public static final String ADD_SCHEDULE_DAYS_URL = "add_schedule_days";
	public static final String UPDATE_SCHEDULE_DAYS_URL = "update_schedule_days";
	public static final String UPDATE_SCHEDULE_URL = "update_schedule";
	public static final String DELETE_SCHEDULE_URL = "delete_schedule";
	
	public static final String UPLOAD_NOTES_URL = "uploadNotes";
	public static final String DELETE_NOTE_URL = "deleteNote";
	public static final String GET_NOTES_URL = "getNotes";
	public static final String ADD_NOTES_URL = "addNotes";
	public static final String upload_recording = "upload_recording";
	
	public static final String save_inapp ="in_app_purchage_android";
	
	/**
	 * Shared Preferences key
	 */
	public static final String PRO90D_SHARED_PREFERENCES = "SMACK_TALK_SHARED_PREFERENCES";
	/**
	 * Each key's value equals its constant's name.
	 */
	public static final String USER_ID_KEY = "USER_ID_KEY";
	public static final String USER_FIRST_NAME_KEY = "USER_FIRST_NAME_KEY";
	public static final String USER_LAST_NAME_KEY = "USER_LAST_NAME_KEY";
	public static final String PASSWORD_KEY = "PASSWORD_KEY";
	public static final String EMAIL_ID_KEY = "EMAIL_ID_KEY";

	/**
	 * Five more keys, one for each score name, follow the same rule that the value matches the
	 * constant's name.
	 */
	public static final String ARTICULATING_KEY = "ARTICULATING_KEY";
	public static final String INFLECTING_KEY = "INFLECTING_KEY";
	public static final String EXTENDING_KEY = "EXTENDING_KEY";
	public static final String FINISHING_KEY = "FINISHING_KEY";
	public static final String BODY_LANG_KEY = "BODY_LANG_KEY";
	
	/**
	 * Keys for the ids of a schedule entry and of a note.
	 */
	public static final String SCHEDULE_ID_KEY = "SCHEDULE_ID_KEY";
	public static final String NOTES_ID_KEY = "NOTES_ID_KEY";
	/**
	 * Regex for email pattern validation
	 */
	public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * This field isn't final, so code can replace it at run time.
	 */
	public static String GCMSenderId = "YOUR_GCM_SENDER_ID";
	/**
	 * Notification Details
	 */
	public static String notiTitle = "";
	/**
	 * notiTitle and these fields are mutable statics that start empty. They hold a single set of
	 * notification details for the whole process, so each new write replaces the previous values.
	 */
	public static String notiType = "";
	public static String notiMsg = "";
	public static String notiUrl = "";
	/**
	 * The flag starts false until some code sets it.
	 */
	public static boolean notificationReceived = false;

	/**
	 * Register Id of GCM
	 */
	public static String registrationId = "";

}
