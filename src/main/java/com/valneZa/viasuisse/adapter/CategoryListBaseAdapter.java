/*
 * Renders a mixed list of Listable items and picks a layout from each item's class.
 * TrafficParentDataVo and TrafficSectionCategoryParentDataVo become header rows showing their
 * title. TrafficDataVo becomes a traffic row like those of CategoryDetailListBaseAdapter, and
 * CategoryVO becomes a category row with a localized name and an icon. Each row stores its bound
 * item as its tag, and a recycled view is reused only when that tag has the same class as the new
 * item, so a header view is never refilled as a traffic row.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneZa.fw.core.Listable;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.utils.SpannableUtil;
import com.valneZa.viasuisse.vo.CategoryVO;
import com.valneZa.viasuisse.vo.DictionaryVo;
import com.valneZa.viasuisse.vo.TrafficDataVo;
import com.valneZa.viasuisse.vo.TrafficParentDataVo;
import com.valneZa.viasuisse.vo.TrafficSectionCategoryParentDataVo;

import java.util.ArrayList;

/*
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 		+++ CategoryListBaseAdapter class +++++
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 */

public class CategoryListBaseAdapter extends BaseAdapter {
	private Context m_context;
	/**
	 * The constructor replaces this with the caller's list, which may mix the four item kinds
	 * handled in getView in any order.
	 */
	private ArrayList<Listable> m_categorylist = new ArrayList<Listable>();
	private LayoutInflater m_layoutInflater = null;

	/*
	 * # constructor...
	 */
	public CategoryListBaseAdapter(Context p_context,
			ArrayList<Listable> m_categoryListables) {
		super();
		m_context = p_context;
		this.m_categorylist = m_categoryListables;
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
		return m_categorylist.size();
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
		// The runtime class of the item picks the branch. Items of a class not handled below get
		// back the recycled view unchanged.
		Listable listable = (Listable) getItem(p_position);
		if (listable instanceof TrafficParentDataVo) {
			TrafficParentDataVo m_parentData = (TrafficParentDataVo) listable;
			View m_parentviewtobeADDED = null;
			

			// check whether view created already or not
			if (p_convertView == null
					|| !(p_convertView.getTag() instanceof TrafficParentDataVo)) {
				m_parentviewtobeADDED = m_layoutInflater.inflate(
						R.layout.traffic_list_parent_layout, p_parent, false);
			} else {
				m_parentviewtobeADDED = p_convertView;
			}
			// These rows keep no holder, so every view is looked up with findViewById on each
			// call.
			TextView tv = (TextView) m_parentviewtobeADDED
					.findViewById(R.id.vlp_tvMain);
			tv.setText(m_parentData.getHeaderTitle());
			m_parentviewtobeADDED.setTag(m_parentData);
			if (m_parentviewtobeADDED != null) {
				return m_parentviewtobeADDED;
			}
		} else if (listable instanceof TrafficDataVo) {
			TrafficDataVo m_data = (TrafficDataVo) listable;
			View m_viewtobeADDED = null;
			

			// check whether view created already or not
			if (p_convertView == null
					|| !(p_convertView.getTag() instanceof TrafficDataVo)) {
				m_viewtobeADDED = m_layoutInflater.inflate(
						R.layout.categorylistingrow, p_parent, false);
			} else {
				m_viewtobeADDED = p_convertView;
			}
			
			TextView tv = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvname);
			tv.setText(m_data.getName());

			TextView description = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvdesc);
			
			TextView tvLastUpdate  = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvlastupdate);
			TextView tvTrafficRed  = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvRedTrafficLabel);
			
			// Without a dictionary, the description and last update views are cleared so a
			// recycled view does not keep what it showed before.
			if (m_data.getDictionary() != null) {
				DictionaryVo dict = m_data.getDictionary();
				description.setText(dict.getDescription());				
				tvLastUpdate.setText(SpannableUtil.getLastUpdateSpan(m_context,  Strings.checkNull(dict.getLastUpdated())));				
			} else {
				description.setText("");
				tvLastUpdate.setText("");
			}
			// Shares the red-label logic with CategoryDetailListBaseAdapter. It must run on every
			// bind, so a recycled traffic row loses the red label and anchor of its previous item.
			CategoryDetailListBaseAdapter.setupTrafficSituationRed(m_data, tvLastUpdate,tvTrafficRed);

			ImageView m_ivcategoryItem = (ImageView) m_viewtobeADDED
					.findViewById(R.id.clr_ivimage);
			// parseInt throws NumberFormatException if the catID is not numeric.
			m_ivcategoryItem.setImageDrawable(CommonUtils
					.getDrawablefromIDListe(m_context, Integer.parseInt(m_data
							.getCatID())));

			// The item is stored as the tag, not a holder, because the instanceof check above
			// reads the tag when this view is recycled.
			m_viewtobeADDED.setTag(m_data);
			if (m_viewtobeADDED != null) {
				return m_viewtobeADDED;
			}
		} else {
			Listable listable_categoryitems  = (Listable) getItem(p_position);
			// Section headers have their own layout but use the same vlp_tvMain id as parent
			// headers; the tag class check keeps the two header layouts from being swapped.
			if (listable instanceof TrafficSectionCategoryParentDataVo) {
				TrafficSectionCategoryParentDataVo m_category_data = (TrafficSectionCategoryParentDataVo) listable_categoryitems;
				View m_viewtobeADDED = null;
				

				// check whether view created already or not
				if (p_convertView == null
						|| !(p_convertView.getTag() instanceof TrafficSectionCategoryParentDataVo)) {
					m_viewtobeADDED = m_layoutInflater.inflate(
							R.layout.traffic_list_category_parent_layout,
							p_parent, false);
				} else {
					m_viewtobeADDED = p_convertView;
				}
				TextView tv = (TextView) m_viewtobeADDED
						.findViewById(R.id.vlp_tvMain);
				tv.setText(m_category_data.getHeaderTitle());
				m_viewtobeADDED.setTag(m_category_data);
				if (m_viewtobeADDED != null) {
					return m_viewtobeADDED;
				}
			} else if (listable instanceof CategoryVO) {
				CategoryVO Category = (CategoryVO) listable_categoryitems;
				View m_viewtobeADDED = null;
				

				// check whether view created already or not
				if (p_convertView == null
						|| !(p_convertView.getTag() instanceof CategoryVO)) {
					m_viewtobeADDED = m_layoutInflater.inflate(
							R.layout.category_listing_row, p_parent, false);
				} else {
					m_viewtobeADDED = p_convertView;
				}
				TextView tv = (TextView) m_viewtobeADDED
						.findViewById(R.id.cl_tvname);
				// The name goes through CommonUtils.getLocalizedName, as in CategoryBaseAdapter,
				// while traffic rows show getName() as it is.
				tv.setText(CommonUtils.getLocalizedName(m_context,
						Category.getName()));
				m_viewtobeADDED.setTag(Category);
				ImageView m_ivcategoryItem = (ImageView) m_viewtobeADDED
						.findViewById(R.id.cl_ivPhoto);
				// Icon chosen from the numeric catid; a non-numeric id throws
				// NumberFormatException.
				m_ivcategoryItem.setImageDrawable(CommonUtils
						.getDrawablefromIDListe(m_context, Integer
								.parseInt(Category.getCatid())));

				m_viewtobeADDED.setTag(Category);

				m_viewtobeADDED.setTag(Category);
				if (m_viewtobeADDED != null) {
					return m_viewtobeADDED;
				}
			}
		}

		// Reached for items of any class not handled above; the list then receives the recycled
		// view unchanged, or null if there was none.
		return p_convertView;
	}
}
