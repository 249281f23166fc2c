/*
 * Lets the user pick the weekdays on which something repeats, and returns them as a
 * comma-separated list of three-letter day names. The incoming repeatDaysStr extra fills
 * selectdays. One checkbox row per day is built from the index-aligned days and showDays lists,
 * and each checkbox adds or removes its day in selectdays. Done sorts selectdays into week order
 * and returns it under RepeatDaysStr with RESULT_OK. The back button finishes without setting a
 * result.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RepeatDaysListActivity extends Activity {

	private LinearLayout backBtn;
	private TextView doneBtn;
	private LinearLayout repeatdays_ll;

	ArrayList<String> showDays;
	ArrayList<String> days;
	ArrayList<String> selectdays;
	private String repeatDaysStr="";

	@Override protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.repeatdays_listv);

		backBtn = (LinearLayout) findViewById(R.id.lib_llrepeat_backbutton);
		doneBtn = (TextView) findViewById(R.id.repeatdays_donebutton);


		showDays = new ArrayList<String>();

		days = new ArrayList<String>();
		selectdays = new ArrayList<String>();
		days.add("Sun");
		days.add("Mon");
		days.add("Tue");
		days.add("Wed");
		days.add("Thu");
		days.add("Fri");
		days.add("Sat");

		showDays.add("Every Sunday");
		showDays.add("Every Monday");
		showDays.add("Every Tuesday");
		showDays.add("Every Wednesday");
		showDays.add("Every Thursday");
		showDays.add("Every Friday");
		showDays.add("Every Saturday");

		repeatdays_ll = (LinearLayout) findViewById(R.id.repeatdays_ll);
		
		repeatDaysStr = getIntent().getExtras().getString("repeatDaysStr");
		System.out.println("repeatDaysStr " + repeatDaysStr);
	
		// An empty string means no day is selected. Otherwise, for example, Fri,Mon fills
		// selectdays with Fri then Mon.
		if (!repeatDaysStr.equals("")) {
		
			String[] value = repeatDaysStr.split(",");
			for (int i = 0; i < value.length; i++) {
				selectdays.add(value[i]);
			}
		}
		
		System.out.println("selectdays lngth " + selectdays.size());
	
		initSuitabilityList();
		
		doneBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override public void onClick(final View v) {
				
				try {
				
				String mFinalResult_ = "";
				final MyComparator myComparator = new MyComparator();
				// With Fri and Mon selected, sorting gives Mon, Fri. The loop then joins them as
				// Mon,Fri, putting a comma before every item but the first.
				Collections.sort(selectdays, myComparator);
				
				for (int j = 0; j < selectdays.size(); j++) {
					if (j == 0) {
						mFinalResult_ = mFinalResult_ + selectdays.get(j);
					}
					else {
						mFinalResult_ = mFinalResult_ + "," + selectdays.get(j);
					}
				}
				
				Intent returnIntent = new Intent();
				returnIntent.putExtra("RepeatDaysStr", mFinalResult_);
				setResult(RESULT_OK, returnIntent);
				finish();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			}
		});
		
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				finish();
			}
		});
				
	}

	
	void initSuitabilityList() {
	
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams serpartorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) convertDpToPixel(1, this));
		// Clearing first means a repeat call rebuilds the rows instead of adding a second set.
		repeatdays_ll.removeAllViews();
	
		for (int i=0;i<showDays.size();i++) 
		{
			final View view = getLayoutInflater().inflate(R.layout.row_edit_listing_check, null, false);
			TextView text = (TextView) view.findViewById(R.id.row_everday_schedular_textView);
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.row_edit_listing_check_image);
			text.setText(showDays.get(i));
		
		// The checked state is set before the listener is attached, so restoring the incoming
		// selection does not run the listener.
		if (selectdays.contains(days.get(i))) 
			{
				checkBox.setChecked(true);
			}
			else 
			{
				checkBox.setChecked(false);
			}
		// pos keeps this row's index for the listener. days.get(pos) is the short name matching
		// the showDays label of the same row.
		final  int   pos = i;
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (isChecked) 
				{
					// These contains checks keep each day in selectdays at most once.
					if (!selectdays.contains(days.get(pos))) 
					{
						selectdays.add(days.get(pos));
					}
				}
				else 
				{
					if (selectdays.contains(days.get(pos))) 
					{
						selectdays.remove(days.get(pos));
					}
				}
			}
		});
				
		final View sepratorView = new View(this);
		sepratorView.setBackgroundColor(Color.parseColor("#e6e6e6"));
		repeatdays_ll.addView(view, layoutParams);
		// A 1dp grey separator follows every row, the last one included.
		repeatdays_ll.addView(sepratorView, serpartorLayoutParams); 
			}

	}
	
	// Orders day abbreviations by their position in the week
	public final class MyComparator implements Comparator<String> {
    
    @Override
    public int compare(final String a, final String b) {
    
    	// A string not found in days keeps index 7, so it sorts after Sat, and matching ignores
    	// case. For example, compare(Fri, Mon) is 5 - 1 = 4, so Mon comes first.
    	int ai = days.size();
    	int bi = days.size();
    	for (int i = 0; i < days.size(); i++) {
			if (days.get(i).equalsIgnoreCase(a)) {
				ai = i;
			}
			if (days.get(i).equalsIgnoreCase(b)) {
				bi = i;
			}
		}

    final int result = ai - bi;
    return result;
    
    }
	}
	
	public static float convertDpToPixel(final float dp,final Context context){
	
		final Resources resources = context.getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi / 160 is the dp-to-pixel scale. At 480 dpi, 1dp gives 3.0 px, which the
		// separator height then truncates to an int.
		final float px = dp * (metrics.densityDpi / 160f);
		return px;

	}
}
