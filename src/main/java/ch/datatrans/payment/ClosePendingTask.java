/*
 * Under the owner's lock, dismisses a handler marked visible but not showing, then clears its
 * visible mark.
 */
package ch.datatrans.payment;

class ClosePendingTask implements Runnable {
    final GooglePayHandler owner;

    ClosePendingTask(GooglePayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (GooglePayHandler.isVisible(owner) && !GooglePayHandler.isShowing(owner)) {
                owner.dismiss();
                GooglePayHandler.setVisible(owner, false);
            }
        }
    }
}
