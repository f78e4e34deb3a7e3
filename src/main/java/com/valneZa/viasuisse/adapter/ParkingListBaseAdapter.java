/*
 * Turns a mixed list of Listable items into a sectioned parking list, choosing the row layout from
 * each item's runtime type. The five handled types are plain headers, parking-section headers,
 * favorites-section headers, parking entries and favorite entries. Each branch stores its bound
 * data object as the view's tag, and it reuses a recycled view only when that tag has the same
 * type; otherwise it inflates the layout for that type. Parking rows and favorite rows share the
 * same free-slot display: a red label for "0", a green label with the count otherwise, and a
 * generic parking icon when no slot data exists.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.vo.FavoritenDataVo;
import com.valneZa.viasuisse.vo.ParkingDataVo;
import com.valneZa.viasuisse.vo.ParkingParentDataVo;
import com.valneZa.viasuisse.vo.ParkingSectionFavoritenParentDataVo;
import com.valneZa.viasuisse.vo.ParkingSectionParkingParentDataVo;

import java.util.ArrayList;

public class ParkingListBaseAdapter extends BaseAdapter {
    private Context m_context;
    /**
     * Holds the caller's list directly; its order decides which header or entry appears at each
     * position.
     */
    private ArrayList<Listable> m_parkinglist = null;
    private LayoutInflater m_layoutInflater;

    /**
     * constructor of the parking list adapter
     *
     * @param p_context          - current application context
     * @param m_categoryListables - data array with the list items
     */
    public ParkingListBaseAdapter(Context p_context, ArrayList<Listable> m_categoryListables) {
        this.m_context = p_context;
        this.m_parkinglist = m_categoryListables;
        m_layoutInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return m_parkinglist.size();
    }

    @Override
    public Object getItem(int p_position) {
        return m_parkinglist.get(p_position);
    }

    @Override
    public long getItemId(int p_position) {
        // The position doubles as the id, so ids are only valid for the current order of the list.
        return p_position;
    }

    @Override
    public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
        Listable m_l = (Listable) getItem(p_position);

        if (m_l instanceof ParkingParentDataVo) {
            ParkingParentDataVo m_parentData = (ParkingParentDataVo) m_l;
            View m_v = p_convertView;
            TextView m_text = null;

            // The tag is always the data object bound last, so this instanceof check also confirms
            // that the recycled view was inflated from the header layout.
            if (m_v != null && m_v.getTag() instanceof ParkingParentDataVo) {
                // Layout stays
            } else {
                m_v = m_layoutInflater.inflate(R.layout.parking_list_parent_layout, p_parent, false);
            }

            m_text = (TextView) m_v.findViewById(R.id.plp_tvMain);
            m_text.setText(m_parentData.getHeaderTitle());
            // Storing the item as the tag marks this view as a plain header row for the next
            // recycling check.
            m_v.setTag(m_parentData);

            if (m_v != null) {
                return m_v;
            }
        } else if (m_l instanceof ParkingDataVo) {
            ParkingDataVo m_data = (ParkingDataVo) m_l;
            View m_v = p_convertView;
            ImageView m_ivcategoryItem = null;
            TextView m_text = null;
            TextView m_tvfrie = null;

            if (m_v != null && m_v.getTag() instanceof ParkingDataVo) {
                // Layout stays
            } else {
                m_v = m_layoutInflater.inflate(R.layout.parkinglistingrow, p_parent, false);
            }

            m_ivcategoryItem = (ImageView) m_v.findViewById(R.id.clr_ivimage);
            m_text = (TextView) m_v.findViewById(R.id.clr_tvname);
            m_tvfrie = (TextView) m_v.findViewById(R.id.clr_tvfrie);

            // The category icon is set first and may be replaced below by the generic parking icon
            // when slot data is missing.
            m_ivcategoryItem.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, m_data.getCatID()));

            // isName separates named parking entries from entries shown by city only. The else
            // branch shows the dictionary's city with a generic icon and empties the slot text,
            // and it reads the dictionary without a null check, so such entries need one.
            if (m_data.isName()) {
                m_text.setText(m_data.getName());

                if (m_data.getDictionary() != null && m_data.getDictionary().getFreeSlots() != null) {
                    m_tvfrie.setVisibility(View.VISIBLE);

                    // Zero is matched on the string value. "0" yields red no-free-places text with
                    // (0); for example "7" yields green free-places text with (7).
                    if (m_data.getDictionary().getFreeSlots().equalsIgnoreCase("0")) {
                        m_tvfrie.setTextColor(this.m_context.getResources().getColor(R.color.red));
                        m_tvfrie.setText(this.m_context.getString(R.string.NoFreePlaces) + " (0)");
                    } else {
                        m_tvfrie.setTextColor(this.m_context.getResources().getColor(R.color.green));
                        m_tvfrie.setText(this.m_context.getString(R.string.FreePlaces) + " (" + m_data.getDictionary().getFreeSlots() + ")");
                    }
                } else {
                    m_ivcategoryItem.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, CommonUtils.PARKING_DRAWABLE_ID));
                    m_tvfrie.setVisibility(View.GONE);
                }

                m_v.setTag(m_data);
            } else {
                m_ivcategoryItem.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, CommonUtils.PARKING_DRAWABLE_ID));
                m_text.setText(m_data.getDictionary().getCity());
                m_tvfrie.setText("");
                m_v.setTag(m_data);
            }

            if (m_v != null) {
                return m_v;
            }
        } else if (m_l instanceof ParkingSectionParkingParentDataVo) {
            ParkingSectionParkingParentDataVo m_parkingparentData = (ParkingSectionParkingParentDataVo) m_l;
            View m_v = p_convertView;
            TextView m_text = null;

            if (m_v != null && m_v.getTag() instanceof ParkingSectionParkingParentDataVo) {
                // Layout stays
            } else {
                // This header uses its own layout but the same plp_tvMain text view id as the
                // plain header, so the binding code is the same.
                m_v = m_layoutInflater.inflate(R.layout.parking_list_parking_parent_layout, p_parent, false);
            }

            m_text = (TextView) m_v.findViewById(R.id.plp_tvMain);
            m_text.setText(m_parkingparentData.getHeaderTitle());
            m_v.setTag(m_parkingparentData);

            if (m_v != null) {
                return m_v;
            }
        } else if (m_l instanceof ParkingSectionFavoritenParentDataVo) {
            ParkingSectionFavoritenParentDataVo m_parkingparentData = (ParkingSectionFavoritenParentDataVo) m_l;
            View m_v = p_convertView;
            TextView m_text = null;

            if (m_v != null && m_v.getTag() instanceof ParkingSectionFavoritenParentDataVo) {
                // Layout stays
            } else {
                // The favorites section header is bound like the other headers, with its own
                // layout and its own tag type, so the three header kinds never reuse each other's
                // views.
                m_v = m_layoutInflater.inflate(R.layout.parking_list_favoriten_parent_layout, p_parent, false);
            }

            m_text = (TextView) m_v.findViewById(R.id.plp_tvMain);
            m_text.setText(m_parkingparentData.getHeaderTitle());
            m_v.setTag(m_parkingparentData);

            if (m_v != null) {
                return m_v;
            }
        } else if (m_l instanceof FavoritenDataVo) {
            FavoritenDataVo m_data = (FavoritenDataVo) m_l;
            View m_v = p_convertView;
            ImageView m_ivcategoryItem = null;
            ImageView m_cbSelectContact1 = null;
            TextView m_text = null;
            TextView m_tvfrie = null;

            if (m_v != null && m_v.getTag() instanceof FavoritenDataVo) {
                // Layout stays
            } else {
                m_v = m_layoutInflater.inflate(R.layout.favorites_row, p_parent, false);
            }

            m_ivcategoryItem = (ImageView) m_v.findViewById(R.id.clr_ivimage);
            // This view is cast to ImageView despite its name, and only its visibility is changed
            // below.
            m_cbSelectContact1 = (ImageView) m_v.findViewById(R.id.cl_cbSelectContact1);
            m_text = (TextView) m_v.findViewById(R.id.clr_tvname);
            m_tvfrie = (TextView) m_v.findViewById(R.id.clr_tvfrie);


            m_ivcategoryItem.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, m_data.getCatID()));
            // Writes the category id to the log each time a favorite row is bound, including on
            // every scroll redraw.
            CustomLogHandler.printInfolog("Category Id","Category Id -->" + m_data.getCatID());

            // Favorite entries get their name, slot label, icon and the select indicator made
            // visible. Other entries are shown as a padded, name-only row with the slot label and
            // the indicator hidden.
            if (m_data.isFavorite()) {
                m_text.setText(m_data.getName());

                if (m_data.getDictionary() != null && m_data.getDictionary().getFreeSlots() != null) {
                    m_tvfrie.setVisibility(View.VISIBLE);

                    if (m_data.getDictionary().getFreeSlots().equalsIgnoreCase("0")) {
                        m_tvfrie.setTextColor(this.m_context.getResources().getColor(R.color.red));
                        m_tvfrie.setText(this.m_context.getString(R.string.NoFreePlaces) + " (0)");
                    } else {
                        m_tvfrie.setTextColor(this.m_context.getResources().getColor(R.color.green));
                        m_tvfrie.setText(this.m_context.getString(R.string.FreePlaces) + " (" + m_data.getDictionary().getFreeSlots() + ")");
                    }
                } else {
                    m_ivcategoryItem.setImageDrawable(CommonUtils.getDrawablefromIDListe(this.m_context, CommonUtils.PARKING_DRAWABLE_ID));
                    m_tvfrie.setVisibility(View.GONE);
                }

                m_ivcategoryItem.setVisibility(View.VISIBLE);
                m_text.setVisibility(View.VISIBLE);
                m_cbSelectContact1.setVisibility(View.VISIBLE);

            } else {
                // setPadding takes pixels, so this adds 20 px above and below the name, and only
                // on this branch.
                m_text.setPadding(0, 20, 0, 20);
                m_text.setText(m_data.getName());
                m_tvfrie.setVisibility(View.GONE);
                m_cbSelectContact1.setVisibility(View.GONE);
            }

            if (m_v != null) {
                return m_v;
            }
        }

        // Reached for an item that is none of the five handled types; the passed-in view is
        // returned as it is.
        return p_convertView;
    }
}
