package com.sollevik.preferenceutils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pro90PreferenceUtils {

    // Save user id into shared preferences
    public static boolean saveUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("USER_ID_KEY", userId).commit();
    }

    // Get user id from shared preferences
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("USER_ID_KEY", "");
    }

    // Save user first name into shared preferences
    public static boolean saveFirstName(Context context, String firstName) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("USER_FIRST_NAME_KEY", firstName).commit();
    }

    // Get user first name from shared preferences
    public static String getFirstName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("USER_FIRST_NAME_KEY", "");
    }

    // Save user last name into shared preferences
    public static boolean saveLastName(Context context, String lastName) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("USER_LAST_NAME_KEY", lastName).commit();
    }

    // Get user last name from shared preferences
    public static String getLastName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("USER_LAST_NAME_KEY", "");
    }

    // Save EmailId into shared preferences
    public static boolean saveEmailId(Context context, String emailId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("EMAIL_ID_KEY", emailId).commit();
    }

    // Get EmailId from shared preferences
    public static String getEmailId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("EMAIL_ID_KEY", "");
    }

    // The password is not kept in the preferences file: nothing reads it back, and a remembered
    // login rests on the saved user id. This only empties a value that was stored before.
    public static boolean savePassword(Context context, String password) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().remove("PASSWORD_KEY").commit();
    }

    // Get password from shared preferences
    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("PASSWORD_KEY", "");
    }


    // Save note id into shared preferences
    public static boolean saveNoteId(Context context, String getId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("NOTES_ID_KEY", getId).commit();
    }

    // Get note id from shared preferences
    public static String getNoteId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("NOTES_ID_KEY", "");
    }

    // Save schedule id into shared preferences
    public static boolean saveScheduleId(Context context, String schId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("SCHEDULE_ID_KEY", schId).commit();
    }

    // Get schedule id from shared preferences
    public static String getScheduleId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("SCHEDULE_ID_KEY", "");
    }



    // Save Articulate into shared preferences
    public static boolean saveArticulate(Context context, String articulate) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("ARTICULATE", articulate).commit();
    }

    // Get Articulate from shared preferences
    public static String getArticulate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("ARTICULATE", "");
    }

    // Save Articulate value into shared preferences
    public static boolean saveArticulateValue(Context context, String articulateVal) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("ARTICULATE_VALUE", articulateVal).commit();
    }

    // Get Articulate value from shared preferences
    public static String getArticulateValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("ARTICULATE_VALUE", "");
    }



    // Save Extending into shared preferences
    public static boolean saveExtending(Context context, String extending) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Extending", extending).commit();
    }

    // Get Extending from shared preferences
    public static String getExtending(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Extending", "");
    }

    // Save Extending value into shared preferences
    public static boolean saveExtendingValue(Context context, String ExtendingVal) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Extending_VALUE", ExtendingVal).commit();
    }

    // Get Extending value from shared preferences
    public static String getExtendingValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Extending_VALUE", "");
    }




    // Save Inflecting into shared preferences
    public static boolean saveInflecting(Context context, String inflecting) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Inflecting", inflecting).commit();
    }

    // Get Inflecting from shared preferences
    public static String getInflecting(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Inflecting", "");
    }

    // Save Inflecting value into shared preferences
    public static boolean saveInflectingValue(Context context, String inflectingValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Inflecting_VALUE", inflectingValue).commit();
    }

    // Get Inflecting value from shared preferences
    public static String getInflectingValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Inflecting_VALUE", "");
    }



    // Save Finishing into shared preferences
    public static boolean saveFininshing(Context context, String Fininshing) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Fininshing", Fininshing).commit();
    }

    // Get Finishing from shared preferences
    public static String getFininshing(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Fininshing", "");
    }

    // Save Finishing value into shared preferences
    public static boolean saveFininshingValue(Context context, String FininshingValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Fininshing_VALUE", FininshingValue).commit();
    }

    // Get Finishing value from shared preferences
    public static String getFininshingValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Fininshing_VALUE", "");
    }

    // Save Introducing into shared preferences
    public static boolean saveIntro(Context context, String intro) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("INTRODUCING", intro).commit();
    }

    // Get Introducing from shared preferences
    public static String getIntro(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("INTRODUCING", "");
    }

    // Save Introducing value into shared preferences
    public static boolean saveIntroValue(Context context, String IntroValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Intro_VALUE", IntroValue).commit();
    }

    // Get Introducing value from shared preferences
    public static String getIntroValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Intro_VALUE", "");
    }

    // Save Making presentations into shared preferences
    public static boolean saveMakingPre(Context context, String makingPre) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKINGPRES", makingPre).commit();
    }

    // Get Making presentations from shared preferences
    public static String getMakingPre(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKINGPRES", "");
    }

    // Save Making presentations value into shared preferences
    public static boolean saveMakingPreValue(Context context, String makingPreValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKINGPRES_VALUE", makingPreValue).commit();
    }

    // Get Making presentations value from shared preferences
    public static String getMakingPreValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKINGPRES_VALUE", "");
    }

    // Save Explain into shared preferences
    public static boolean saveExplTho(Context context, String explain) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("EXPLAIN", explain).commit();
    }

    // Get Explain from shared preferences
    public static String getExplTho(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("EXPLAIN", "");
    }

    // Save Explain value into shared preferences
    public static boolean saveExplThoValue(Context context, String explainValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("EXPLAIN_VALUE", explainValue).commit();
    }

    // Get Explain value from shared preferences
    public static String getExplThoValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("EXPLAIN_VALUE", "");
    }


    // Save Making conversation into shared preferences
    public static boolean saveMakingCon(Context context, String makingCon) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKING_CON", makingCon).commit();
    }

    // Get Making conversation from shared preferences
    public static String getMakingCon(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKING_CON", "");
    }

    // Save Making conversation value into shared preferences
    public static boolean saveMakingConValue(Context context, String makingConValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKING_CON_VALUE", makingConValue).commit();
    }

    // Get Making conversation value from shared preferences
    public static String getMakingConValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKING_CON_VALUE", "");
    }




    // Save Making phone calls into shared preferences
    public static boolean saveMakingPhone(Context context, String makingPhone) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKING_PHONE", makingPhone).commit();
    }

    // Get Making phone calls from shared preferences
    public static String getMakingPhone(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKING_PHONE", "");
    }

    // Save Making phone calls value into shared preferences
    public static boolean saveMakingPhoneValue(Context context, String makingPhoneValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MAKING_PHONE_VALUE", makingPhoneValue).commit();
    }

    // Get Making phone calls value from shared preferences
    public static String getMakingPhoneValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MAKING_PHONE_VALUE", "");
    }




    // Save Interviewing into shared preferences
    public static boolean saveInterviewing(Context context, String interview) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("INTERVIEW", interview).commit();
    }

    // Get Interviewing from shared preferences
    public static String getInterviewing(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("INTERVIEW", "");
    }

    // Save Interviewing value into shared preferences
    public static boolean saveInterviewingValue(Context context, String InterValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("INTERVIEW_VALUE", InterValue).commit();
    }

    // Get Interviewing value from shared preferences
    public static String getInterview(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("INTERVIEW_VALUE", "");
    }


    // Save Reading aloud into shared preferences
    public static boolean saveReadingAloud(Context context, String readingAloud) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("READING_ALOUD", readingAloud).commit();
    }

    // Get Reading aloud from shared preferences
    public static String getReadingAloud(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("READING_ALOUD", "");
    }

    // Save Reading aloud value into shared preferences
    public static boolean saveReadingAloudValue(Context context, String readingAloudValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("READING_VALUE", readingAloudValue).commit();
    }

    // Get Reading aloud value from shared preferences
    public static String getReadingAloudValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("READING_VALUE", "");
    }



    // Save Placing order into shared preferences
    public static boolean savePlacingOrder(Context context, String placingOrder) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("PLACING_ORDER", placingOrder).commit();
    }

    // Get Placing order from shared preferences
    public static String getPlacingOrder(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("PLACING_ORDER", "");
    }

    // Save Placing order value into shared preferences
    public static boolean savePlacingOrderValue(Context context, String placingOrderValue) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("PLACING_ORDER_VALUE", placingOrderValue).commit();
    }

    // Get Placing order value from shared preferences
    public static String getPlacingOrderValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("PLACING_ORDER_VALUE", "");
    }



    // Save response text into shared preferences
    public static boolean saveResponeText(Context context, String response) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("RESPONSE_VALUE", response).commit();
    }

    // Get response text from shared preferences
    public static String getResponeText(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("RESPONSE_VALUE", "");
    }



    // Save time into shared preferences
    public static boolean saveTime(Context context, String time) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("TIME_VALUE", time).commit();
    }

    // Get time from shared preferences
    public static String getTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("TIME_VALUE", "");
    }


    // Save livestream badge count into shared preferences
    public static boolean saveLivestream_badge_count(Context context, String livestream_count) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Livestream_badge_count", livestream_count).commit();
    }

    // Get livestream badge count from shared preferences
    public static String getLivestream_badge_count(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Livestream_badge_count", "");
    }
    // Save announcement badge count into shared preferences
    public static boolean saveAnnouncment_badge_count(Context context, String announ_count) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Announcment_badge_count", announ_count).commit();
    }

    // Get announcement badge count from shared preferences
    public static String getAnnouncment_badge_count(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Announcment_badge_count", "");
    }

    // Save notification badge count into shared preferences
    public static boolean saveNotification_badge_count(Context context, String notification_count) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Notification_badge_count", notification_count).commit();
    }

    // Get notification badge count from shared preferences
    public static String getNotification_badge_count(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Notification_badge_count", "");
    }



    // Save repeat days into shared preferences
    public static boolean saveRepeatDays(Context context, String repeatDays) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("RepeatDays_VALUE", repeatDays).commit();
    }

    // Get repeat days from shared preferences
    public static String getRepeatDays(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("RepeatDays_VALUE", "");
    }

    // Save recording url into shared preferences
    public static boolean saveRecordingUrl(Context context, String recordingUrl) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("USER_RECORDING", recordingUrl).commit();
    }

    // Get recording url from shared preferences
    public static String getRecordingUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("USER_RECORDING", "");
    }


    // Save articulate check flag
    public static boolean saveArticulateChk(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putBoolean("ARTICULATE_CHK", b).commit();
    }

    // Get articulate check flag, true by default
    public static boolean getArticulateChk(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getBoolean("ARTICULATE_CHK", true);
    }


    // Save user type into shared preferences
    public static boolean saveUserType(Context context, String UserType) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("USER_TYPE", UserType).commit();
    }

    // Get user type from shared preferences
    public static String getUserType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("USER_TYPE", "");
    }


    // Save remember me flag into shared preferences
    public static boolean saveRemeberme(Context context, String isRememberMe) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("IS_REMEMBERME", isRememberMe).commit();
    }

    // Get remember me flag from shared preferences
    public static String getRemeberme(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("IS_REMEMBERME", "");
    }


    // Save memo into shared preferences
    public static boolean saveMemo(Context context, String isRememberMe) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("MEMO", isRememberMe).commit();
    }

    // Get memo from shared preferences
    public static String getMemo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("MEMO", "");
    }

    //Save TRMemo into shared preferences
    public static boolean saveTRMemo(Context context, String articulateVal) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("TRMemo", articulateVal).commit();
    }

    // Get TRMemo from shared preferences
    public static String getTRMemo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("TRMemo", "");
    }



    // Save delete id into shared preferences
    public static boolean savedeleteId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("Delete_KEY", userId).commit();
    }

    // Get delete id from shared preferences
    public static String getDeleteId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("Delete_KEY", "");
    }

    // Save admin paid flag into shared preferences
    public static boolean saveIsAdminPaid(Context context, String isAdminPaid) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("IsAdminPaid", isAdminPaid).commit();
    }

    // Get admin paid flag from shared preferences
    public static String getIsAdminPaid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("IsAdminPaid", "");
    }

    // Save isPurchased into shared preferences
    public static boolean saveIsPurchased(Context context, String isPurchased) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("IsPurchased", isPurchased).commit();
    }

    // Get isPurchased from shared preferences
    public static String getIsPurchased(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("IsPurchased", "");
    }

    // Save transaction id into shared preferences
    public static boolean saveTransactionId(Context context, String transactionId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("TransactionId", transactionId).commit();
    }

    // Get transaction id from shared preferences
    public static String getTransactionId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("TransactionId", "");
    }

    // Save Expire date into shared preferences
    public static boolean saveExpireDate(Context context, String expireDate) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("ExpireDate", expireDate).commit();
    }

    // Get Expire date from shared preferences
    public static String getExpireDate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("ExpireDate", "");
    }




    // Save pending id into shared preferences
    public static boolean savePendingId(Context context, String pendingId) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.edit().putString("PENDING_ID", pendingId).commit();
    }

    // Get pending id from shared preferences
    public static String getPendingId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SMACK_TALK_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString("PENDING_ID", "");
    }
}
