/*
 * Pairs a skills list and a situations list of TrackerItem, both null until set. The setters store
 * the passed list itself, so later changes by the caller show through the getters.
 */
package com.sollevik.constants;

import com.sollevik.bean.TrackerItem;

import java.util.ArrayList;

public class SkillAndSituction {
	
	private ArrayList<TrackerItem> skilsList, situctionList;

	public ArrayList<TrackerItem> getSkilsList() {
		return skilsList;
	}

	public void setSkilsList(ArrayList<TrackerItem> skilsList) {
		this.skilsList = skilsList;
	}

	public ArrayList<TrackerItem> getSituctionList() {
		return situctionList;
	}

	public void setSituctionList(ArrayList<TrackerItem> situctionList) {
		this.situctionList = situctionList;
	}

}
