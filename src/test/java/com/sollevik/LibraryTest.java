/*
 * Checks the library screen's three lists: audio, video and PDF. For each, it checks the type sent
 * to the server, the titles and subtitles of the rows, and where tapping the second row leads.
 * Audio opens the listen player and video the watch player, each with the file URL under HOST. A
 * PDF goes through WebViewActivity, which starts a view intent on a document viewer address that
 * embeds the PDF URL. With no active network, every list shows a dialog, gets no adapter and sends
 * no library request.
 */
package com.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.stubs.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Prefix the server returns for every media file URL checked below.
	 */
	private static final String HOST = "http://www.app-host.example/uploads/";

	@Test
	public void audioVideoAndPdfListsOpenListenWatchAndPdfViewer() {
		TestSupport.loggedInUser(true);
		ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
		main.findViewById(R.id.pro_btn_library).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ProLibraryActivity.class.getName(), next.getComponent().getClassName());
		Activity library = Robolectric.buildActivity(ProLibraryActivity.class, next).setup().get();

		Intent listen = secondRow(library, R.id.lib_btn_audio, ProLibAudioActivity.class, "2",
				"Morning Warm Up", "Audio", "Tongue Twisters", "Audio");
		assertEquals(ProABCListenActivity.class.getName(), listen.getComponent().getClassName());
		assertEquals(HOST + "audio/twisters.mp3", listen.getStringExtra("libAudioUrl"));

		Intent watch = secondRow(library, R.id.lib_btn_video, ProLibVideoActivity.class, "3",
				"Stage Presence", "Video", "Eye Contact", "Video");
		assertEquals(ProABCWatchActivity.class.getName(), watch.getComponent().getClassName());
		assertEquals(HOST + "videos/eyes.mp4", watch.getStringExtra("libVideoUrl"));

		Intent web = secondRow(library, R.id.lib_btn_pdf, ProLibPDFActivity.class, "1",
				"Speech Basics", "PDF guide", "Vowel Chart", "PDF chart");
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		Activity viewer = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
		Intent view = shadowOf(viewer).getNextStartedActivity();
		// WebViewActivity does not show the PDF itself; it starts a view intent whose data is the
		// viewer address with the PDF URL appended.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://docs.google.com/gview?embedded=true&url=" + HOST + "library/vowels.pdf",
				view.getDataString());
	}

	@Test
	public void withoutNetworkEachListSaysSoAndCallsNoServer() {
		TestSupport.loggedInUser(true);
		JSONObject before = BackendServer.lastRequest("library");
		ConnectivityManager cm = (ConnectivityManager) TestSupport.context()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes each list screen take its no-network branch.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : java.util.List.of(ProLibAudioActivity.class,
				ProLibVideoActivity.class, ProLibPDFActivity.class)) {
			Activity list = Robolectric.buildActivity(screen).setup().get();
			assertEquals("No Network found", TestSupport.dialogMessage());
			// No adapter is set, so no request was made and no rows were drawn.
			assertNull(((ListView) list.findViewById(R.id.pro_lib_list_view)).getAdapter());
		}
		// The last library request is still the same object, so none of the three screens called
		// the server.
		assertSame(before, BackendServer.lastRequest("library"));
	}

	/** Opens a list from the library screen, checks its rows, taps the second row. */
	private static Intent secondRow(Activity library, int button, Class<? extends Activity> screen,
			String type, String... titlesAndSubtitles) {
		// The button opens the list screen, and the test then builds that screen from the intent
		// it was started with.
		library.findViewById(button).performClick();
		Intent intent = shadowOf(library).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ListView list = Robolectric.buildActivity(screen, intent).setup().get()
				.findViewById(R.id.pro_lib_list_view);
		TestSupport.until(() -> list.getAdapter() != null);
		// The type each list sends is given by the caller: "2" for audio, "3" for video, "1" for
		// PDF.
		assertEquals(type, BackendServer.lastRequest("library").optString("type"));
		// The varargs hold title and subtitle pairs, so four strings mean two rows; row i reads
		// its title from index 2i and its subtitle from index 2i+1.
		assertEquals(titlesAndSubtitles.length / 2, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titlesAndSubtitles[2 * i], text(row, R.id.lib_audio_video_pdf_txt_title));
			assertEquals(titlesAndSubtitles[2 * i + 1], text(row, R.id.lib_audio_video_pdf_txt_discription));
		}
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		// The tap starts the next activity from the list screen, not from the library screen, so
		// the intent is read from the list's own context.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
