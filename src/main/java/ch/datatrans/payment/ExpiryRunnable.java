/*
 * Runs when the page timer fires. A null pending URL leaves it without effect; otherwise it stops
 * the web view and reports ERROR_TIMEOUT, with no description, through the controller's own
 * load-error callback.
 */
package ch.datatrans.payment;

import android.webkit.WebViewClient;

/** Reports a page that did not finish loading in time as a time-out of the web view. */
class ExpiryRunnable implements Runnable {
    final ExpiryTimerTask task;

    ExpiryRunnable(ExpiryTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ExpiryController controller = task.controller;
        String url = ExpiryController.pendingUrlOf(controller);
        if (url != null) {
            ExpiryController.webViewOf(controller).stopLoading();
            controller.onReceivedError(ExpiryController.webViewOf(controller), WebViewClient.ERROR_TIMEOUT, null, url);
        }
    }
}
