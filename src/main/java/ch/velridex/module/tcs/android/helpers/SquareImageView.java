/*
 * An image view that is always exactly as tall as it is wide.
 */
package ch.velridex.module.tcs.android.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width the superclass measured is reused for both sides, so a view laid out 300 px
		// wide becomes 300 by 300, whatever height was asked for.
		int measureSpecValue = getMeasuredWidth();
		setMeasuredDimension(measureSpecValue, measureSpecValue);
	}
}
