/*
 * Static helpers the screens share for text checks, a simple dialog, connectivity, dp conversion
 * and hiding the keyboard. None of them keeps state.
 */
package com.sollevik.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sollevik.RepeatDaysListActivity;

public class ProUtils {

	public static boolean isEmptyString(String text) {
		// Null and whitespace-only text both count as empty, so "  " gives true.
		return text == null || text.trim().length() == 0;
	}

	public static boolean isMatch(String text, String regex) {
		// The regex must match the whole string: "a1" matches "[a-z]\\d", but "a1b" does not. Null
		// gives false.
		return text != null && text.matches(regex);
	}

	// Shows the message in a dialog with an OK button
	public static void customDialog(Context context, String message) {
		// A null listener means OK only dismisses the dialog.
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null and the result is false.
		return info != null && info.isConnected();
	}

	public static float convertDpToPixel(float dp, Context context) {
		return RepeatDaysListActivity.convertDpToPixel(dp, context);
	}

	public static void hideSoftKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// If no view has focus there is no window token to use, so nothing happens.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}
