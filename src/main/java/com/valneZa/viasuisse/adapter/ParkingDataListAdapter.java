/*
 * Binds a list of parking entries to the rows of a list view, with one inflated row layout per
 * entry. getView reuses a recycled row when its tag holds this adapter's ViewHolder; otherwise it
 * inflates the row and caches its child views in a new holder. Each row shows the parking name and
 * a category icon. When the entry's dictionary reports free slots, the row also shows a colored
 * free-places label.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.vo.ParkingDataVo;

import java.util.ArrayList;

public class ParkingDataListAdapter extends BaseAdapter
{
    private ArrayList<ParkingDataVo> m_parkingDataList = new ArrayList<>();
    private LayoutInflater m_layoutInflater = null;
    private Context m_context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * list view is told the data changed. The inflater is fetched once here and shared by every
     * getView call.
     */
    public ParkingDataListAdapter(ArrayList<ParkingDataVo> p_parkingDataList, Context p_context)
    {
        this.m_parkingDataList = p_parkingDataList;
        this.m_context = p_context;

        m_layoutInflater = (LayoutInflater) this.m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return this.m_parkingDataList.size();
    }

    @Override
    public Object getItem(int p_position)
    {
        return this.m_parkingDataList.get(p_position);
    }

    @Override
    public long getItemId(int p_position)
    {
        // The position doubles as the id, so ids follow list order and change when entries are
        // inserted or removed.
        return p_position;
    }

    @Override
    public View getView(int p_position, View p_convertView, ViewGroup p_parent)
    {
        View m_parkingdylistrow = p_convertView;
        ViewHolder m_viewHolder;

        // A recycled row is reused only if its tag is a ViewHolder, which saves repeated
        // findViewById lookups while scrolling. Any other view is ignored and a fresh row is
        // inflated.
        if(m_parkingdylistrow != null && m_parkingdylistrow.getTag() instanceof ViewHolder)
        {
            m_viewHolder = (ViewHolder)m_parkingdylistrow.getTag();
        }
        else
        {
            m_parkingdylistrow = m_layoutInflater.inflate(R.layout.parking_city_list_items_layout, p_parent, false);

            m_viewHolder = new ViewHolder();
            m_viewHolder.m_ivArrow = (ImageView) m_parkingdylistrow.findViewById(R.id.pcli_ivArrow);
            m_viewHolder.m_ivCategory = (ImageView) m_parkingdylistrow.findViewById(R.id.pcli_ivCategory);
            m_viewHolder.m_tvFreeSlots = (TextView) m_parkingdylistrow.findViewById(R.id.pcli_tvFreeSlots);
            m_viewHolder.m_tvParkingName = (TextView) m_parkingdylistrow.findViewById(R.id.pcli_tvParkingName);

            m_parkingdylistrow.setTag(m_viewHolder);

        }

        // Both the dictionary and its free-slot value must be non-null before the slot label is
        // shown. Otherwise the else branch hides the label and uses the generic parking icon,
        // whatever the entry's category.
        if(m_parkingDataList.get(p_position).getDictionary() != null && m_parkingDataList.get(p_position).getDictionary().getFreeSlots() != null)
        {
            m_viewHolder.m_ivCategory.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, m_parkingDataList.get(p_position).getCatID()));

            // Free slots arrive as a string, so zero is matched as text. "0" gives a red
            // no-free-places label ending in (0), while any other value, for example "12", gives a
            // green free-places label ending in (12).
            if(m_parkingDataList.get(p_position).getDictionary().getFreeSlots().equalsIgnoreCase("0"))
            {
                m_viewHolder.m_tvFreeSlots.setTextColor(this.m_context.getResources().getColor(R.color.red));
                m_viewHolder.m_tvFreeSlots.setText(this.m_context.getString(R.string.NoFreePlaces) + " (0)");
            }
            else
            {
                m_viewHolder.m_tvFreeSlots.setTextColor(this.m_context.getResources().getColor(R.color.green));
                m_viewHolder.m_tvFreeSlots.setText(this.m_context.getString(R.string.FreePlaces) + " (" + m_parkingDataList.get(p_position).getDictionary().getFreeSlots() + ")");
            }

            // Visibility is set explicitly because a recycled row may have had the label hidden by
            // the fallback branch.
            m_viewHolder.m_tvFreeSlots.setVisibility(View.VISIBLE);
        }
        else
        {
            m_viewHolder.m_ivCategory.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, CommonUtils.PARKING_DRAWABLE_ID));
            m_viewHolder.m_tvFreeSlots.setVisibility(View.GONE);
        }

        m_viewHolder.m_tvParkingName.setText(m_parkingDataList.get(p_position).getName());

        return m_parkingdylistrow;
    }

    public class ViewHolder
    {
        private ImageView m_ivArrow = null;
        private ImageView m_ivCategory = null;
        private TextView m_tvFreeSlots = null;
        private TextView m_tvParkingName = null;
    }
}
