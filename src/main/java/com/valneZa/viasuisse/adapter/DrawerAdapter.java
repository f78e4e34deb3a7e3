package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.vo.DrawerVo;

import java.util.ArrayList;

/*
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 		+++ DrawerAdapter class +++++++++++++++++++++++++++++++++
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 
 * - responsible for setting the base adapter class 
 * - used while populating drawer data..
 */

public class DrawerAdapter extends BaseAdapter{
	
	/*attributes*/
	private Context m_context = null;
	/**
	 * Kept as a field, but set again on every getView call, so it only holds the holder of the
	 * last row drawn.
	 */
	private ViewHolder m_viewHolder;
	private LayoutInflater m_layoutInflater = null;
	private ArrayList<DrawerVo> m_items;
	/**
	 * Position of the highlighted entry; it starts at 0, so the first entry is highlighted until
	 * setIndex is called.
	 */
	private int m_index;
	
	
	/*
	 # constructor..
	 	- initializes context, layout inflater, drawer items, setting initial index to zero...*/

	public DrawerAdapter(Context p_context, ArrayList<DrawerVo> p_drawerItem) {
		super();
		this.m_context = p_context;
		m_layoutInflater = LayoutInflater.from(m_context);
		this.m_items = p_drawerItem;
		this.m_index = 0;
	}
	
	/* 
	 # (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return m_items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int p_position) {
		return m_items.get(p_position); 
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
		
			// No tag type check here; every convertView is assumed to carry our ViewHolder.
			if(p_convertView == null)	{
				p_convertView = m_layoutInflater.inflate(R.layout.drawer_list_item_layout, p_parent, false);
								
				// initialize holder
				m_viewHolder = new ViewHolder();
				m_viewHolder.m_tvName = (TextView) p_convertView.findViewById(R.id.dl_tvName);
				m_viewHolder.m_ivImage = (ImageView) p_convertView.findViewById(R.id.dl_ivImage);
				m_viewHolder.m_llTopLayout = (LinearLayout) p_convertView.findViewById(R.id.dl_llTopLayout);
				p_convertView.setTag(m_viewHolder);
			}
			else	{
				// load the holder from already existing tag	
				m_viewHolder = (ViewHolder) p_convertView.getTag();
			}
			// getScreenTitle() must not be null, since toString() is called on its result.
			m_viewHolder.m_tvName.setText(m_items.get(p_position).getScreenTitle().toString());
			m_viewHolder.m_ivImage.setImageResource(m_items.get(p_position).getDrawable());
			
			// Pressed and selected states are cleared first so that a recycled row does not keep
			// the highlight of its old position.
			m_viewHolder.m_tvName.setPressed(false);
			m_viewHolder.m_ivImage.setPressed(false);
			m_viewHolder.m_tvName.setSelected(false);
			m_viewHolder.m_ivImage.setSelected(false);
			
			// if selected then selected background and TextView and ImageView in pressed state
			if(m_index == p_position)	{
				m_viewHolder.m_tvName.setPressed(true);
				m_viewHolder.m_ivImage.setPressed(true);				
				m_viewHolder.m_llTopLayout.setBackgroundColor(m_context.getResources().getColor(R.color.drawer_bg_selected));
			}
			// else background white and TextView and ImageView in normal state
			else	{
				m_viewHolder.m_tvName.setPressed(false);
				m_viewHolder.m_ivImage.setPressed(false);				
				m_viewHolder.m_llTopLayout.setBackgroundColor(m_context.getResources().getColor(R.color.white));
			}			 
		return p_convertView;
	}
	
	/*
	 # 
	 * getter index
	 * 
	 */
	public int getIndex()	{
		return m_index;
	}
	
	/* 
	 setter index	*/
	public void setIndex(int p_index)	{
		 m_index = p_index;
	}
	
	
	/*	
		--#	holder class
	 */
	public class ViewHolder	{
		private TextView m_tvName;
		private LinearLayout m_llTopLayout;
		private ImageView m_ivImage;		
	}
}
