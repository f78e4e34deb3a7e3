/*
 * A WebView set up for HTML5 pages. Both constructors call setUp, which turns on JavaScript, DOM
 * storage and plugins, uses the default cache mode, and builds a FrameLayout holder around a view
 * inflated from Layouts.custom_screen. getLayout hands that holder to callers. The window attach
 * and detach callbacks keep attachedToWindow matching whether the view currently sits in a window.
 */
package ch.tcs.android.newsmodule.presentation.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.resources8.Layouts;


public class HTML5WebView extends WebView {

    /**
     * Static, so one params object fills both dimensions of the parent and is shared by every
     * instance's inflated view.
     */
    static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private FrameLayout customScreenView;
    private FrameLayout container;


    @SuppressLint("SetJavaScriptEnabled")
    private void setUp(Context context) {
        container = new FrameLayout(context);
        customScreenView = (FrameLayout) LayoutInflater.from(context).inflate(Layouts.custom_screen, null);
        container.addView(customScreenView, fullScreenParams);

        WebSettings settings = getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Starts false and becomes true only between the attach and detach callbacks. It is protected,
     * so subclasses can read it.
     */
    protected boolean attachedToWindow;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }


    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(context);
    }

    /**
     * Never null once construction ends, because both constructors run setUp.
     */
    public FrameLayout getLayout() {
        return container;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
