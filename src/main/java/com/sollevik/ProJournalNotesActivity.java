/*
 * Lists the signed-in user's journal notes from the server and lets the user open, add or delete
 * them. Each onResume starts GetNoteTask when a network is available, so the list is fetched again
 * after coming back from the add or detail screens. A non-empty result replaces notesItemList and
 * gets a fresh NotesListAdapter wired to deleteRecord. Tapping a row opens JournalDetail with the
 * note text and id. deleteRecord asks for confirmation, starts deleteNoteTask and removes the note
 * from the shared list at once.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.adapter.NotesListAdapter;
import com.sollevik.bean.NotesItem;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;

public class ProJournalNotesActivity extends Activity {

	LinearLayout back;
	ListView journalList;
	TextView journal_notes_title;
	NotesItem notesItem;
	ImageView journal_notesImgAdd;
	ArrayList<String> ediList;
	ArrayList<String> newList;
	String noteIdValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_journal_notes_list);	
		

	 journal_notes_title = (TextView) findViewById(R.id.journal_notes_title);
	 journal_notes_title.setText("Notes List");

		back = (LinearLayout) findViewById(R.id.journal_notes_ll);

		journalList = (ListView) findViewById(R.id.journal_notes_list_view);

		journalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("Print Notes : value ");
				// The list view only ever gets its adapter from this field, so whenever a row can
				// be tapped the field is already set.
				NotesItem item = (NotesItem) adapter.getItem(position);
				System.out.println("Print Notes : "+item.getNote());
				startActivity(new Intent(ProJournalNotesActivity.this,  JournalDetail.class)
				.putExtra("discription", item.getNote())
				.putExtra("noteId", item.getId()));
			}
		});

		journal_notesImgAdd = (ImageView) findViewById(R.id.journal_notes_img_add);

		journal_notesImgAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(ProJournalNotesActivity.this,
						NotesActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			// Loading here rather than in onCreate refreshes the list each time the screen returns
			// to the foreground, for example after a note is added in NotesActivity.
			if (ProUtils.isNetworkAvailable(this)) {

		new GetNoteTask().execute();
		
			} else {
				ProUtils.customDialog(this, "No Network found");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
	}
	
	/**
	 * A new instance replaces this one on every non-empty load; it stays null until the first one.
	 */
	private NotesListAdapter adapter;
	 
	private class GetNoteTask extends AsyncTask<Void, Void, ArrayList<NotesItem>> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ProJournalNotesActivity.this,
					"Loading", "Please Wait...");
		}

		@Override
		protected ArrayList<NotesItem> doInBackground(Void... params) {
			// Fetches on the background thread, keyed by the user id kept in preferences.
			return Pro90DParsing.getNotes(Pro90PreferenceUtils.getUserId(ProJournalNotesActivity.this));
		}

		@Override
		protected void onPostExecute(ArrayList<NotesItem> result) {
			// The progress dialog is closed before either branch, so it goes away whether or not
			// notes came back.
			progressDialog.cancel();
			
			// On an empty result the list view keeps whatever adapter it already had, and only the
			// error dialog is shown.
			if(result.size() > 0){		
				System.out.println("Print Journals Notes Size : "+result.size());
				// The adapter is given this same list object, so later removals by deleteRecord
				// appear after notifyDataSetChanged without building a new adapter.
				notesItemList = result;
				
				adapter =  new NotesListAdapter(ProJournalNotesActivity.this, notesItemList, deleteRecord);
				journalList.setAdapter(adapter);
			}else{
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProJournalNotesActivity.this);

				alertDialogBuilder.setTitle(" Error");

				alertDialogBuilder
						.setMessage(" note not found ")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				
				alertDialog.show();
			}
			
			
		}
	}
	
	private ArrayList<NotesItem> notesItemList;
	
	/**
	 * This listener is handed to every NotesListAdapter that GetNoteTask creates. It reads the
	 * clicked view's tag as a NotesItem, so the view that fires it must carry its row's item as
	 * its tag.
	 */
	private OnClickListener deleteRecord = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// notesItem and noteIdValue are kept in fields for the confirm dialog, which hands
			// noteIdValue to deleteNoteTask as its parameter.
			notesItem =	(NotesItem) v.getTag();
			
			noteIdValue = notesItem.getId(); 
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( ProJournalNotesActivity.this);
			alertDialogBuilder.setMessage("Are you sure that you want to delete this note")
			.setCancelable(false)
			.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// delete on the server only after the user confirms
							new deleteNoteTask().execute(noteIdValue);
							
							// The note leaves the local list and the success message shows right
							// away, without waiting for deleteNoteTask or reading its result. The
							// contains check covers an item that is not in the current list, for
							// example after a reload replaced it.
							if(notesItemList.contains(notesItem)){
								notesItemList.remove(notesItem);
								adapter.notifyDataSetChanged();
							}
							ProUtils.customDialog(ProJournalNotesActivity.this,"Note deleted successfully");
						}
					})
			.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
						}
					});		
			AlertDialog alertDialog = alertDialogBuilder.create();			
			alertDialog.show();
		}
	};
	
	
	
	/**
	 * Sends the delete for the note id given as params[0]. The returned string is not used.
	 */
	private class deleteNoteTask extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			// params[0] is the note id passed in by the confirm dialog; the user id again comes
			// from preferences.
			return Pro90DParsing.deleteNotes(Pro90PreferenceUtils.getUserId(ProJournalNotesActivity.this),params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

}
