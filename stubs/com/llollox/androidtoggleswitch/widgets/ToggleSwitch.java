/*
 * Stand-in for android-toggle-switch's ToggleSwitch (com.llollox.androidtoggleswitch), not served by a
 * registry: a row of labelled buttons of which one is checked. Only what the journey planner SDK calls:
 * the checked position and a change listener.
 */
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public class ToggleSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private OnChangeListener onChangeListener;
    private int checkedPosition = -1;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            Button button = new Button(getContext());
            button.setText(labels.get(i));
            button.setOnClickListener(v -> {
                setCheckedPosition(position);
                if (onChangeListener != null) onChangeListener.onToggleSwitchChanged(position);
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCheckedPosition(checkedPosition);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // In this stub the checked button is only marked with setSelected on a plain Button, while
        // the library's toggle draws its checked and unchecked elements in its own configurable
        // colours.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }
}
