/*
 * Shows one progress dialog for many overlapping operations, with each show counted and the dialog
 * closed through a delayed hide. The first show posts showRunnable, while hide resets the count
 * and posts hideRunnable after 300 ms, and a show inside that window removes the pending hide.
 * Both runnables are package classes that read and change this helper through the static
 * accessors. show and hide do nothing once isActivityAlive reports the activity as unusable.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

final class GooglePayHandler {

    /**
     * Set by scheduleShow and cleared by scheduleHide and dismiss; the runnables read it through
     * isShowing.
     */
    private boolean showing;
    private Handler handler;
    private ProgressDialog dialog;
    /**
     * Number of shows since the last hide. A hide resets it to zero instead of counting down:
     * show, show, hide leaves zero and schedules a hide.
     */
    private int showCount;
    private Runnable hideRunnable = new ClosePendingTask(this);
    private boolean visible;
    private Runnable showRunnable = new TransactionStarter(this);
    private final Activity activity;
    private final CharSequence message;

    /**
     * An indeterminate dialog the user cannot cancel, shown as soon as it is built. It is reached
     * only through createDialogFor.
     */
    private void createDialog(Context context, CharSequence message) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    private boolean isActivityAlive() {
        boolean destroyed = activity.isDestroyed();
        // The flag chooses the test: when it is set, a finishing or reconfiguring activity counts
        // as not alive; otherwise only a destroyed activity does.
        if (PaymentMethod2.flag != 0) {
            return !(activity.isChangingConfigurations() || activity.isFinishing());
        } else {
            return !destroyed;
        }
    }

    private synchronized void scheduleHide() {
        // A hide with no shows outstanding is ignored, so extra hides cannot schedule a second
        // close.
        if (showCount > 0) {
            showCount = 0;
            showing = false;
            // The 300 ms delay gives a following show time to cancel the close, so a hide quickly
            // followed by a show does not close the dialog.
            handler.postDelayed(hideRunnable, 300L);
        }
    }

    private synchronized void scheduleShow() {
        // Any pending close is removed first, so a show always wins over an earlier hide.
        handler.removeCallbacks(hideRunnable);
        // Only the first show of a burst posts showRunnable; later shows only raise the count.
        if (showCount == 0) {
            showing = true;
            handler.post(showRunnable);
        }
        ++showCount;
    }

    synchronized void dismiss() {
        // Closes the dialog at once, with no count or delay, and does nothing if no dialog was
        // ever created.
        if (dialog != null) {
            showing = false;
            dialog.dismiss();
        }
    }

    GooglePayHandler(Activity activity, CharSequence message) {
        this.message = message;
        this.activity = activity;
        this.handler = new Handler();
    }

    void show() {
        if (isActivityAlive()) {
            scheduleShow();
        }
    }

    void hide() {
        if (isActivityAlive()) {
            scheduleHide();
        }
    }

    // Static accessors for the runnables of this package.
    static void createDialogFor(GooglePayHandler helper, Context context, CharSequence message) {
        helper.createDialog(context, message);
    }

    static boolean isVisible(GooglePayHandler helper) {
        return helper.visible;
    }

    static boolean setVisible(GooglePayHandler helper, boolean visible) {
        helper.visible = visible;
        return visible;
    }

    static boolean isShowing(GooglePayHandler helper) {
        return helper.showing;
    }

    static Activity activityOf(GooglePayHandler helper) {
        return helper.activity;
    }

    static CharSequence messageOf(GooglePayHandler helper) {
        return helper.message;
    }
}
