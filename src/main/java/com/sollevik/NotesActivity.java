/*
 * Adds a new journal note. The save button trims the text and rejects empty input. When the
 * network is available, it disables itself, clears btnLock and starts AddNotesTask, which sends
 * the stored user id and the note off the UI thread. After a null reply, onPostExecute restores
 * the button and the lock; otherwise it shows a success dialog whose Ok closes the screen. The
 * back control closes the screen without saving.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class NotesActivity extends Activity {

	EditText addNotes;
    TextView journal_notes_save;
    LinearLayout back;
    
    ArrayList<String> arr;

	// Blocks repeated saves once an upload has started
	boolean btnLock = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_journal_notes);

		addNotes = (EditText) findViewById(R.id.comment_post_text_area);
		journal_notes_save = (TextView) findViewById(R.id.journal_notes_save);
		back = (LinearLayout) findViewById(R.id.journal_notes_ll);

		// The manager is final so that the click listeners can use it; it is first used here to
		// keep the keyboard closed when the screen opens.
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(addNotes.getWindowToken(), 0);

		journal_notes_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// Example: input of only spaces and newlines trims to an empty string, which
				// brings up the "Please Enter Your Note" prompt and sends nothing.
				String result = addNotes.getText().toString().trim();
				imm.hideSoftInputFromWindow(addNotes.getWindowToken(), 0);
				
				// btnLock is set to false below and reset only when the upload fails, so one note can
				// be uploaded per opening of this screen.
				if (btnLock) {
					if (result.length() == 0) {
						ProUtils.customDialog(NotesActivity.this, "Please Enter Your Note");
					} else {
						if (ProUtils.isNetworkAvailable(NotesActivity.this)) {
							// The button is disabled along with the lock, so a second tap cannot
							// start another task.
							journal_notes_save.setEnabled(false);
							journal_notes_save.setClickable(false);
							btnLock = false;
							// The trimmed text reaches doInBackground as params[0].
							new AddNotesTask().execute(result);

						} else {
							ProUtils.customDialog(NotesActivity.this, "No Network found");
						}
					}
				}
			}

		});
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				imm.hideSoftInputFromWindow(addNotes.getWindowToken(), 0);
				finish();
				
			}
		});
		
	}	
	/**
	 * Called only after a non-null upload reply. Because the dialog cannot be cancelled, Ok is the
	 * only way to dismiss it, and Ok closes the screen.
	 */
	private void dilog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NotesActivity.this);
		alertDialogBuilder.setMessage("Note uploaded successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	private class AddNotesTask extends AsyncTask<String, Void, String> {
	  ProgressDialog progressDialog;
	  @Override
	  protected void onPreExecute() {
		 
	  }
	  @Override
	  protected String doInBackground(String... params) {
		  // The user id comes from saved preferences; params[0] is the trimmed note from the click
		  // handler.
		  return Pro90DParsing.addNotes(Pro90PreferenceUtils.getUserId(NotesActivity.this), params[0]);
	  }
	  @Override
	  protected void onPostExecute(String result) {
		  try {
			// A failed or refused upload returns null: the note stays on screen to be saved again.
			if (result == null) {
				btnLock = true;
				journal_notes_save.setEnabled(true);
				journal_notes_save.setClickable(true);
				ProUtils.customDialog(NotesActivity.this, "Note not uploaded, please try again");
				return;
			}
		  	// Any non-null reply counts as success whatever text it holds, and the save button
		  	// stays disabled.
		  	dilog();
		  		}catch (Exception e) {
		  			e.printStackTrace();
		  		}
	  }
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
