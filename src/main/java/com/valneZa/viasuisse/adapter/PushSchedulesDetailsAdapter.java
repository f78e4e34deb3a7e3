/*
 * Lists schedule detail entries, one row per ScheduleDetails, showing the entry's name and its
 * hour turned into time text by ScheduleUtils.getTimeFormatted. Row views are reused through a
 * ViewHolder kept in the tag. The context is used only to obtain the inflater and is not stored.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.utils.ScheduleUtils;
import com.valneZa.viasuisse.vo.ScheduleDetails;

import java.util.ArrayList;

public class PushSchedulesDetailsAdapter extends BaseAdapter {
    private ArrayList<ScheduleDetails> items = null;
    private LayoutInflater layoutInflater = null;

    public PushSchedulesDetailsAdapter(Context context, ArrayList<ScheduleDetails> pushSchedules) {
        items = pushSchedules;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null recycled row is assumed to come from this adapter, because its tag is cast to
        // ViewHolder unchecked.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.schedule_details_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.value = (TextView) convertView.findViewById(R.id.sdr_tv_value);
            viewHolder.name = (TextView) convertView.findViewById(R.id.sdr_tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ScheduleDetails schedule = items.get(position);
        // The hour is passed through ScheduleUtils rather than shown raw, so that helper decides
        // the displayed time format.
        viewHolder.value.setText(ScheduleUtils.getTimeFormatted(schedule.hour));
        viewHolder.name.setText(schedule.name);

        return convertView;
    }

    public class ViewHolder {
        private TextView name = null;
        private TextView value = null;
    }
}
