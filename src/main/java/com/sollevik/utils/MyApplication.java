/*
 * Keeps process-wide state on the Application object: static speech and text strings with static
 * getters and setters, a static checklist and two flags, and per-instance Button and Handler
 * references that other code sets and reads. Static values persist for the life of the process and
 * are shared by every caller.
 */
package com.sollevik.utils;

import android.app.Application;
import android.os.Handler;
import android.widget.Button;

import com.sollevik.bean.TrackerItem;

import java.util.List;

public class MyApplication extends Application {

    public static String app_globle;
    public static String app_Speech_globle;
    public static String app_Speech_Recoded;
    /**
     * Null until some caller assigns a list, so readers must check before use.
     */
    public static List<TrackerItem> editChkList;
    public static String ARTICULATE_TAG = "ARTICULATE_TAG";
    public static String S_TAG = "S_TAG";
    public static String T_TAG = "T_TAG";
    /**
     * Both flags start false on each new process.
     */
    public static boolean is_ckeckInteractive = false;
    public static boolean is_ckeckInteractiveVideo = false;

    public static String getApp_Speech_Recoded() {
        return app_Speech_Recoded;
    }

    public static void setApp_Speech_Recoded(String app_Speech_Recoded) {
        MyApplication.app_Speech_Recoded = app_Speech_Recoded;
    }

    public static String getApp_Speech_globle() {
        return app_Speech_globle;
    }

    public static void setApp_Speech_globle(String app_Speech_globle) {
        MyApplication.app_Speech_globle = app_Speech_globle;
    }

    public static String getApp_globle() {
        return app_globle;
    }

    public static void setApp_globle(String app_globle) {
        MyApplication.app_globle = app_globle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public MyApplication() {

    }

    /**
     * Null until setBtnRecording is called.
     */
    private Button btnRecording;

    public Button getBtnRecording() {
        return btnRecording;
    }

    /**
     * Returns the Button just stored, because a Java assignment expression yields the assigned
     * value.
     */
    public Button setBtnRecording(Button btnRecording) {
        return this.btnRecording = btnRecording;
    }
    /**
     * Null until setGcmNotificationHandler runs.
     */
    private Handler gcmNotificationHandler;

    public void setGcmNotificationHandler(Handler ghandler) {
        gcmNotificationHandler = ghandler;
    }

    public Handler getGcmNotificationHandler() {
        return gcmNotificationHandler;
    }
}
