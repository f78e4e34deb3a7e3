/*
 * Wraps each notification method of DisplayNotifications so that the parent implementation runs on
 * the Android UI thread, which lets callers on any thread show alerts, toasts and popups.
 * getInstance_ builds one shared instance lazily from the application context. It then runs init_
 * to copy that context into rootContext, and returns the same object on later calls. Each override
 * captures its arguments in a Runnable and hands it to UiThreadExecutor.runTask with an empty id
 * and no delay.
 */
package com.bratatix.sdk.utils.helpers;

import android.app.Activity;
import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.UiThreadExecutor;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DisplayNotifications_
    extends DisplayNotifications
{

    private Context context_;
    private Object rootFragment_;
    // The single shared instance. It stays null until the first getInstance_ call and is only
    // assigned there.
    private static DisplayNotifications_ instance_;

    private DisplayNotifications_(Context context) {
        context_ = context;
    }

    private DisplayNotifications_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    // Creates the shared instance lazily. On later calls the context argument is ignored, because
    // the application context from the first call is kept.
    public static DisplayNotifications_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the helper is built and restores the previous
            // one afterwards, so construction happens outside any notifier the caller had active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so that the long-lived singleton holds no Activity.
            DisplayNotifications_ instance = new DisplayNotifications_(context.getApplicationContext());
            instance_ = instance;
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        rootContext = context_;
    }

    @Override
    public void usingAlert(final Context context, final String text) {
        // The arguments are final so the Runnable can capture them. The empty id and the 0L delay
        // queue the parent call on the UI thread with no named group and no wait.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingAlert(context, text);
            }

        }, 0L);
    }

    @Override
    public void usingToast(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingToast(text);
            }

        }, 0L);
    }

    @Override
    public void usingAlert(final Context context, final String title, final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingAlert(context, title, text);
            }

        }, 0L);
    }

    @Override
    public void usingToast(final Context context, final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingToast(context, text);
            }

        }, 0L);
    }

    @Override
    public void usingAlert(final Context context, final String title, final String text, final String buttonTitle, final String url) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingAlert(context, title, text, buttonTitle, url);
            }

        }, 0L);
    }

    @Override
    public void usingPopup(final Activity activity, final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DisplayNotifications_.super.usingPopup(activity, text);
            }

        }, 0L);
    }

}
