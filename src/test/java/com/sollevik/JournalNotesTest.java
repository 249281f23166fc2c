/*
 * Drives the journal screens end to end: adding notes through NotesActivity, editing through
 * JournalDetail, and deleting through a row button and a confirm dialog. Every step is checked
 * against both the on-screen list and what Pro90DParsing reads back from the server. Notes belong
 * to the logged-in user, so another user's note must never appear. A queued executor holds the
 * delete tasks back, to check that two confirmed deletes both reach the server. Empty or blank
 * notes must be refused before any request is made.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.stubs.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class JournalNotesTest {

	@Test
	public void addTwoNotesEditOneDeleteOneOnlyThisUsersNotes() {
		// This first user posts a note, then a second login replaces them; the list below must
		// show only the second user's notes.
		String other = TestSupport.loggedInUser(true);
		assertEquals("Note uploaded successfully", Pro90DParsing.addNotes(other, "Someone else's note"));
		String user = TestSupport.loggedInUser(true);

		ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		main.findViewById(R.id.pro_btn_journals).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ProJournalNotesActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<ProJournalNotesActivity> journals =
				Robolectric.buildActivity(ProJournalNotesActivity.class, next).setup();
		ListView list = journals.get().findViewById(R.id.journal_notes_list_view);
		// With no notes yet, the screen shows the " note not found " dialog, including its spaces.
		TestSupport.until(() -> " note not found ".equals(TestSupport.dialogMessage()));

		addNote(journals.get(), "Practise vowels");
		addNote(journals.get(), "Slow down at the start");
		// Pausing and resuming makes the screen fetch the list again, so both added notes appear
		// in the order they were added.
		journals.pause().resume();
		TestSupport.until(() -> list.getAdapter() != null);
		assertEquals(List.of("Practise vowels", "Slow down at the start"), notes(list));

		// Clicking row 0 starts JournalDetail with that note's text preloaded in the editor.
		list.performItemClick(null, 0, 0);
		Intent edit = shadowOf(journals.get()).getNextStartedActivity();
		JournalDetail detail = Robolectric.buildActivity(JournalDetail.class, edit).setup().get();
		EditText text = detail.findViewById(R.id.comment_post_text_area);
		assertEquals("Practise vowels", text.getText().toString());
		text.setText("Practise vowels daily");
		detail.findViewById(R.id.journal_notes_save).performClick();
		TestSupport.until(() -> "Note updated successfully".equals(TestSupport.dialogMessage()));
		// Confirming the success dialog sends the editor back to a fresh ProJournalNotesActivity
		// instead of simply finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent back = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProJournalNotesActivity.class.getName(), back.getComponent().getClassName());
		Activity again = Robolectric.buildActivity(ProJournalNotesActivity.class, back).setup().get();
		ListView list2 = again.findViewById(R.id.journal_notes_list_view);
		TestSupport.until(() -> list2.getAdapter() != null);
		assertEquals(List.of("Practise vowels daily", "Slow down at the start"), notes(list2));

		// The button in row 1 deletes "Slow down at the start" after the confirm below; the list
		// updates before the server does.
		list2.getAdapter().getView(1, null, list2).findViewById(R.id.announcment_notice_btn_next).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("Practise vowels daily"), notes(list2));
		// The server side of the delete runs asynchronously, so this waits until the user's note
		// count drops to one.
		TestSupport.until(() -> Pro90DParsing.getNotes(user).size() == 1);
		assertEquals("Practise vowels daily", Pro90DParsing.getNotes(user).get(0).getNote());
		assertEquals("Someone else's note", Pro90DParsing.getNotes(other).get(0).getNote());
	}

	@Test
	public void twoDeletesConfirmedBeforeEitherIsSentRemoveBothNotes() {
		String user = TestSupport.loggedInUser(true);
		Pro90DParsing.addNotes(user, "First");
		Pro90DParsing.addNotes(user, "Second");
		Pro90DParsing.addNotes(user, "Keep");
		Activity journals = Robolectric.buildActivity(ProJournalNotesActivity.class).setup().get();
		ListView list = journals.findViewById(R.id.journal_notes_list_view);
		TestSupport.until(() -> list.getAdapter() != null);

		// a slow server: the delete tasks wait in the queue until both deletes are confirmed
		List<Runnable> queued = new ArrayList<>();
		// Each AsyncTask is collected into queued instead of being run, so no delete reaches the
		// server until the loop ends.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		for (int i = 0; i < 2; i++) {
			// Both passes press row 0: First, Second, Keep becomes Second, Keep, and then Keep.
			list.getAdapter().getView(0, null, list).findViewById(R.id.announcment_notice_btn_next).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
		}
		// Passing null restores the normal executor before the queued tasks are replayed by hand.
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertEquals(List.of("Keep"), notes(list));
		// Each queued delete now runs; the server must end up holding only "Keep", so neither
		// delete may remove the wrong note.
		queued.forEach(Runnable::run);
		assertEquals("Keep", Pro90DParsing.getNotes(user).get(0).getNote());
		assertEquals(1, Pro90DParsing.getNotes(user).size());
	}

	@Test
	public void addIconIsOnScreenAndOpensTheNoteEditor() {
		TestSupport.loggedInUser(true);
		Activity journals = Robolectric.buildActivity(ProJournalNotesActivity.class).setup().get();
		TestSupport.until(() -> " note not found ".equals(TestSupport.dialogMessage()));
		View add = journals.findViewById(R.id.journal_notes_img_add);
		int[] at = new int[2];
		add.getLocationOnScreen(at);
		// The icon must have a width, and its right edge (left x plus width) must lie within the
		// window's decor view.
		assertTrue(add.getWidth() > 0 && at[0] + add.getWidth() <= journals.getWindow().getDecorView().getWidth());
		add.performClick();
		assertEquals(NotesActivity.class.getName(),
				shadowOf(journals).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyNoteIsRefusedWithoutServerCall() {
		TestSupport.loggedInUser(true);
		// The last addNotes request is kept as an object, so assertSame can show that no new
		// request replaced it.
		JSONObject before = BackendServer.lastRequest("addNotes");
		NotesActivity add = Robolectric.buildActivity(NotesActivity.class).setup().get();
		((EditText) add.findViewById(R.id.comment_post_text_area)).setText("   ");
		add.findViewById(R.id.journal_notes_save).performClick();
		assertEquals("Please Enter Your Note", TestSupport.dialogMessage());
		assertSame(before, BackendServer.lastRequest("addNotes"));
	}

	/**
	 * Adds one note through the add icon and editor, then confirms the success dialog, which must
	 * finish the editor.
	 */
	private static void addNote(Activity journals, String note) {
		journals.findViewById(R.id.journal_notes_img_add).performClick();
		Intent intent = shadowOf(journals).getNextStartedActivity();
		assertEquals(NotesActivity.class.getName(), intent.getComponent().getClassName());
		NotesActivity add = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.comment_post_text_area)).setText(note);
		add.findViewById(R.id.journal_notes_save).performClick();
		TestSupport.until(() -> "Note uploaded successfully".equals(TestSupport.dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(add.isFinishing());
		// Clears the recorded dialogs so the next call's wait cannot match this note's success
		// message.
		ShadowAlertDialog.reset();
	}

	/** The note texts the list shows. */
	private static List<String> notes(ListView list) {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView is called with a null convert view, so each row is inflated fresh from the
			// adapter's current data.
			shown.add(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.announcment_notice_txt_title)).getText().toString());
		}
		return shown;
	}
}
