/*
 * Holds the strings, context and activity a payment process uses, and owns the dialog the payment
 * page is shown in. setActivity and attachController must both come before attachWebView, which
 * passes the activity and the controller on to that dialog. detachWebView takes the page down
 * again.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Where a payment process shows itself: the calling activity, over which the payment page opens in
 * a full-screen dialog, and the texts of the SDK's own dialogs.
 */
public class PaymentHost {
    private final PaymentStrings strings;
    private final Context context;
    private Activity activity;
    private PaymentController controller;
    private Dialog pageDialog;

    public PaymentHost(PaymentStrings strings, Context context) {
        this.strings = strings;
        this.context = context;
    }

    /** The activity the payment pages open over; set before the process is built. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Throws when setActivity was never called, rather than returning null.
     */
    Activity getActivity() throws IllegalStateException {
        if (activity == null) {
            throw new IllegalStateException("No activity set for the payment process");
        }
        return activity;
    }

    Context getContext() {
        return context;
    }

    PaymentStrings getStrings() {
        return strings;
    }

    void attachController(PaymentController controller) {
        this.controller = controller;
    }

    void attachWebView(SecureWebView webView) {
        // The dialog gets this host, the activity and the controller, and its theme has no action
        // bar.
        pageDialog = new BackPressDialog(this, activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar, controller);
        pageDialog.setContentView(webView);
        pageDialog.show();
    }

    void detachWebView(SecureWebView webView) {
        // The web view is first taken out of its parent, because a view can have only one parent;
        // a null view, or one without a ViewGroup parent, skips this step.
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            new ViewRemover((ViewGroup) webView.getParent(), webView).run();
        }
        if (pageDialog != null) {
            pageDialog.dismiss();
            // Clearing the field makes a second detach skip the dismiss.
            pageDialog = null;
        }
    }
}
