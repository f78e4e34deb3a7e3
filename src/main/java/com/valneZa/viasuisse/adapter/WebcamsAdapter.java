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
import com.valneZa.viasuisse.vo.ListHeader;
import com.valneZa.viasuisse.vo.WebcamDataVO;
import com.valneZa.viasuisse.vo.WebcamFavoriteDataVO;

import java.util.ArrayList;

/**
 * Adapter - Webcam list
 *
 */
public class WebcamsAdapter extends BaseAdapter {
	// Context
	private Context m_context;

	// Data-List
	private ArrayList<Listable> m_dataList = null;

	// Layout-Inflater
	private LayoutInflater m_layoutInflater;

	/**
	 * Constructor of the class
	 */
	public WebcamsAdapter(Context p_context, ArrayList<Listable> p_dataList) {
		// set the context
		m_context = p_context;
		// assign the datalist
		m_dataList = p_dataList;
		// get the layout inflater
		m_layoutInflater = (LayoutInflater) m_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This method is used to get the count of the list
	 */
	@Override
	public int getCount() {
		// return the size of the list
		return m_dataList.size();
	}

	/**
	 * This method is used to get a particular object from the list
	 */
	@Override
	public Object getItem(int p_position) {
		// return the particular index object
		return m_dataList.get(p_position);
	}

	/**
	 * This method is used to get the item id
	 */
	@Override
	public long getItemId(int p_position) {
		// return the position
		return p_position;
	}

	/**
	 * This method is used to handle the view of the list
	 */
	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		// view object
		View m_view = null;
		// get the listable object from the list
		Listable m_listable = (Listable) getItem(p_position);

		// check if the object is a list header
		if (m_listable instanceof ListHeader) {
			// cast it
			ListHeader m_header = (ListHeader) m_listable;
			// create a view
			if (p_convertView != null
					&& p_convertView.getTag() instanceof ListHeader) {
				// A recycled row is reused only when its tag has the same item type, since headers
				// and rows use different layouts.
				m_view = p_convertView;
			} else {
				// Passing the parent with attach false keeps its layout params without adding the
				// view twice.
				m_view = m_layoutInflater.inflate(R.layout.webcam_header_layout,
						p_parent, false);
			}
			// get the text and set the header
			TextView m_tvHeader = (TextView) m_view
					.findViewById(R.id.wlf_tvHeader);
			// The tag set after this marks the view as a header row for later recycling.
			m_tvHeader.setText(m_header.getHeader());
			// set the tag
			m_view.setTag(m_header);
		} else if (m_listable instanceof WebcamDataVO) {
			// cast to the WebcamDataVO
			WebcamDataVO m_webcamDataVO = (WebcamDataVO) m_listable;
			// create a view
			if (p_convertView != null
					&& p_convertView.getTag() instanceof WebcamDataVO) {
				// Plain webcam rows and favorite rows share one layout but are never swapped for
				// each other, because their tags differ.
				m_view = p_convertView;
			} else {
				m_view = m_layoutInflater.inflate(R.layout.webcam_list_row, p_parent,
						false);
			}
			// get the views
			ImageView m_ivLeftIcon = (ImageView) m_view
					.findViewById(R.id.wlf_ivLeftIcon);
			// Every bound field is set again on each call so that a recycled row keeps no old text
			// or icon.
			TextView m_tvName = (TextView) m_view.findViewById(R.id.wlf_tvName);
			m_ivLeftIcon.setImageDrawable(CommonUtils.getDrawablefromIDListe(
					m_context, m_webcamDataVO.getCatID()));
			if (m_webcamDataVO.isName()) {
				m_tvName.setText(m_webcamDataVO.getName());
			} else {
				// When the item has no name of its own, the dictionary description is shown
				// instead.
				m_tvName.setText(m_webcamDataVO.getDictionary().getDescription());
			}

			// set the tag
			m_view.setTag(m_webcamDataVO);
		} else if (m_listable instanceof WebcamFavoriteDataVO) {
			// cast to the WebcamFavoriteDataVO
			WebcamFavoriteDataVO m_webcamFavoriteDataVO = (WebcamFavoriteDataVO) m_listable;
			// create a view
			if (p_convertView != null
					&& p_convertView.getTag() instanceof WebcamFavoriteDataVO) {
				// A reused favorite row may have been hidden or padded by the other branch, so
				// visibility is set in both branches.
				m_view = p_convertView;
			} else {
				m_view = m_layoutInflater.inflate(R.layout.webcam_list_row, p_parent,
						false);
			}

			// get the views
			ImageView m_ivLeftIcon = (ImageView) m_view
					.findViewById(R.id.wlf_ivLeftIcon);
			TextView m_tvName = (TextView) m_view.findViewById(R.id.wlf_tvName);
			ImageView m_ivRightArrow = (ImageView) m_view
					.findViewById(R.id.wlf_ivRightArrow);

			m_ivLeftIcon.setImageDrawable(CommonUtils.getDrawablefromIDListe(
					m_context, m_webcamFavoriteDataVO.getCatID()));
			if (m_webcamFavoriteDataVO.isFavorite()) {
				m_tvName.setText(m_webcamFavoriteDataVO.getName());

				// These are restored here because a recycled row may have been hidden by the
				// non-favorite branch.
				m_ivLeftIcon.setVisibility(View.VISIBLE);
				m_tvName.setVisibility(View.VISIBLE);
				m_ivRightArrow.setVisibility(View.VISIBLE);
			} else {
				m_ivLeftIcon.setVisibility(View.GONE);

				// The padding set here is not reset by the favorite branch, so a reused row keeps
				// it.
				m_tvName.setPadding(0, 20, 0, 20);
				m_tvName.setText(m_webcamFavoriteDataVO.getName());
				m_tvName.setVisibility(View.VISIBLE);
				m_ivRightArrow.setVisibility(View.GONE);
			}
		}

		// check if the view is not null
		if (m_view != null) {
			// An item of any other type leaves the view null, and the convert view is returned
			// unchanged.
			return m_view;
		} else {
			return p_convertView;
		}
	}
}
