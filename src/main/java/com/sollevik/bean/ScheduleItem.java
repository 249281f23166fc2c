/*
 * Holds a schedule id and a message; both start null.
 */
package com.sollevik.bean;

public class ScheduleItem {

	private String scheduleId;
	private String msg;

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
