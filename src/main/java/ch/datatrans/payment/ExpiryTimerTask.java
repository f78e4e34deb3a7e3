/*
 * Runs on a Timer thread and, while the controller still reports a timer, posts an ExpiryRunnable
 * to the controller's handler so the expiry work runs there.
 */
package ch.datatrans.payment;

import java.util.TimerTask;

class ExpiryTimerTask extends TimerTask {

    final ExpiryController controller;

    ExpiryTimerTask(ExpiryController _controller) {
        this.controller = _controller;
    }

    @Override
    public void run() {
        synchronized(controller) {
            ExpiryController.pendingUrlOf(controller);
            if (ExpiryController.timerOf(controller) != null) {
                final ExpiryRunnable timerTask = new ExpiryRunnable(this);
                ExpiryController.handlerOf(controller).post(timerTask
                );
            }
        }
    }
}
