/*
 * Wraps WebViewController.releaseWebView(controller) in a Runnable, so the release can be posted
 * or queued and run later.
 */
package ch.datatrans.payment;

class ReleaseTask implements Runnable {
    final WebViewController controller;

    ReleaseTask(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        WebViewController.releaseWebView(controller);
    }
}
