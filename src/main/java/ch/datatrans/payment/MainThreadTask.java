/*
 * Moves the web view load onto the Android main thread: execute() posts a WebViewLoadTask, which
 * is given this task and so its four fields. execute() returns at once, and the load runs later.
 */
package ch.datatrans.payment;

import android.os.Handler;
import android.os.Looper;

class MainThreadTask extends SafeRunnable {
    final WebViewController controller;
    final String label;
    final int retries;
    final SignedRequest request;

    MainThreadTask(WebViewController controller, String label, int retries, SignedRequest request) {
        this.controller = controller;
        this.label = label;
        this.retries = retries;
        this.request = request;
    }

    @Override
    public void execute() {
        new Handler(Looper.getMainLooper())
                .post(new WebViewLoadTask(this));
    }
}
