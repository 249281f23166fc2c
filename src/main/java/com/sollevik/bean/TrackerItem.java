/*
 * A serializable node of a selectable tree. Each item has a name, a selected flag and an optional
 * list of child items. Serializing an item writes its children too, so the list given to
 * setTracker must itself be of a serializable class, as ArrayList is.
 */
package com.sollevik.bean;

import java.io.Serializable;
import java.util.List;

public class TrackerItem implements Serializable {

	/**
	 * A fixed value, so compatible changes to the class still read back earlier serialized items.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean selected;
	private List<TrackerItem> tracker;

	/**
	 * Leaves name null, selected false and tracker null.
	 */
	public TrackerItem() {
	}

	public TrackerItem(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<TrackerItem> getTracker() {
		return tracker;
	}

	public void setTracker(List<TrackerItem> tracker) {
		this.tracker = tracker;
	}
}
