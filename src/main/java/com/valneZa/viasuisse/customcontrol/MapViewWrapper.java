/*
 * Tracks whether a finger is currently down on the wrapped map: ACTION_DOWN sets m_isMapTouched,
 * ACTION_UP clears it, and every event still passes on to normal FrameLayout dispatch.
 */
package com.valneZa.viasuisse.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapViewWrapper extends FrameLayout {

	public boolean m_isMapTouched = false;

	public MapViewWrapper(Context p_context, AttributeSet p_attrs) {
		super(p_context, p_attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			m_isMapTouched = true;
			break;
		case MotionEvent.ACTION_UP:
			m_isMapTouched = false;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
