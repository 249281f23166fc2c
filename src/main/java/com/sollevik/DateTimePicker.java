/*
 * Inflates R.layout.datetimepicker into itself and keeps the DatePicker and TimePicker found there
 * by id. get merges the two pickers into one Calendar, and the 24-hour setting goes straight to
 * the time picker.
 */
package com.sollevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A date picker above a time picker; get(field) answers from what the user picked.
 */
public class DateTimePicker extends RelativeLayout {

	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.datetimepicker, this, true);
		datePicker = (DatePicker) findViewById(R.id.DatePicker);
		timePicker = (TimePicker) findViewById(R.id.TimePicker);
	}

	public int get(int calendarField) {
		// The Calendar starts at the current time, so seconds and milliseconds keep the clock's
		// values. The month is zero-based in both DatePicker and Calendar, and getHour gives 0 to
		// 23 in either view.
		Calendar picked = Calendar.getInstance();
		picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getHour(), timePicker.getMinute());
		return picked.get(calendarField);
	}

	public boolean is24HourView() {
		return timePicker.is24HourView();
	}

	public void setIs24HourView(boolean is24HourView) {
		timePicker.setIs24HourView(is24HourView);
	}
}
