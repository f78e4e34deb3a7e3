/*
 * A list adapter over a fixed array of group titles. getView inflates push_base_category_row, or
 * reuses the recycled row, and sets the title for that position. The position also serves as the
 * item id.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valneZa.viasuisse.R;

/**
 * The push groups (motorways, main roads) of the push services screen, one title a row.
 */
public class PushBaseCategoriesAdapter extends BaseAdapter {
	private final String[] m_groups;
	private final LayoutInflater m_layoutInflater;

	public PushBaseCategoriesAdapter(Context p_context, String[] p_groups) {
		m_groups = p_groups;
		m_layoutInflater = LayoutInflater.from(p_context);
	}

	@Override
	public int getCount() {
		return m_groups.length;
	}

	@Override
	public Object getItem(int p_position) {
		return m_groups[p_position];
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		// Reuses the recycled row when the list offers one. Inflating with attachToRoot false
		// leaves adding the row to the ListView.
		View m_view = p_convertView != null ? p_convertView
				: m_layoutInflater.inflate(R.layout.push_base_category_row, p_parent, false);
		((TextView) m_view.findViewById(R.id.pbcr_tvTitle)).setText(m_groups[p_position]);
		return m_view;
	}
}
