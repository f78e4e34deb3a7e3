package ch.datatrans.payment;

class ClosePendingTask implements Runnable {
    final GooglePayHandler owner;

    ClosePendingTask(GooglePayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (GooglePayHandler.isPending(owner) && !GooglePayHandler.isFinished(owner)) {
                owner.close();
                GooglePayHandler.setPending(owner, false);
            }
        }
    }
}
