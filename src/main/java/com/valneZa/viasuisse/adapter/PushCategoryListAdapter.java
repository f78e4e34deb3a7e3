/*
 * Lists the entries of one push category, one row per BasePushCategory. Each row shows a from/to
 * path and a subscribed marker. Rows are recycled through a ViewHolder kept in the view's tag, and
 * PushDataUtils.setPushPathText fills the path texts and the connector image.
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
import com.valneZa.viasuisse.utils.PushDataUtils;
import com.valneZa.viasuisse.vo.BasePushCategory;

import java.util.ArrayList;
import java.util.List;

public class PushCategoryListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, so the adapter works on the
     * caller's list.
     */
    private List<BasePushCategory> pushCategories = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater = null;


    public PushCategoryListAdapter(Context context, List<BasePushCategory> pushServiceList) {
        this.context = context;
        this.pushCategories = pushServiceList;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pushCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return pushCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;

        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            v = layoutInflater.inflate(R.layout.push_services_citylistitem_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvFromCity = (TextView) v.findViewById(R.id.psclil_tvFromCity);
            viewHolder.tvToCity = (TextView) v.findViewById(R.id.psclil_tvToCity);
            // Kept as a plain View because only its visibility is ever changed.
            viewHolder.tvSubscribed = v.findViewById(R.id.psclil_tvSubscribed);
            viewHolder.ivCityConnector = (ImageView) v.findViewById(R.id.psclil_ivCityConnector);
            v.setTag(viewHolder);
        }

        BasePushCategory basePushCategory = pushCategories.get(position);
        // Both city text views and the connector image are passed together so the helper can fill
        // all three from a single entry.
        PushDataUtils.setPushPathText(viewHolder.tvFromCity, viewHolder.tvToCity, viewHolder.ivCityConnector, basePushCategory);
        // Visibility is set in both branches because a recycled row may still show the marker of
        // an earlier, subscribed entry.
        if (basePushCategory.isSubscribed) {
            viewHolder.tvSubscribed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSubscribed.setVisibility(View.GONE);
        }
        return v;
    }

    public class ViewHolder {
        private TextView tvFromCity = null;
        private TextView tvToCity = null;
        private View tvSubscribed = null;
        private ImageView ivCityConnector = null;
    }
}
