/*
 * Backs a checkable list of categories: getView fills a recycled category_list_row with the
 * category's localized name, an icon taken from the parallel m_imageId array at the same position,
 * and a checkbox mirroring the item's selected flag. The owner toggles a selection through
 * updateValue, which flips the flag on the shared CategoryVO list and moves m_counter with it. The
 * result is read back with getSelectedIDs or getSelectedCategoryIDs. The counter is separate
 * state: resetCounter clears only the number, not the selected flags.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.vo.CategoryVO;
import com.valneZa.viasuisse.vo.TypeVo;

import java.util.ArrayList;

/*
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 		+++ CategoryBaseAdapter class ++++++++++++++++++++++++++
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 
 * - responsible for setting the base adapter class
 * - used while displaying the list of Category head elements..
 */

public class CategoryBaseAdapter extends BaseAdapter {
	/* attributes */
	private Context m_context;
	/**
	 * The constructor replaces this empty default with the caller's own list, so selection flags
	 * flipped here change the caller's CategoryVO objects too.
	 */
	private ArrayList<CategoryVO> m_categorylist = new ArrayList<CategoryVO>();
	/**
	 * Number of selected categories as tracked by updateValue; it is never recounted from the
	 * list, so it is only right if it started at the true count and every flag change went through
	 * updateValue.
	 */
	private int m_counter = 0;
	/**
	 * Icon resources indexed by list position, parallel to m_categorylist; it needs at least
	 * getCount() entries or getView throws ArrayIndexOutOfBoundsException.
	 */
	public int[] m_imageId;
	private LayoutInflater m_layoutInflater = null;

	/*
	 * # constructor
	 */
	public CategoryBaseAdapter(Context p_context,
			ArrayList<CategoryVO> p_categorylist, int[] p_imageId) {
		super();
		m_context = p_context;
		m_categorylist = p_categorylist;
		m_imageId = p_imageId;
		m_layoutInflater = (LayoutInflater) m_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/*
	 * # (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// The last two entries of the list never get a row: with 10 categories the list shows 8.
		// The two getSelected methods still scan every entry.
		return m_categorylist.size() - 2;

	}

	/*
	 * # (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int p_position) {
		return m_categorylist.get(p_position);
	}

	/*
	 * # (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	/*
	 * # (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		ViewHolder m_viewHolder;
		View m_viewtobeAdded = p_convertView;

		// A recycled view is reused only if its tag is this adapter's ViewHolder; any other view
		// is inflated anew, so the cast in the else branch cannot fail.
		if (m_viewtobeAdded == null
				|| !(m_viewtobeAdded.getTag() instanceof ViewHolder)) {
			m_viewtobeAdded = m_layoutInflater.inflate(
					R.layout.category_list_row, p_parent, false);
			m_viewHolder = new ViewHolder();

			m_viewHolder.m_llTopLayout = (LinearLayout) m_viewtobeAdded
					.findViewById(R.id.cl_maincontroller);
			m_viewHolder.m_tvName = (TextView) m_viewtobeAdded
					.findViewById(R.id.cl_tvname);
			m_viewHolder.m_ivImage = (ImageView) m_viewtobeAdded
					.findViewById(R.id.cl_ivPhoto);

			m_viewHolder.m_cbSelectCategory = (CheckBox) m_viewtobeAdded
					.findViewById(R.id.cl_cbSelectContact1);

			m_viewtobeAdded.setTag(m_viewHolder);

			m_viewHolder.m_llTopLayout
					.setBackgroundResource(R.drawable.categorylist_normalselector);
		} else {
			m_viewHolder = (ViewHolder) m_viewtobeAdded.getTag();
			// The background is reset on both paths, so a recycled row always starts from the
			// normal selector.
			m_viewHolder.m_llTopLayout
					.setBackgroundResource(R.drawable.categorylist_normalselector);
		}

		// ## update all the elements of holder class
		m_viewHolder.m_cbSelectCategory.setChecked(m_categorylist
				.get(p_position).getSelected());
		m_viewHolder.m_ivImage.setImageResource(m_imageId[p_position]);

		m_viewHolder.m_tvName.setText(CommonUtils.getLocalizedName(m_context,
				m_categorylist.get(p_position).getName()));

		return m_viewtobeAdded;
	}

	public void resetCounter() {
		setCounter(0);
	}

	public void setCounter(int p_counter) {
		this.m_counter = p_counter;
	}

	public int getCounter() {
		return m_counter;

	}

	// reverse the status. true > false, false > true
	// increase the counter for the true status.. else decreases the counter
	public void updateValue(int p_position) {
		// The flag is flipped first and the counter then follows the new value. Example: toggling
		// a selected item drops the counter by one, and toggling it again raises it back.
		m_categorylist.get(p_position).setSelected(
				!m_categorylist.get(p_position).getSelected());
		if (m_categorylist.get(p_position).getSelected()) {
			m_counter++;

		} else {
			m_counter--;
		}
	}

	// ids of all selected categories followed by the ids of their types
	public ArrayList<String> getSelectedIDs() {
		// Output follows list order: for each selected category, its catid and then the ids of all
		// its types. A selected category with two types adds three strings. A selected category
		// must have a non-null type list.
		ArrayList<String> m_selectedItems = new ArrayList<String>();
		for (int m_i = 0; m_i < m_categorylist.size(); m_i++) {
			if (m_categorylist.get(m_i).getSelected()) {
				m_selectedItems.add(m_categorylist.get(m_i).getCatid());
				for (int m_j = 0; m_j < m_categorylist.get(m_i).getTypeList()
						.size(); m_j++) {
					TypeVo m_typeData = m_categorylist.get(m_i)
							.getTypeList().get(m_j);
					m_selectedItems.add(m_typeData.getId());
				}
			}
		}
		return m_selectedItems;
	}
	
	public ArrayList<String> getSelectedCategoryIDs() {
		// Same scan as getSelectedIDs but without type ids, so two selected categories give
		// exactly two strings.
		ArrayList<String> m_selectedItems = new ArrayList<String>();
		for (int m_i = 0; m_i < m_categorylist.size(); m_i++) {
			if (m_categorylist.get(m_i).getSelected()) {
				m_selectedItems.add(m_categorylist.get(m_i).getCatid());
			}
		}
		return m_selectedItems;
	}

	// --# holder class
	public class ViewHolder {
		/**
		 * Views found once per inflated row and kept in the row's tag, so later binds skip
		 * findViewById.
		 */
		private TextView m_tvName;
		private LinearLayout m_llTopLayout;
		private ImageView m_ivImage;
		private CheckBox m_cbSelectCategory;
	}
}
