/*
 * A plain data holder for one schedule entry: a date-time, a memo, two notification values, repeat
 * days and a status as Strings, plus three int ids. No constructor is declared, so the default one
 * leaves the Strings null and the ints 0. The int _pending_id and the String pendId are separate
 * fields, and nothing here keeps them in step.
 */
package com.sollevik.bean;

public class Schedule_bean {
		
	    /**
	     * These fields have no access modifier, so other classes in the package can reach them
	     * directly. The notification and status values are free-form Strings, and no format is
	     * checked here.
	     */
	    String _schedule_date_time,_memo,_email_notifications,_app_notifications,_repeat_days,_status,pendId;
	    /**
	     * Ints default to 0, so an id of 0 looks the same as an id that was never set.
	     */
	    int _id, _user_id, _pending_id;
	    
	    // Getting _pending_id
	    public int get_pending_id() {
	        return this._pending_id;
	    }
	     
	    // Setting _pending_id
	    public void set_pending_id(int _pending_id) {
	        this._pending_id = _pending_id;
	    }
	    
	    
	    public int get_id() {
	        return this._id;
	    }
	    
	    // Setting _id
	    public void set_id(int _id) {
	        this._id = _id;
	    }
	     
	    // Getting user id
	    public int get_user_id() {
	        return this._user_id;
	    }
	     
	    // Setting user id
	    public void set_user_id(int _user_id) {
	        this._user_id = _user_id;
	    }
	     
	    // Getting schedule date and time
	    public String get_schedule_date_time() {
	        return this._schedule_date_time;
	    }
	     
	    // Setting schedule date and time
	    public void set_schedule_date_time(String _schedule_date_time) {
	        this._schedule_date_time = _schedule_date_time;
	    }
	     
	    public String get_memo() {
	        return this._memo;
	    }
	     
	    public void set_memo(String _memo) {
	        this._memo = _memo;
	    }
	    public String get_email_notifications() {
	        return this._email_notifications;
	    }
	     
	    public void set_email_notifications(String _email_notifications) {
	        this._email_notifications = _email_notifications;
	    }
	    public String get_app_notifications() {
	        return this._app_notifications;
	    }
	     
	    public void set_app_notifications(String _app_notifications) {
	        this._app_notifications = _app_notifications;
	    }
	    public String get_repeat_days() {
	        return this._repeat_days;
	    }
	     
	    public void set_repeat_days(String _repeat_days) {
	        this._repeat_days = _repeat_days;
	    }
	    public String get_status() {
	        return this._status;
	    }
	     
	    public void set_status(String _status) {
	        this._status = _status;
	    }
	    /**
	     * This String id is separate from the int _pending_id, so setting one leaves the other
	     * unchanged.
	     */
	    public String getPendId() {
			return pendId;
		}
		public void setPendId(String pendId) {
			this.pendId = pendId;
		}
	}
