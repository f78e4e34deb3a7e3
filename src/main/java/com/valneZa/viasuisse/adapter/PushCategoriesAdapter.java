/*
 * Shows one row per push category. Each row shows the category's name, the number of entries it
 * holds, how many of those are subscribed when any are, and a badge taken from its first entry.
 * Rows are recycled through a ViewHolder cached in the view's tag.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.utils.PushDataUtils;
import com.valneZa.viasuisse.vo.BasePushCategory;
import com.valneZa.viasuisse.vo.PushCategory;

import java.util.List;

public class PushCategoriesAdapter extends BaseAdapter {
    private List<PushCategory> pushCategories;
    private Context context;
    private LayoutInflater layoutInflater = null;


    public PushCategoriesAdapter(Context p_context, List<PushCategory> pushServiceList) {
        context = p_context;
        this.pushCategories = pushServiceList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pushCategories.size();
    }

    @Override
    public Object getItem(int p_position) {
        return pushCategories.get(p_position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int p_position, View convertView, ViewGroup p_parent) {
        View v = convertView;
        ViewHolder viewHolder;

        // Only views tagged with this adapter's ViewHolder are reused; anything else is replaced
        // by a freshly inflated row.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            v = layoutInflater.inflate(R.layout.push_listitem_layout, p_parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvPushServiceTitle = (TextView) v.findViewById(R.id.plil_tvPushTitle);
            viewHolder.tvPushImage = (TextView) v.findViewById(R.id.plil_tvPushImage);
            viewHolder.tvSelectedPushNo = (TextView) v.findViewById(R.id.plil_tvSelectedPushNo);
            viewHolder.tvTotalPushNo = (TextView) v.findViewById(R.id.plil_tvTotalPushNo);
            v.setTag(viewHolder);
        }

        PushCategory pushCategory = pushCategories.get(p_position);

        viewHolder.tvPushServiceTitle.setText(pushCategory.categoryName);
        // The total is the size of the category's entry list. It is concatenated into a string
        // because setText with a bare int would treat the number as a string resource id.
        viewHolder.tvTotalPushNo.setText(pushCategory.pushCategories.size() + "");
        // With subscriptions, for example 2 of 5, the row shows 2 next to 5 and switches the total
        // to a gray counter background. With none, the selected count is hidden and the plain
        // total background is used.
        if (pushCategory.subscribedCount > 0) {
            viewHolder.tvSelectedPushNo.setText(pushCategory.subscribedCount + "");
            viewHolder.tvSelectedPushNo.setVisibility(View.VISIBLE);
            viewHolder.tvTotalPushNo.setBackgroundResource(R.drawable.ic_push_counter_gray);
        } else {
            viewHolder.tvSelectedPushNo.setVisibility(View.GONE);
            viewHolder.tvTotalPushNo.setBackgroundResource(R.drawable.ic_push_total);
        }

        // The first entry stands in for the whole category's badge, so every category must hold at
        // least one entry or get(0) throws IndexOutOfBoundsException.
        BasePushCategory basePushCategory = pushCategory.pushCategories.get(0);
        PushDataUtils.displayPushBadge(viewHolder.tvPushImage, basePushCategory);

        return v;
    }

    public class ViewHolder {
        private TextView tvPushServiceTitle = null;
        private TextView tvPushImage = null;
        private TextView tvTotalPushNo = null;
        private TextView tvSelectedPushNo = null;
    }
}
