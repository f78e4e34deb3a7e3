/*
 * A text view that, in both constructors, replaces its typeface with a bold font loaded from the
 * app's assets at the path held in the string resource font_icon.
 */
package com.pellefen.pellefen_sdk_android.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pellefen.pellefen_tcs_module_android.R;

public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyIconFont();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyIconFont();
    }

    /**
     * Creates a new Typeface from assets on every call rather than reusing one.
     */
    public void applyIconFont() {

        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                getContext().getString(R.string.font_icon)),
                Typeface.BOLD);
    }

}
