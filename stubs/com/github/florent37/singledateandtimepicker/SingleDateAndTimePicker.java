// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker, not served):
// a date-and-time picker kept within a minimum and maximum date; it shows the chosen date as text
// and tells its listeners of each change, set by the code (automatic) or by the user (a tap moves
// the date on by a quarter of an hour).
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends TextView {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date, boolean isAuto);
    }

    private static final long STEP_MILLIS = 15 * 60 * 1000L;

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date minDate;
    private Date maxDate;
    private Date date = new Date();

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
        setOnClickListener(v -> select(new Date(date.getTime() + STEP_MILLIS), false));
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setDefaultDate(Date date) {
        select(date, true);
    }

    public Date getDate() {
        return date;
    }

    private void select(Date newDate, boolean isAuto) {
        if (minDate != null && newDate.before(minDate)) newDate = minDate;
        if (maxDate != null && newDate.after(maxDate)) newDate = maxDate;
        date = newDate;
        String displayed = show();
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date, isAuto);
        }
    }

    private String show() {
        String displayed = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
        setText(displayed);
        return displayed;
    }
}
