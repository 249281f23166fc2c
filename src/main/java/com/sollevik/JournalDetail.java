/*
 * Edits an existing journal note: the note text and its id arrive as intent extras, the user
 * changes the text, and the save button uploads it on a background task along with the stored user
 * id. The click handler copies the edited text into updateNotes before it starts uploadTask, and
 * doInBackground reads that field together with noteId. When the server returns a non-null reply,
 * the reply is shown in a dialog whose Ok button returns to the notes list and closes this screen.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class JournalDetail extends Activity {
	
	EditText notesValue;
	/**
	 * notes holds the text passed in, noteId identifies the note on the server, and updateNotes is
	 * the edited text captured at save time for the background task to send.
	 */
	String notes,noteId,updateNotes;
	InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_journal_notes);

		notesValue = (EditText) findViewById(R.id.comment_post_text_area);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(notesValue.getWindowToken(), 0);

		Intent intent = getIntent();
		if (intent != null) {
			// The extras are read under the keys "discription" and "noteId"; a missing extra
			// leaves the matching field null.
			notes = getIntent().getStringExtra("discription");
			noteId = getIntent().getStringExtra("noteId");
			notesValue.setText(notes);
		}
		TextView journal_notes_save = (TextView) findViewById(R.id.journal_notes_save);
		journal_notes_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The text is read here on the UI thread so that doInBackground never touches the
				// view.
				updateNotes = notesValue.getText().toString();
				System.out.println("Print the Result updateNotes :" + updateNotes);
				ProUtils.hideSoftKeyboard(JournalDetail.this);
				if (ProUtils.isNetworkAvailable(JournalDetail.this)) {
					// Each click builds a new task because an AsyncTask instance can be executed
					// only once.
					new uploadTask().execute();
				} else {
					ProUtils.customDialog(JournalDetail.this, "No Network found");
				}

			}
		});

		// Tapping the header layout leaves the screen without saving.
		LinearLayout journal_notes_ll = (LinearLayout) findViewById(R.id.journal_notes_ll);
		journal_notes_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private class uploadTask extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(JournalDetail.this, "Loading", "Please Wait...");
		}

		@Override
		protected String doInBackground(Void... params) {
			String response = Pro90DParsing.upLoadNotes(Pro90PreferenceUtils.getUserId(JournalDetail.this), updateNotes, noteId);
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			// On a null reply no dialog appears, so the screen stays open with the progress dialog
			// dismissed below.
			if (result != null) {
				System.out.println("Print the Result :" + result);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JournalDetail.this);
				// setCancelable(false) means the back key cannot dismiss the dialog, so Ok is the
				// only way out.
				alertDialogBuilder.setMessage(result).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// FLAG_ACTIVITY_CLEAR_TOP brings back an existing notes-list activity in
						// the task and removes the activities above it, instead of stacking a new
						// copy.
						startActivity(new Intent(JournalDetail.this, ProJournalNotesActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}
				});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
			progressDialog.cancel();
		}
	}
}
