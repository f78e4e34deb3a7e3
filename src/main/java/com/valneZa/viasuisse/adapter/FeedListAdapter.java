package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.vo.FeedItemVo;

import java.util.ArrayList;

/*
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 		+++ FeedListAdapter class +++++++++++++++++++++++++++++++++
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 
 * - responsible for setting the base adapter class
 * - used while populating list items of the feed list..
 */

public class FeedListAdapter extends BaseAdapter {
	
	/*attributes*/
	private Context m_context = null;
	/**
	 * Replaced in the constructor by the caller's list, so later changes to that list show up in
	 * this adapter.
	 */
	private ArrayList<FeedItemVo> m_feedDataList = new ArrayList<FeedItemVo> ();
	private LayoutInflater m_layoutInflater = null;

	/*
	 # constructor...
	  		- initialize the feed data from arrayList, set layout inflater
	  */
	public FeedListAdapter(Context p_context,ArrayList<FeedItemVo> p_feedDataList) {
		
		this.m_feedDataList = p_feedDataList;
		this.m_context = p_context;
		m_layoutInflater = (LayoutInflater) m_context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		
		return m_feedDataList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int p_position) {
		
		return m_feedDataList.get(p_position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int p_position) {
		
		return p_position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		ViewHolder m_viewHolder;
		// check whether view created already or not
		if(p_convertView == null || !(p_convertView.getTag() instanceof ViewHolder))	{
			p_convertView = m_layoutInflater.inflate(R.layout.feed_list_item_layout, p_parent, false);
			m_viewHolder = new ViewHolder();
			m_viewHolder.m_tvFeedTitle = (TextView) p_convertView.findViewById(R.id.flil_tvTitle);
			
			p_convertView.setTag(m_viewHolder);
		}
		else	{
			m_viewHolder = (ViewHolder) p_convertView.getTag();
		}
		
		//update the title in textview
		m_viewHolder.m_tvFeedTitle.setText(m_feedDataList.get(p_position).getTitle());	
		return p_convertView;
	}
		
	/*	
		--# m_viewHolder
	 */
	public class ViewHolder	{
		private TextView m_tvFeedTitle;
	}
}
