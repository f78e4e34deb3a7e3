/*
 * A Runnable that, while holding the GooglePayHandler's lock, creates its dialog from the
 * handler's activity and message only when the handler is flagged as showing but not yet visible.
 * It then marks the handler visible, so a repeated run does nothing.
 */
package ch.datatrans.payment;

class TransactionStarter implements Runnable {
    final GooglePayHandler controller;

    TransactionStarter(final GooglePayHandler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        synchronized (controller) {
            if (GooglePayHandler.isShowing(controller) && !GooglePayHandler.isVisible(controller)) {
                GooglePayHandler.createDialogFor(controller, GooglePayHandler.activityOf(controller), GooglePayHandler.messageOf(controller));
                GooglePayHandler.setVisible(controller, true);
            }
        }
    }
}
