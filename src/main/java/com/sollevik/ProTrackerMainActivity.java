/*
 * Loads the current user's tracker ratings from the local database and shows them as a hand-built
 * vertical list of skill rows, each followed by a 1dp spacer. onCreate turns every rating into one
 * entry per non-null skill value, then one "line" marker entry. initTrackerMainList then renders
 * those entries in order. Each marker renders as a hidden row, then a date row from initTextList
 * and a separator from initSepratorList. Tapping a skill row or a date row opens ProTrackerRating
 * with that rating's id. The plus button also opens ProTrackerRating, using the id of the last
 * rating loaded, and the scheduler button replaces this screen with ProTrackerSchedularActivity.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevik.bean.RatingItem;
import com.sollevik.bean.TrackerMainItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProTrackerMainActivity extends Activity
{

	private DatabaseHandler db;
	/**
	 * Overwritten for each rating in the load loop, so after onCreate it holds the last rating's
	 * id, or 0 when no rating was loaded; the plus button sends this value.
	 */
	int Id;
	private Button tracker_schedular_btn;
	 LinearLayout ll_sep,verticalListSkillsLayout,backBtn;
	/**
	 * Set to the tapped row's rating id just before ProTrackerRating is started from a row.
	 */
	public static int deletePos;
	private List<RatingItem> rating;
	ListView trackerListView;
	/**
	 * Rebuilt from scratch on every onCreate; each rating contributes its skill entries followed
	 * by exactly one marker entry.
	 */
	static ArrayList<TrackerMainItem> aListNumbers;
	private ImageView plus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tracker_main);
		db = new DatabaseHandler(this);
		verticalListSkillsLayout = (LinearLayout) findViewById(R.id.listView1);
		System.out.println("Print Respose Test "+Pro90PreferenceUtils.getResponeText(ProTrackerMainActivity.this));
		System.out.println("Repeat Days : "+Pro90PreferenceUtils.getRepeatDays(ProTrackerMainActivity.this));
		// Only the size of this split is used, for logging; for example "Mon,Wed" gives 2, and an
		// empty string still gives 1 because String.split returns the whole input when there is no
		// comma.
		List<String> elephantList = Arrays.asList(Pro90PreferenceUtils.getRepeatDays(ProTrackerMainActivity.this).split(","));
		System.out.println("Repeat Days Size: "+elephantList.size());
		backBtn = (LinearLayout)findViewById(R.id.tracker_Backbutton);
		backBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		
	 
	plus = (ImageView)findViewById(R.id.tracker_txt_edit);
		plus.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				try
				{
				// The same last-loaded id is sent under all three extra keys.
				startActivity(new Intent(ProTrackerMainActivity.this,ProTrackerRating.class).putExtra("plus_item", ""+Id).putExtra("edit_itemValue", ""+Id).putExtra("edit_delete_item", ""+Id).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		    	}
				catch(Exception e){}
			}
		});
		
		
		
		tracker_schedular_btn = (Button)findViewById(R.id.tracker_schedular_btn);
		tracker_schedular_btn.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				startActivity(new Intent(ProTrackerMainActivity.this,ProTrackerSchedularActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				// Finishing here means back from the scheduler does not return to this list.
				finish();
			}
		});
		aListNumbers = new ArrayList<TrackerMainItem>();
		try
		{	rating=db.getAllTrackerRating( Pro90PreferenceUtils.getUserId(ProTrackerMainActivity.this));
			// A null or empty result leaves aListNumbers empty, so initTrackerMainList only clears
			// the layout and adds nothing.
			if(rating!=null &&rating.size()>0)
			{
		       for (RatingItem cn : rating)
		      {
		    	    String log = "Id: "+cn.getUserid()+" ,Name: "+cn.getArticu() +cn.getExten()+" ,City: "+cn.getExplainingThought() +cn.getFinishing()+ ",email: " + cn.getInflec();
		    	   	Log.d("On Create: ", log);
		    	   	Id=cn.getId();
		    	   	Log.d("Jordan Id ",""+Id);
		    	   	System.out.println("Print Memo :"+cn.getMemo());
		    	   	
		    	   	if(cn.getArticu()!=null)
		    	   	{
		    	   	// The if-blocks fix the display order of skills within a group, and all
		    	   	// entries share the time saved in preferences; for example, a rating with only
		    	   	// articu and exten set yields three entries: articu, exten, then the marker.
		    	   	TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getArticulate(ProTrackerMainActivity.this),cn.getArticu(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
					
		    	   	if(cn.getInflec()!=null)
		    	   	{
		    	   	TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getInflecting(ProTrackerMainActivity.this),cn.getInflec(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getExten()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getExtending(ProTrackerMainActivity.this),cn.getExten(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getFinishing()!=null)
		    	   	{
		    	   	TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getFininshing(ProTrackerMainActivity.this),cn.getFinishing(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getExplainingThought()!=null)
		    	   	{
		    	   	TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getExplTho(ProTrackerMainActivity.this),cn.getExplainingThought(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getInterview()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getInterviewing(ProTrackerMainActivity.this),cn.getInterview(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getIntroducing()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getIntro(ProTrackerMainActivity.this),cn.getIntroducing(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getMakingConversation()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getMakingCon(ProTrackerMainActivity.this),cn.getMakingConversation(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getMakingPhonecalls()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getMakingPhone(ProTrackerMainActivity.this),cn.getMakingPhonecalls(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
		    	   	if(cn.getMakingPre()!=null)
		    	   	{
					TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getMakingPre(ProTrackerMainActivity.this),cn.getMakingPre(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
					aListNumbers.add(tmi);
		    	   	}
                    if(cn.getPlacingOrder()!=null)
                    {
                	TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getPlacingOrder(ProTrackerMainActivity.this),cn.getPlacingOrder(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
                	aListNumbers.add(tmi);
                    }
                    if(cn.getReadingAloud()!=null)
                    {
                    TrackerMainItem tmi = new TrackerMainItem( Pro90PreferenceUtils.getReadingAloud(ProTrackerMainActivity.this),cn.getReadingAloud(),Pro90PreferenceUtils.getTime(ProTrackerMainActivity.this),"",cn.getId());
		    aListNumbers.add(tmi);
                    }
 			// "line" marker entry closes each rating group with its date row
 			TrackerMainItem tmi = new TrackerMainItem( "line","line",cn.getTime(),"line",cn.getId());
 			aListNumbers.add(tmi);
		    }
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		System.out.println("Java String converted to ArrayList: " + aListNumbers.size());
		initTrackerMainList(aListNumbers);
	}
	
	
	private void initTrackerMainList(List<TrackerMainItem> trackerMainList) 
     {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // A height of 1dp is converted to pixels so the spacer is the same physical size on any
        // screen density.
        LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) ProUtils.convertDpToPixel(1.0f, ProTrackerMainActivity.this));

		try
		{
	
			ViewHolder holder = null;
		    // Clearing first means a repeated call replaces the list instead of appending to it.
		    verticalListSkillsLayout.removeAllViews();
			for(int i=0; i<trackerMainList.size(); i++)
			{
				// Inflate the layout for each list row
				View view = getLayoutInflater().inflate(R.layout.tracker_main_row, null, false);
				holder = new ViewHolder();
				LinearLayout parent = (LinearLayout) view.findViewById(R.id.trackerParentLayout);
				holder.mainText = (TextView) view.findViewById(R.id.txt_main_text);
				holder.subText = (TextView) view.findViewById(R.id.txt_sub_text);
				
				holder.mainText.setVisibility(View.VISIBLE);
				holder.subText.setVisibility(View.VISIBLE);
				// The value is shown with a " %" suffix, for example 75 becomes "75 %".
				holder.subText.setText(""+trackerMainList.get(i).getSeekValue()+" %");
				holder.mainText.setText(trackerMainList.get(i).getName());
				 View sepratorView = new View(ProTrackerMainActivity.this);
				 sepratorView.setBackgroundColor(Color.TRANSPARENT);
				 sepratorView.setTag("");
				// Each entry adds its row and then a transparent 1dp spacer, so the layout gains
				// two children per entry, plus two more for each marker.
				verticalListSkillsLayout.addView(view,layoutParams);
				verticalListSkillsLayout.addView(sepratorView, serpartorLayoutParams);
				// Captured as final so that each row's listener opens the rating this entry came
				// from.
				final int id = trackerMainList.get(i).getId();
				 parent.setTag(i);
				 parent.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View arg0) {
						int pos = (Integer)arg0.getTag();
						deletePos=id;
						startActivity(new Intent(ProTrackerMainActivity.this, ProTrackerRating.class).putExtra("row_item", ""+id).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));	
					}
					 
				 });
				 
				
				// The marker row is still added and still clickable; only its two texts are
				// hidden.
				if(trackerMainList.get(i).getName().equals("line"))
				{
					holder.mainText.setVisibility(View.GONE);
					holder.subText.setVisibility(View.GONE);
					
				}
				// Runs after the row and spacer are added, so the date row and separator appear
				// directly below the marker row.
				if(trackerMainList.get(i).getSeprator().equals("line"))
				{
					
					initTextList(trackerMainList.get(i).getTime(),id);
					initSepratorList();
				}
				else
				{
					System.out.println("Else Print Seprator Line :");
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends one list_seprator view at full width, closing a rating group.
	 */
	private void initSepratorList() 
    {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

       LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) ProUtils.convertDpToPixel(1.0f, ProTrackerMainActivity.this));
                // Inflate the layout for each list row
				View view = getLayoutInflater().inflate(R.layout.list_seprator, null, false);
				ViewHolder holder = new ViewHolder();
				holder.ll_sepview = (LinearLayout) view.findViewById(R.id.list_sep_layout);
				View sepratorView = new View(ProTrackerMainActivity.this);
				sepratorView.setBackgroundColor(Color.TRANSPARENT);
				sepratorView.setTag("");
				verticalListSkillsLayout.addView(view,layoutParams);
	}
	
	/**
	 * Appends a row showing the rating's time; tapping it opens ProTrackerRating for the same
	 * rating id as the group's skill rows.
	 */
	private void initTextList(String time, final int id) 
    {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

       LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) ProUtils.convertDpToPixel(1.0f, ProTrackerMainActivity.this));
                // Inflate the layout for each list row
				View view = getLayoutInflater().inflate(R.layout.date_text, null, false);
				ViewHolder holder = new ViewHolder();
				holder.txt_tracr_date = (TextView) view.findViewById(R.id.txt_tracr_date);
				holder.txt_tracr_date.setText(time);
				holder.ll_date = (LinearLayout)view.findViewById(R.id.ll_date);
				View sepratorView = new View(ProTrackerMainActivity.this);
				sepratorView.setBackgroundColor(Color.TRANSPARENT);
				sepratorView.setTag("");
				view.setOnClickListener(new OnClickListener()
				{
					
					@Override
					public void onClick(View arg0)
					{
						startActivity(new Intent(ProTrackerMainActivity.this, ProTrackerRating.class).putExtra("row_item", ""+id).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));	
					}
				});
				verticalListSkillsLayout.addView(view,layoutParams);
	}


/**
 * A new holder is made for each inflated view and is not stored as a tag, so it only groups the
 * view lookups within one call.
 */
class ViewHolder
{
	TextView mainText,subText;
	TextView artText,artSubText;
	TextView inflecText,inflecSubText;
	TextView exteText,exteSubText,finishText,finishSubText;
	TextView txt_tracr_date;
	LinearLayout ll_date,ll_sepview;
	RelativeLayout  rrmaim,rrMain1,rrMain2,rrMain3;
	TextView time;
}

/**
 * The lifecycle overrides below only log; the list is built once in onCreate and is not refreshed
 * on restart or resume.
 */
@Override
protected void onStart() 
{
	super.onStart();
	System.out.println("Print onStart");
}

@Override
protected void onResume() {
	super.onResume();
	System.out.println("Print onResume");
}
@Override
protected void onRestart() {
	super.onRestart();
	System.out.println("Print onRestart");
}
}
