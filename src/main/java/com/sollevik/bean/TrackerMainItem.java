/*
 * A plain data holder for one tracker row: a name, a seek value, a time and a separator as
 * Strings, plus an int id. The only constructor takes all five values, so an instance can't be
 * built empty.
 */
package com.sollevik.bean;

public class TrackerMainItem {
	
	/**
	 * The constructor overwrites these null initializers on every construction.
	 */
	String name = null; 
	String seekValue = null;
	String time = null;
	String seprator = null;
	int id;

	
	public TrackerMainItem(String name, String seekValue, String time, String seprator, int id) {
		super();
		this.name = name;
		this.seekValue = seekValue;
		this.time = time;
		this.seprator = seprator;
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSeekValue() {
		return seekValue;
	}
	public void setSeekValue(String seekValue) {
		this.seekValue = seekValue;
	}

	public String getTime() {
		return time;
	}


	public String getSeprator() {
		return seprator;
	}

	public void setSeprator(String seprator) {
		this.seprator = seprator;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	

}
