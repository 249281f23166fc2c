/*
 * Offers three text actions: one opens the journal notes list, one opens an email composer through
 * a chooser, and one closes the screen.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

public class MsgActivity extends Activity{


	TextView takeNotes,sendEmail,cancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_layout);
		
		takeNotes = (TextView) findViewById(R.id.txt_take_notes);
		sendEmail = (TextView) findViewById(R.id.txt_send_email);
		cancel = (TextView) findViewById(R.id.txt_cancel);
		
		takeNotes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The notes list opens on top, and this screen stays in the back stack beneath it.
				startActivity(new Intent(MsgActivity.this, ProJournalNotesActivity.class));
			}
		});
		
		
		sendEmail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
				// recipient, subject and body go in as extras, and the chooser lets the user pick
				// an app every time.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "emailaddress@emailaddress.com" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");
				startActivity(Intent.createChooser(emailIntent, "Send Email"));
				
			}
		});
		
		
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		
		
	}
}
