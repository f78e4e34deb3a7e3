/*
 * Shows a list of push schedules, one row per Schedule, with the weekday name and the interval
 * text the schedule provides. Each row keeps its two text views in a ViewHolder stored as the
 * view's tag.
 */
package com.valneZa.viasuisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import ch.tcs.android.pushmodulebase.data.models.Schedule;

import java.util.ArrayList;

public class PushSchedulesAdapter extends BaseAdapter
{
    private ArrayList<Schedule> items = null;
    private Context context;
    private LayoutInflater layoutInflater = null;

    public PushSchedulesAdapter(Context context, ArrayList<Schedule> pushSchedules)
    {
        this.context = context;
        items = pushSchedules;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Any non-null convertView is taken to be a row from this adapter, since its tag is cast
        // to ViewHolder without a type check.
        if(convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.schedule_row_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.dayOfWeek = (TextView) convertView.findViewById(R.id.srl_tv_day_of_week);
            viewHolder.allDay = (TextView) convertView.findViewById(R.id.srl_tv_all_day);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Schedule schedule = items.get(position);
        // The schedule supplies a string resource id for its weekday. Resolving it through the
        // context makes the name follow the app's current language resources.
        viewHolder.dayOfWeek.setText(context.getString(schedule.getDayOfWeekResId()));
        viewHolder.allDay.setText(schedule.getScheduleDisplayingInterval());

        return convertView;
    }

    public class ViewHolder
    {
        private TextView dayOfWeek = null;
        private TextView allDay = null;
    }
}
