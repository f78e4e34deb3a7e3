/*
 * Lists the traffic entries of one category: getView fills a recycled categorylistingrow with the
 * entry name, the description and last-update text from its dictionary, and an icon looked up from
 * the numeric catID. The static setupTrafficSituationRed decides whether the red traffic-situation
 * label shows and which view the last-update line sits below. CategoryListBaseAdapter calls it for
 * the same row layout, so both lists place these views the same way. Views are cached in a
 * ViewHolder stored as the row's tag.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.utils.SpannableUtil;
import com.valneZa.viasuisse.vo.DictionaryVo;
import com.valneZa.viasuisse.vo.TrafficDataVo;

import java.util.ArrayList;

/*
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 		+++ CategoryDetailListBaseAdapter class +++++++++++++++
 * 		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * 
 * - responsible for setting the base adapter class
 * - used at Category detail where title, description will get displayed.. 
 */

public class CategoryDetailListBaseAdapter extends BaseAdapter {
	/**
	 * Category id compared with TrafficDataVo.getCatID(); an entry of this category gets the red
	 * label only when ViasuisseConstants.isTCS() is also true.
	 */
	private static final String TRAFFIC_SITUATION_RED_CATEGORY_ID = "12";

	/* attributes */
	public Context m_context;
	/**
	 * Holds the caller's list itself, not a copy; getView reads entries from it by position on
	 * every call.
	 */
	public ArrayList<TrafficDataVo> m_categorylist = new ArrayList<TrafficDataVo>();
	private LayoutInflater m_layoutInflater = null;

	public CategoryDetailListBaseAdapter(Context p_context,
			ArrayList<TrafficDataVo> p_categorylist) {
		super();
		m_context = p_context;
		m_categorylist = p_categorylist;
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
		ViewHolder m_viewHolder;
		View m_viewtobeADDED = p_convertView;

		// Only a view tagged with this adapter's ViewHolder is reused; any other view is inflated
		// anew.
		if (m_viewtobeADDED == null
				|| !(m_viewtobeADDED.getTag() instanceof ViewHolder)) {
			m_viewtobeADDED = m_layoutInflater.inflate(
					R.layout.categorylistingrow, p_parent, false);
			m_viewHolder = new ViewHolder();

			m_viewHolder.m_llTopLayout = (LinearLayout) m_viewtobeADDED
					.findViewById(R.id.clr_maincontroller);
			m_viewHolder.m_tvName = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvname);
			m_viewHolder.m_ivImage = (ImageView) m_viewtobeADDED
					.findViewById(R.id.clr_ivimage);
			m_viewHolder.m_tvDescription = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvdesc);

			m_viewHolder.tvLastUpdate = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvlastupdate);
			
			// The red label is kept in the holder because setupTrafficSituationRed sets its
			// visibility and moves the last-update view on every bind.
			m_viewHolder.tvRedTrafficLabel = (TextView) m_viewtobeADDED
					.findViewById(R.id.clr_tvRedTrafficLabel);
			

			m_viewtobeADDED.setTag(m_viewHolder);

			m_viewHolder.m_llTopLayout
					.setBackgroundResource(R.drawable.categorylist_normalselector);

		} else {
			m_viewHolder = (ViewHolder) m_viewtobeADDED.getTag();
			m_viewHolder.m_llTopLayout
					.setBackgroundResource(R.drawable.categorylist_normalselector);
		}

		/* update all the elements of the holder class */
		TrafficDataVo trafficDataVo = m_categorylist.get(p_position);
		m_viewHolder.m_tvName.setText(trafficDataVo.getName());

		// Without a dictionary the description and last update texts are cleared, so a recycled
		// row does not keep the texts of the item it showed before.
		if (trafficDataVo.getDictionary() != null) {
			DictionaryVo dict = trafficDataVo.getDictionary();
			m_viewHolder.m_tvDescription.setText(dict.getDescription());
			m_viewHolder.tvLastUpdate.setText(SpannableUtil.getLastUpdateSpan(
					m_context, Strings.checkNull(dict.getLastUpdated())));
		} else {
			m_viewHolder.m_tvDescription.setText("");
			m_viewHolder.tvLastUpdate.setText("");
		}

		// Runs on every bind, not only after inflation. A recycled row may have shown a
		// red-category entry before, and its label visibility and BELOW rule must be reset.
		setupTrafficSituationRed(trafficDataVo, m_viewHolder.tvLastUpdate,
				m_viewHolder.tvRedTrafficLabel);

		// Integer.parseInt throws NumberFormatException if catID is not a decimal number; the
		// parsed value is what CommonUtils.getDrawablefromIDListe receives.
		m_viewHolder.m_ivImage.setImageDrawable(CommonUtils
				.getDrawablefromIDListe(
						m_context,
						Integer.parseInt(m_categorylist.get(p_position)
								.getCatID())));
		return m_viewtobeADDED;
	}

	public static void setupTrafficSituationRed(
			TrafficDataVo trafficDataVo, TextView tvLastUpdate,
			TextView tvRedTrafficLabel) {
		// Calling equals on the constant means a null catID does not throw; it simply counts as
		// not red.
		boolean isTrafficSituationRed = TRAFFIC_SITUATION_RED_CATEGORY_ID
				.equals(trafficDataVo.getCatID());

		// Only change the layout, if traffic Situation red is activated
		if (!ViasuisseConstants.isTCS()) {
			isTrafficSituationRed = false;
		}
		
		// The cast assumes tvLastUpdate sits in a RelativeLayout. addRule stores one anchor per
		// verb, so an earlier bind's BELOW rule is replaced, not stacked. Example: catID "12" with
		// TCS active goes below clr_tvRedTrafficLabel; any other case goes below clr_tvdesc.
		RelativeLayout.LayoutParams lastUpdateParams = (RelativeLayout.LayoutParams) tvLastUpdate
				.getLayoutParams();
		lastUpdateParams.addRule(RelativeLayout.BELOW,
				isTrafficSituationRed ? R.id.clr_tvRedTrafficLabel
						: R.id.clr_tvdesc);
		// The changed params are set back on the view, so it is laid out again with the new
		// anchor.
		tvLastUpdate.setLayoutParams(lastUpdateParams);

		// GONE rather than INVISIBLE frees the label's space, so the last update sits right under
		// the description when the label is hidden.
		tvRedTrafficLabel
				.setVisibility(isTrafficSituationRed ? View.VISIBLE : View.GONE);
		// The text is set whether or not the label is visible, so it is in place as soon as the
		// label becomes visible.
		tvRedTrafficLabel.setText(R.string.TrafficRedMessageAddText);
	}

	/* holder class */
	public class ViewHolder {
		/**
		 * Views found once per inflated row; the red label and last-update views are the ones
		 * setupTrafficSituationRed changes.
		 */
		private TextView m_tvName;
		private LinearLayout m_llTopLayout;
		private ImageView m_ivImage;
		private TextView m_tvDescription;
		private TextView tvLastUpdate;
		private TextView tvRedTrafficLabel;
	}
}
