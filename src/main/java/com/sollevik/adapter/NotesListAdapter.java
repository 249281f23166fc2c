/*
 * Binds a list of NotesItem objects to rows that show each note's text, its date and a Delete
 * button. The adapter keeps the caller's list by reference, so its count and rows follow changes
 * the caller makes to that list. Every row shares one delete listener, which finds its note
 * through the button's tag.
 */
package com.sollevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevik.R;
import com.sollevik.bean.NotesItem;

import java.util.ArrayList;

public class NotesListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<NotesItem> listData;
	private View.OnClickListener userClickOnDelete;

	public NotesListAdapter(Context context, ArrayList<NotesItem> listData,View.OnClickListener clickOnDeleteButton) {
		this.listData = listData;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		userClickOnDelete = clickOnDeleteButton;
	}

	@Override public int getCount() {
		return listData.size();
	}

	@Override	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override public long getItemId(int position) {
		// Uses the row position as its id, so ids shift when items are removed.
		return position;
	}

	/**
	 * Caches row views so findViewById runs only when a row is first inflated, not on every
	 * scroll.
	 */
	static class ViewHolder {
		TextView noticeTitle;
		TextView noticeDate;
		TextView noticeDiscription;
		Button noticeDelete;
		ImageView nextImg;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.pro_announcement_notelist_list_row, null);
			holder = new ViewHolder();
			holder.noticeTitle = (TextView) convertView.findViewById(R.id.announcment_notice_txt_title);
			holder.noticeDate = (TextView) convertView.findViewById(R.id.announcment_notice_txt_date);
			holder.noticeDelete = (Button) convertView.findViewById(R.id.announcment_notice_btn_next);
			holder.noticeDiscription = (TextView) convertView.findViewById(R.id.announcment_notice_txt_discription);
			holder.nextImg = (ImageView) convertView.findViewById(R.id.announcment_notice_image_next);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

			holder.noticeTitle.setText(listData.get(position).getNote());
			// The date is written into the description view.
			holder.noticeDiscription.setText(listData.get(position).getDate());
			holder.noticeDelete.setVisibility(View.VISIBLE);
			holder.noticeDelete.setText("Delete");
			holder.noticeDelete.setTextSize(16);
			// The tag carries the NotesItem itself, so the shared listener reads it back from the
			// clicked view to know which note to delete.
			holder.noticeDelete.setTag(listData.get(position));
			holder.noticeDelete.setOnClickListener(userClickOnDelete);
		return convertView;
	}

}
