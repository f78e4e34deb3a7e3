/*
 * FrameLayout wrapper that watches touch events on the way down to its children. It reports touch
 * start and end to a listener, and reports a map update only when a move happened in between.
 * Every event is still passed on unchanged.
 */
package com.valneZa.viasuisse.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The traffic map's root view: tells its listener when the user starts and ends touching the
 * map, and when a drag has moved the map.
 */
public class TouchableWrapper extends FrameLayout {

	public interface UpdateMapAfterUserInteraction {
		void onUserInteractionStarted();

		void onUserInteractionFinished();

		void onUpdateMapAfterUserInteraction();
	}

	private UpdateMapAfterUserInteraction m_listener;
	/**
	 * Reset on each down event, so only the current gesture counts.
	 */
	private boolean m_moved;

	public TouchableWrapper(Context p_context) {
		super(p_context);
	}

	public TouchableWrapper(Context p_context, AttributeSet p_attrs) {
		super(p_context, p_attrs);
	}

	public void setUpdateMapAfterUserInteraction(UpdateMapAfterUserInteraction p_listener) {
		m_listener = p_listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent p_event) {
		// With no listener set, nothing is tracked and events pass straight through.
		if (m_listener != null) {
			// getAction() is compared whole; codes other than these four fall to default and are
			// ignored.
			switch (p_event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				m_moved = false;
				m_listener.onUserInteractionStarted();
				break;
			case MotionEvent.ACTION_MOVE:
				m_moved = true;
				break;
			case MotionEvent.ACTION_UP:
			// A cancelled gesture ends the interaction just like a lift.
			case MotionEvent.ACTION_CANCEL:
				m_listener.onUserInteractionFinished();
				// A plain tap gives only the finished callback; a drag also asks for the update.
				if (m_moved) m_listener.onUpdateMapAfterUserInteraction();
				break;
			default:
				break;
			}
		}
		// Always dispatched, so the map still gets every touch.
		return super.dispatchTouchEvent(p_event);
	}
}
