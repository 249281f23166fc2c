/*
 * A plain data holder for one rating record, kept in private fields and exposed through getters
 * and setters. It holds a user id, a time, a memo, five score strings, a repeat value and eight
 * situation fields, and it also carries two independent pending ids: the int _pending_id and the
 * String pendingId. Each of the three constructors fills a different subset, and any field a
 * constructor skips stays null, or 0 for the int fields. Every value is a String, and nothing here
 * parses or checks its content.
 */
package com.sollevik.bean;

public class RatingItem {
	
	/**
	 * This field has no access modifier, so any class in com.sollevik.bean can read or write it
	 * directly as well as through get_pending_id and set_pending_id. Nothing ties it to the String
	 * pendingId.
	 */
	int _pending_id;
	private int id;
	/**
	 * One declaration covers eight String fields, and each one starts as null.
	 */
	private String userid,articu,inflec,exten,finishing,bodyLang,time,memo; 
	// additional details
	private String pendingId,introducing,makingPre,explainingThought,makingConversation,makingPhonecalls,interview,readingAloud,placingOrder;
	/**
	 * No constructor assigns this field, so it stays null until setRepeat is called.
	 */
	private String repeat; 
	
	
	  // Getting _pending_id
    public int get_pending_id() {
        return this._pending_id;
    }
    
    // Setting _pending_id
    public void set_pending_id(int _pending_id) {
        this._pending_id = _pending_id;
    }
    /**
     * This String pendingId is separate from the int _pending_id above, so setting one leaves the
     * other unchanged.
     */
    public String getPendingId() {
		return pendingId;
	}
	public void setPendingId(String pendingId) {
		this.pendingId = pendingId;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getRepeat() {
		return repeat;
	}
	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	
	public String getIntroducing() {
		return introducing;
	}
	public void setIntroducing(String introducing) {
		this.introducing = introducing;
	}
	public String getMakingPre() {
		return makingPre;
	}
	public void setMakingPre(String makingPre) {
		this.makingPre = makingPre;
	}
	public String getExplainingThought() {
		return explainingThought;
	}
	public void setExplainingThought(String explainingThought) {
		this.explainingThought = explainingThought;
	}
	public String getMakingConversation() {
		return makingConversation;
	}
	public void setMakingConversation(String makingConversation) {
		this.makingConversation = makingConversation;
	}
	public String getMakingPhonecalls() {
		return makingPhonecalls;
	}
	public void setMakingPhonecalls(String makingPhonecalls) {
		this.makingPhonecalls = makingPhonecalls;
	}
	public String getInterview() {
		return interview;
	}
	public void setInterview(String interview) {
		this.interview = interview;
	}
	public String getReadingAloud() {
		return readingAloud;
	}
	public void setReadingAloud(String readingAloud) {
		this.readingAloud = readingAloud;
	}
	public String getPlacingOrder() {
		return placingOrder;
	}
	public void setPlacingOrder(String placingOrder) {
		this.placingOrder = placingOrder;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getArticu() {
		return articu;
	}
	public void setArticu(String articu) {
		this.articu = articu;
	}
	public String getInflec() {
		return inflec;
	}
	public void setInflec(String inflec) {
		this.inflec = inflec;
	}
	public String getExten() {
		return exten;
	}
	public void setExten(String exten) {
		this.exten = exten;
	}
	public String getFinishing() {
		return finishing;
	}
	public void setFinishing(String finishing) {
		this.finishing = finishing;
	}
	public String getBodyLang() {
		return bodyLang;
	}
	public void setBodyLang(String bodyLang) {
		this.bodyLang = bodyLang;
	}
	/**
	 * This constructor fills only userid and five scores. Time, memo, repeat, both pending ids and
	 * the eight situation fields stay null or 0.
	 */
	public RatingItem(String userId, String articulate, String inflecting,
			String extending, String finishing, String bodylang) {
		super();
		this.userid = userId;
		this.articu = articulate;
		this.inflec = inflecting;
		this.exten = extending;
		this.finishing = finishing;
		this.bodyLang = bodylang;
	}

	/**
	 * The parameter order differs from the field order: time and memo come second and third. Every
	 * parameter is a String, so a swapped argument still compiles. bodyLang has no parameter, so
	 * it stays null here.
	 */
	public RatingItem(String userId, String time,String memo, String articulate, String inflecting,
			String extending, String finishing, String introducing,String makingPre,
			String explainingThought,String makingConversation,String makingPhonecalls,String interview,
			String readingAloud,String placingOrder) {
		super();
		this.userid = userId;
		this.articu = articulate;
		this.inflec = inflecting;
		this.exten = extending;
		this.time = time;
		this.memo = memo;
		this.finishing = finishing;
		this.introducing = introducing;
		this.makingPre = makingPre;
		this.explainingThought = explainingThought;
		this.makingConversation = makingConversation;
		this.makingPhonecalls = makingPhonecalls;
		this.interview = interview;
		this.readingAloud = readingAloud;
		this.placingOrder = placingOrder;
	}

	/**
	 * This constructor leaves every field at its default, for callers that fill the object through
	 * setters.
	 */
	public  RatingItem(){
		
	}
}
