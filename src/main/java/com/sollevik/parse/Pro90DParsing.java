/*
 * Wraps each backend operation the app uses as a static method that builds a JSON request body,
 * sends it with Pro90DServerCommunication.callJson to one fixed web-service address, and reads the
 * reply's "response" object into plain values or lists of bean items. The methods keep no shared
 * state, so they can be called in any order. Each returns only after callJson has returned.
 * Failures of the request or of reading the reply are caught and turned into return values.
 * Results come in four shapes: an Object array whose index 0 is a Boolean success flag, a String
 * that is null on failure, a list that is null on failure, and a list that stays empty or partly
 * filled on failure.
 */
package com.sollevik.parse;

import android.util.Log;

import com.sollevik.bean.ABCourseItem;
import com.sollevik.bean.AnnounmentItem;
import com.sollevik.bean.LiabraryItem;
import com.sollevik.bean.MentalTrainerItem;
import com.sollevik.bean.NotesItem;
import com.sollevik.bean.NotificationItem;
import com.sollevik.bean.ScheduleItem;
import com.sollevik.communicate.Pro90DServerCommunication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call starts from fresh local objects. Callers must know which failure
 * shape each method returns, because null, an empty list and a two-slot array all mean failure in
 * different methods.
 */
public class Pro90DParsing {

    /**
     * Returns a two-slot array. Index 0 is true only when the reply's message equals success,
     * ignoring case. Index 1 is the server's msg text whether or not the request succeeded. For
     * example, a response with message "Success" and msg "Mail sent" gives [true, "Mail sent"],
     * while message "error" with some msg gives [false, that msg].
     */
    public static Object[] forgotPassword(String email) {
        Object[] os = new Object[2];

        try {
            JSONObject parameters = new JSONObject();
            parameters.put("email", email);
            Log.d("Request", parameters.toString());

            // Any exception from sending the request or from reading the reply, including a
            // missing response object, ends in the catch below instead of reaching the caller.
            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/forgot_password", parameters);

            Log.d("Response", json.toString());

            JSONObject responseObj = json.getJSONObject("response");

                // optString yields an empty string for a missing message key, so an absent message
                // gives false here instead of an exception. The msg read below still uses
                // getString and throws when msg is absent.
                os[0] = responseObj.optString("message").equalsIgnoreCase("success");
                os[1] = responseObj.getString("msg");

        } catch (Exception e) {
            e.printStackTrace();
            // This overwrites a true already stored at index 0 when msg was missing, so the caller
            // always sees false together with the fixed connection text after any exception.
            os[0] = false;
            os[1] = "Sorry, Connection Failed!";
        }

        return os;
    }

    /**
     * Returns a five-slot array on success and a two-slot array otherwise. Callers must test index
     * 0, or the length, before reading the counts at indices 2 to 4.
     */
    public static Object[] badgeCount(String userId) {
        Object[] os = new Object[5];

        try {
            JSONObject parameters = new JSONObject();
            parameters.put("user_id", userId);
            Log.d("BADGE_COUNT Request", parameters.toString());

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/badgecounts", parameters);

            Log.d("BADGE_COUNT Response", json.toString());

            JSONObject response = json.getJSONObject("response");
            // All three count keys must be present. If any is missing, getString throws and the
            // method falls to the catch, returning the two-slot failure array even though the
            // message said success.
            if (response.getString("message").equalsIgnoreCase("success")) {

                String livestream_badge_count = response
                        .getString("livestream_badge_count");
                String annoucement_badge_count = response
                        .getString("annoucement_badge_count");
                String notification_badge_count = response
                        .getString("notification_badge_count");
                // Example: counts "3", "0" and "12" in the reply give [true, "badge successful",
                // "3", "0", "12"], with the counts kept as the strings getString returned.
                os[0] = true;
                os[1] = "badge successful";
                os[2] = livestream_badge_count;
                os[3] = annoucement_badge_count;
                os[4] = notification_badge_count;

            } else {
                // A rejected request gets the same text as a network failure, so callers cannot
                // tell the two apart from index 1.
                os = new Object[2];
                os[0] = false;
                os[1] = "Sorry, Connection Failed!";
            }
        } catch (Exception e) {
            e.printStackTrace();
            os = new Object[2];
            os[0] = false;
            os[1] = "Sorry, Connection Failed!";
        }
        return os;

    }

    /**
     * On success, returns an eleven-slot array laid out as: 0 true, 1 the fixed "Login
     * Successfully" text, 2 user_id, 3 the server's msg, 4 username, 5 getpass, 6 user_type, 7
     * expire_date, 8 transaction_id, 9 is_admin_paid, 10 is_purchased. On failure it returns a
     * two-slot array, so readers of indices 2 to 10 must check index 0 first. The regId argument
     * travels as device_token.
     */
    public static Object[] userLogin(String email, String password,
            String regId, String device_type) {
        Object[] os = new Object[11];
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("email", email);
            parameters.put("password", password);
            parameters.put("device_token", regId);
            parameters.put("device_type", device_type);

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/login", parameters);

            JSONObject response = json.getJSONObject("response");
            // A reply whose message is anything other than success, ignoring case, is reported as
            // wrong credentials, whatever reason the server gave.
            if (response.getString("message").equalsIgnoreCase("success")) {

                // All nine keys are required. One missing key throws before index 0 is set, and
                // the catch then reports a connection failure although the server accepted the
                // login.
                String userId = response.getString("user_id");
                String messsag = response.getString("msg");
                String userName = response.getString("username");
                String getPass = response.getString("getpass");
                String userType = response.getString("user_type");
                String expireDate = response.getString("expire_date");
                String transactionId = response.getString("transaction_id");
                String is_adminPaid = response.getString("is_admin_paid");
                String is_purchased = response.getString("is_purchased");
                os[0] = true;
                os[1] = "Login Successfully";
                os[2] = userId;
                os[3] = messsag;
                os[4] = userName;
                os[5] = getPass;
                os[6] = userType;

                os[7] = expireDate;
                os[8] = transactionId;
                os[9] = is_adminPaid;
                os[10] = is_purchased;

            } else {
                os = new Object[2];
                os[0] = false;
                os[1] = "User Name and Password is incorrect";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The array is replaced rather than reused, so a failed call never carries leftover
            // slots from the eleven-slot layout.
            os = new Object[2];
            os[0] = false;
            os[1] = "Sorry, Connection Failed!";

        }
        return os;
    }

    /**
     * Returns [true, user_id, user_type] on success. Unlike userLogin, index 1 here holds the new
     * user id, not a message. When the server does not report success, index 1 holds the server's
     * error text instead.
     */
    public static Object[] userRegisteration(String firstName, String lastName,
            String email, String password, String device_token) {

        Object[] os = new Object[3];
        try {
            JSONObject parameters = new JSONObject();

            parameters.put("firstname", firstName);
            parameters.put("lastname", lastName);
            parameters.put("email", email);
            parameters.put("password", password);
            parameters.put("device_token", device_token);

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/register", parameters);

            Log.d("Response", json.toString());

            JSONObject response = json.getJSONObject("response");
            if (response.getString("message").equalsIgnoreCase("success")) {
                String userId = response.getString("user_id");
                String userType = response.getString("user_type");
                os[0] = true;
                os[1] = userId;
                os[2] = userType;
            } else {
                os = new Object[2];
                os[0] = false;
                // If the failure reply has no error key, getString throws here, and the catch
                // replaces this result with the fixed connection-failure text.
                os[1] = response.getString("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            os = new Object[2];
            os[0] = false;
            os[1] = "Sorry, Connection Failed!";

        }
        return os;
    }

    /**
     * Posts user_id and type to the home endpoint and maps each VideoList entry to an ABCourseItem
     * with title, description, thumbnail, video and audio URLs. Returns null on any failure and an
     * empty list when VideoList is empty, so callers must treat null and empty differently.
     */
    public static ArrayList<ABCourseItem> abcCourseList(String userId,
            String type) {
        ArrayList<ABCourseItem> arrayABC = new ArrayList<ABCourseItem>();

        try {

            JSONObject parameters = new JSONObject();

            parameters.put("user_id", userId);
            parameters.put("type", type);

            Log.d("Request", parameters.toString());

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/home", parameters);

            Log.d("Response", json.toString());

            JSONObject response = json.getJSONObject("response");

            // The message field is not checked. A reply without VideoList makes getJSONArray
            // throw, which yields null.
            JSONArray subArray = response.getJSONArray("VideoList");
            for (int i = 0; i < subArray.length(); i++) {
                ABCourseItem abc = new ABCourseItem();
                JSONObject jsonSubObj = subArray.getJSONObject(i);

                // Every key read for an entry is required. One entry lacking any of them throws,
                // and the whole call returns null, discarding the items already parsed.
                abc.setTitle(jsonSubObj.getString("title"));
                abc.setDiscription(jsonSubObj
                        .getString("description"));
                // The key videothubnilImage goes into the thumbnail setter here. InteractiveList
                // stores the same key through setVideothubnilImage instead.
                abc.setThumbnailImage(jsonSubObj
                        .getString("videothubnilImage"));
                abc.setVideoUrl(jsonSubObj.getString("video_url"));
                abc.setAudioUrl(jsonSubObj.getString("audio_url"));
                arrayABC.add(abc);
            }

            return arrayABC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the server's msg when the note was accepted and null otherwise. Null therefore
     * covers a rejected request, a network failure and a reply without msg alike.
     */
    public static String addNotes(String userId, String notes) {
        JSONObject parameters = new JSONObject();
        String msg = null;
        // The outer catch exists because JSONObject.put declares the checked JSONException. All
        // failures of the request itself are caught by the inner block.
        try {
            parameters.put("user_id", userId);
            parameters.put("notes", notes);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/addNotes", parameters);

                Log.d("Response", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Returns the notes as NotesItem objects with note, date and id. Unlike abcCourseList, it
     * never returns null: a rejected request or a failure before the loop gives an empty list.
     */
    public static ArrayList<NotesItem> getNotes(String userId) {

        JSONObject parameters = new JSONObject();
        ArrayList<NotesItem> notesList = new ArrayList<NotesItem>();

        try {
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/getNotes", parameters);

                Log.d("Response", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {

                    JSONArray subArray = response.getJSONArray("Notes");
                    // Items are added one at a time, so when an entry lacks a key, the exception
                    // leaves the earlier entries in the list. For example, with three entries
                    // where the second has no date, the caller gets a list of one.
                    for (int i = 0; i < subArray.length(); i++) {

                        NotesItem nItem = new NotesItem();
                        JSONObject subNotes = subArray.getJSONObject(i);
                        nItem.setNote(subNotes.getString("note"));
                        nItem.setDate(subNotes.getString("date"));
                        nItem.setId(subNotes.getString("id"));
                        notesList.add(nItem);
                    }

                    return notesList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Reached when the message is not success or an exception was caught. It returns the same
        // list object, empty or partly filled.
        return notesList;

    }

    /**
     * Sends the edited note text with the note_id of an existing note. Returns the server's msg on
     * success or null on any failure, the same contract as addNotes.
     */
    public static String upLoadNotes(String userId, String notes, String notesId) {

        JSONObject parameters = new JSONObject();
        String msg = null;
        try {
            parameters.put("user_id", userId);
            parameters.put("notes", notes);
            parameters.put("note_id", notesId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/uploadNotes", parameters);

                Log.d("Response resut : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Sends user_id and note_id and returns the server's msg on success or null otherwise. A null
     * result does not say whether the note was removed.
     */
    public static String deleteNotes(String userId, String notesId) {
        JSONObject parameters = new JSONObject();
        String msg = null;
        try {
            parameters.put("user_id", userId);
            parameters.put("note_id", notesId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/deleteNote", parameters);

                Log.d("Delete result : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Maps each entry of the reply's List array to a LiabraryItem without checking the message
     * field. Returns null on any failure, including one entry missing a required key.
     */
    public static ArrayList<LiabraryItem> libraryList(String userId,
            String type) {
        ArrayList<LiabraryItem> arrayABC = new ArrayList<LiabraryItem>();

        try {
            JSONObject parameters = new JSONObject();

            parameters.put("user_id", userId);
            parameters.put("type", type);
            Log.d("Request", parameters.toString());

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/library", parameters);

            Log.d("Library Response", json.toString());

            JSONObject response = json.getJSONObject("response");

            JSONArray subArray = response.getJSONArray("List");
            for (int i = 0; i < subArray.length(); i++) {
                LiabraryItem abc = new LiabraryItem();
                JSONObject jsonSubObj = subArray.getJSONObject(i);
                abc.setId(jsonSubObj.getString("id"));
                abc.setTitle(jsonSubObj.getString("title"));
                abc.setSub_title(jsonSubObj
                        .getString("sub_title"));
                abc.setDescription(jsonSubObj
                        .getString("description"));
                abc.setUrl(jsonSubObj.getString("url"));
                abc.setImageurl(jsonSubObj
                        .getString("imageurl"));
                // the audio thumbnail is optional in library entries
                try {
                    // When the key is missing, the exception is swallowed and this setter is never
                    // called. The item keeps whatever value LiabraryItem starts with for that
                    // field, and it is still added below.
                    abc.setAudionthubnilImage(jsonSubObj
                            .getString("audionthubnilImage"));
                } catch (Exception e) {
                }

                arrayABC.add(abc);
            }

            return arrayABC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the stream link from the reply on success, or null for a rejected request, a network
     * failure or missing keys.
     */
    public static String LiveFeed(String userId) {
        JSONObject parameters = new JSONObject();
        String link = null;
        try {
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/livestream_link", parameters);

                Log.d("LiveFeed result : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    response.getString("msg");
                    link = response.getString("link");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return link;
    }

    /**
     * Maps AnnouncementsList entries to AnnounmentItem objects with id, title, sub_title and url.
     * As in getNotes, failure gives an empty or partly filled list, never null.
     */
    public static ArrayList<AnnounmentItem> announcement(String userId) {
        JSONObject parameters = new JSONObject();
        ArrayList<AnnounmentItem> notesList = new ArrayList<AnnounmentItem>();

        try {
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/announcements", parameters);

                Log.d("Response", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {

                    JSONArray subArray = response
                            .getJSONArray("AnnouncementsList");
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject jsonSubObj = subArray.getJSONObject(i);
                        AnnounmentItem nItem = new AnnounmentItem();
                        nItem.setId(jsonSubObj.getString("id"));
                        nItem.setTitle(jsonSubObj
                                .getString("title"));
                        nItem.setSubtitle(jsonSubObj
                                .getString("sub_title"));
                        nItem.setUrl(jsonSubObj
                                .getString("url"));

                        notesList.add(nItem);
                    }

                    return notesList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return notesList;

    }

    /**
     * Maps notification entries to NotificationItem objects with the keys id, messsage, paid, free
     * and url, exactly as spelled in the reply. Failure gives an empty or partly filled list,
     * never null.
     */
    public static ArrayList<NotificationItem> notification(String userId) {

        JSONObject parameters = new JSONObject();
        ArrayList<NotificationItem> notesList = new ArrayList<NotificationItem>();

        try {
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/notifications", parameters);

                Log.d("Notification Response", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {

                    JSONArray subArray = response
                            .getJSONArray("notifications");
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject jsonSubObj = subArray.getJSONObject(i);
                        NotificationItem nItem = new NotificationItem();
                        nItem.setId(jsonSubObj.getString("id"));
                        nItem.setMesssage(jsonSubObj
                                .getString("messsage"));
                        // paid and free are read as strings, so any meaning the values have is
                        // left to code that reads NotificationItem.
                        nItem.setPaid(jsonSubObj
                                .getString("paid"));
                        nItem.setFree(jsonSubObj
                                .getString("free"));
                        nItem.setUrl(jsonSubObj.getString("url"));

                        notesList.add(nItem);
                    }

                    return notesList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return notesList;

    }

    /**
     * Reads the data array without checking the message field and maps each entry to a
     * MentalTrainerItem. Failure gives an empty or partly filled list rather than null.
     */
    public static ArrayList<MentalTrainerItem> mentalTrainer(String userId) {

        JSONObject parameters = new JSONObject();
        ArrayList<MentalTrainerItem> notesList = new ArrayList<MentalTrainerItem>();

        try {
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/mt_programs", parameters);

                Log.d("Interactive Video Response", json.toString());

                JSONObject response = json.getJSONObject("response");

                JSONArray subArray = response.getJSONArray("data");
                for (int i = 0; i < subArray.length(); i++) {
                    JSONObject jsonSubObj = subArray.getJSONObject(i);
                    MentalTrainerItem nItem = new MentalTrainerItem();
                    // JSONObject keys are case-sensitive, so this entry key must be Id with a
                    // capital I, unlike the lowercase id read by the other list methods.
                    nItem.setId(jsonSubObj.getString("Id"));
                    nItem.setDate(jsonSubObj.getString("date"));
                    nItem.setDiscription(jsonSubObj.getString("description"));
                    nItem.setTitle(jsonSubObj.getString("title"));

                    notesList.add(nItem);
                }

                // This return sits inside the inner try. A complete parse returns here, and any
                // exception falls through to the return at the end with whatever was added so far.
                return notesList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return notesList;

    }

    /**
     * Calls the same home endpoint as abcCourseList but reads more from each VideoList entry. Both
     * thumbnail keys and VideoId are required, so a reply suited to abcCourseList but lacking them
     * makes this method return null.
     */
    public static ArrayList<ABCourseItem> InteractiveList(String userId,
            String type) {
        ArrayList<ABCourseItem> arrayABC = new ArrayList<ABCourseItem>();

        try {
            JSONObject parameters = new JSONObject();

            parameters.put("user_id", userId);
            parameters.put("type", type);
            Log.d("Request", parameters.toString());

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/home", parameters);

            Log.d("Response", json.toString());

            JSONObject response = json.getJSONObject("response");

            JSONArray subArray = response.getJSONArray("VideoList");
            for (int i = 0; i < subArray.length(); i++) {
                ABCourseItem abc = new ABCourseItem();
                JSONObject jsonSubObj = subArray.getJSONObject(i);

                abc.setTitle(jsonSubObj.getString("title"));
                abc.setDiscription(jsonSubObj
                        .getString("description"));
                // Uses setVideothubnilImage where abcCourseList and mtDetail use setThumbnailImage
                // for the same key. Code reading these items must use the matching getter for the
                // list it came from.
                abc.setVideothubnilImage(jsonSubObj
                        .getString("videothubnilImage"));
                // Unlike in libraryList, a missing audionthubnilImage here is not tolerated and
                // makes the whole call return null.
                abc.setAudionthubnilImage(jsonSubObj
                        .getString("audionthubnilImage"));

                abc.setVideoUrl(jsonSubObj.getString("video_url"));
                abc.setAudioUrl(jsonSubObj.getString("audio_url"));
                abc.setVideoId(jsonSubObj.getString("VideoId"));
                arrayABC.add(abc);
            }

            return arrayABC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Posts the video id under the key id to the mentalDetail endpoint and parses VideoList
     * exactly as abcCourseList does, returning null on any failure.
     */
    public static ArrayList<ABCourseItem> mtDetail(String userId,
            String videoId) {
        ArrayList<ABCourseItem> arrayABC = new ArrayList<ABCourseItem>();

        try {

            JSONObject parameters = new JSONObject();

            parameters.put("user_id", userId);
            parameters.put("id", videoId);

            Log.d("Request", parameters.toString());

            JSONObject json = Pro90DServerCommunication.callJson(
                    "https://www.voicecoach-backend.example/web_services/mentalDetail", parameters);

            Log.d("Mental Detail Response", json.toString());

            JSONObject response = json.getJSONObject("response");

            JSONArray subArray = response.getJSONArray("VideoList");
            for (int i = 0; i < subArray.length(); i++) {
                ABCourseItem abc = new ABCourseItem();
                JSONObject jsonSubObj = subArray.getJSONObject(i);

                abc.setTitle(jsonSubObj.getString("title"));
                abc.setDiscription(jsonSubObj
                        .getString("description"));
                abc.setThumbnailImage(jsonSubObj
                        .getString("videothubnilImage"));
                abc.setVideoUrl(jsonSubObj.getString("video_url"));
                abc.setAudioUrl(jsonSubObj.getString("audio_url"));
                arrayABC.add(abc);
            }

            return arrayABC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns a list of zero or one ScheduleItem. It holds one item with schedule_id and msg when
     * the reply's message, schedule_id and msg keys are all present, whatever text message
     * carries. Otherwise the list is empty.
     */
    public static ArrayList<ScheduleItem> addSchedule(String userId,
            String cronTime, String memo, String emailNotification,
            String appNotification) {
        JSONObject parameters = new JSONObject();
        ScheduleItem schItem;
        ArrayList<ScheduleItem> arrayABC = new ArrayList<ScheduleItem>();

        try {
            parameters.put("user_id", userId);

            parameters.put("cron_time", cronTime);

            parameters.put("memo", memo);
            parameters.put("email_notification", emailNotification);
            parameters.put("app_notification", appNotification);

            Log.d("addSchedule Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/add_schedule_days", parameters);

                Log.d("add schedule result : ", json.toString());

                JSONObject response = json.getJSONObject("response");

                // The item is added only after both getString calls succeed, so the list never
                // holds a half-filled ScheduleItem.
                schItem = new ScheduleItem();
                response.getString("message");
                schItem.setScheduleId(response.getString("schedule_id"));
                schItem.setMsg(response.getString("msg"));
                arrayABC.add(schItem);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return arrayABC;
    }

    /**
     * Sends the schedule id under the key id together with the new cron_time, memo and
     * notification flags. Returns the server's msg on success or null otherwise.
     */
    public static String updateSchedule(String Id, String userId,
            String cronTime, String memo, String emailNotification,
            String appNotification) {

        JSONObject parameters = new JSONObject();
        String msg = null;

        try {
            parameters.put("id", Id);
            parameters.put("user_id", userId);
            parameters.put("cron_time", cronTime);

            parameters.put("memo", memo);
            parameters.put("email_notification", emailNotification);
            parameters.put("app_notification", appNotification);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/update_schedule_days", parameters);

                Log.d("update Schedule result : ", json.toString());
                System.out.println("update Schedule result " + json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;

    }

    /**
     * Sends the schedule id and user_id. Returns the server's msg on success, or null on a
     * rejected request or any failure.
     */
    public static String deleteSchedule(String Id, String userId) {
        JSONObject parameters = new JSONObject();
        String msg = null;
        try {
            parameters.put("id", Id);
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/delete_schedule", parameters);

                Log.d("update Schedule result : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;

    }

    /**
     * Puts the audio_file string into the request body unchanged, so it must already be in the
     * form the upload_recording endpoint accepts. Returns the server's msg on success or null
     * otherwise.
     */
    public static String uploadAudio(String audio_file, String userId) {
        JSONObject parameters = new JSONObject();
        String msg = null;
        try {
            parameters.put("audio_file", audio_file);
            parameters.put("user_id", userId);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/upload_recording", parameters);

                Log.d("update Schedule result : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Has three outcomes: the server's msg on success, the literal "fail" when the reply's message
     * is not success, and null when the request or the reading of the reply throws. Callers must
     * therefore check for both "fail" and null.
     */
    public static String saveInAppData(String transaction_id,String transaction_date,String plan,String userID) {
        JSONObject parameters = new JSONObject();
        String msg = null;
        try {
            parameters.put("transaction_id", transaction_id);
            parameters.put("transaction_date", transaction_date);
            parameters.put("plan", plan);
            // The user id goes under the key userID here, not user_id as in every other method of
            // this class that sends a user id.
            parameters.put("userID", userID);
            Log.d("Request", parameters.toString());

            try {

                JSONObject json = Pro90DServerCommunication.callJson(
                        "https://www.voicecoach-backend.example/web_services/in_app_purchage_android", parameters);

                Log.d("update Schedule result : ", json.toString());

                JSONObject response = json.getJSONObject("response");
                if (response.getString("message").equalsIgnoreCase("success")) {
                    msg = response.getString("msg");
                }
                else{
                	// Only this method returns a fixed text for a rejected request. The other
                	// String-returning methods return null in that case.
                	msg = "fail";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return msg;
    }

}
