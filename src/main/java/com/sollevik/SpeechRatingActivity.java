/*
 * Plays a reference speech video and a recorded preview, and hands off to a self-rating screen.
 * onCreate reads the reference URL from the "videoSTUrl" extra into videoPath and streams it in
 * video_player_view, hiding the progress bar once it is prepared. The recorded preview path comes
 * from MyApplication. onPause saves the reference position in stopPosition and onResume seeks back
 * to it, so playback resumes where the user left off. onRestart reloads the recorded preview when
 * the screen comes back into view.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

@SuppressLint("NewApi") public class SpeechRatingActivity extends Activity {
	
	private String TAG = "Speech Rating Activity";
	private Button videoSurfaceContainer;
	private VideoControllerView controller;
	private ProgressBar dialog;
	private VideoView video_player_view, video_recordPre;
	private TextView rating_detail_title;
	/**
	 * Static, so the last reference URL set here is held across instances of the class.
	 */
	public static String videoPath = "";
	private LinearLayout backBtn ,rating_detail_ll;
	/**
	 * Milliseconds into the reference video, written in onPause and read in onResume; it starts at
	 * 0, so the first onResume after onCreate seeks to the start.
	 */
	private int stopPosition = 0;
	private MediaPlayer player;
	public static boolean isStop;
	
	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pro_video_view);
		rating_detail_ll = (LinearLayout)findViewById(R.id.speech_ll);
		videoSurfaceContainer = (Button) findViewById(R.id.btn_videoSurfaceContainer);
		rating_detail_title = (TextView)findViewById(R.id.rating_watch_title);
		video_player_view = (VideoView)findViewById(R.id.rating_video_Surface);
		video_recordPre=(VideoView)findViewById(R.id.video_recordedPreview);
		dialog = (ProgressBar)findViewById(R.id.progressBar3);
		rating_detail_title.setText(getIntent().getStringExtra("Title"));
		// With no reference URL, nothing is loaded and the progress bar is hidden.
		if(!ProUtils.isEmptyString( getIntent().getStringExtra("videoSTUrl"))){
			videoPath = getIntent().getStringExtra("videoSTUrl");
			video_player_view.setMediaController(new MediaController(this));
			video_player_view.setVideoURI(Uri.parse(videoPath));
			video_player_view.buildDrawingCache();
			video_player_view.start();
			video_player_view.requestFocus();
			
			// The progress bar stays visible while the stream loads and is hidden only once the
			// player reports it is prepared.
			video_player_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override public void onPrepared(MediaPlayer mediaPlayer) {
				  	dialog.setVisibility(View.GONE);
				}
			});
		}else{
			dialog.setVisibility(View.GONE);
		}
		
		// The header area acts as the back control: it stops and clears player if one is set, then
		// finishes.
		rating_detail_ll.setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View view) {
				if(player!=null){
					player.stop();
					player=null;
				}
				finish();
			}
		});
		
		
		videoSurfaceContainer.setOnClickListener(new View.OnClickListener(){

			@Override public void onClick(View v) {
					releaseCamera();
				  	Intent intent=new Intent(SpeechRatingActivity.this,SelfRatingActivity.class);
					// Forwards the recording URL and title that this screen received, unchanged,
					// to SelfRatingActivity; this screen stays on the back stack.
					intent.putExtra("videoRecordingUrl", getIntent().getStringExtra("videoRecordingUrl"));
					intent.putExtra("Title", getIntent().getStringExtra("Title"));
					startActivity(intent);
			}
	    });
		// The recorded preview is loaded only when the application-wide recording path is
		// non-empty; failures while loading are printed and ignored, so the reference video still
		// plays.
		if(!ProUtils.isEmptyString( MyApplication.getApp_Speech_Recoded())){
			try {
				Display display = getWindowManager().getDefaultDisplay();
		        int width = display.getWidth();
		        System.out.println("Print width : "+width);
		        video_recordPre.setMediaController(new MediaController(this));
		        video_recordPre.setVideoURI(Uri.parse(MyApplication.getApp_Speech_Recoded()));
		        video_recordPre.buildDrawingCache();
		        video_recordPre.start();
		        video_recordPre.requestFocus();
			      
			     video_recordPre.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						
					@Override public void onPrepared(MediaPlayer mp) {
				  		   video_recordPre.start();
				  	}
			  });
			} catch (Exception e) {e.printStackTrace();}
		}
		
   }
	
	@Override public void onPause() {
	   Log.d(TAG, "onPause called");
  	   super.onPause();
  	   stopPosition = video_player_view.getCurrentPosition();
  	   video_player_view.pause();
	}
	
	@Override public void onResume() {
	   super.onResume();
	   Log.d(TAG, "onResume called");
	   video_player_view.seekTo(stopPosition);
	   video_player_view.start();
	   
	}
	
	/**
	 * Runs when the activity returns from being stopped, for example after SelfRatingActivity
	 * closes, and re-reads the recording path so the preview plays whatever it currently holds.
	 */
	@Override protected void onRestart() {
	   super.onRestart();
	  
	   try {
		   if(!ProUtils.isEmptyString( MyApplication.getApp_Speech_Recoded())){
			   video_recordPre.setMediaController(new MediaController(SpeechRatingActivity.this));
			   video_recordPre.setVideoURI(Uri.parse(MyApplication.getApp_Speech_Recoded()));
			   video_recordPre.buildDrawingCache();
			   video_recordPre.start();
			   video_recordPre.setFocusable(true);
			   video_recordPre.requestFocus();
		   }
		} catch (Exception e) {e.printStackTrace();}
	}
	
   /**
    * Stops and drops the player reference when one is set, so later calls see null and do nothing.
    */
   private void releaseCamera(){
       if (player != null){
    	   player.stop();
    	   player = null;
       }
   }

	@Override public void onBackPressed() {
	   super.onBackPressed();
	   releaseCamera();
	   finish();
	}
}
