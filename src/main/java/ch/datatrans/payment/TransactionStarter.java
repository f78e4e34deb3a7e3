package ch.datatrans.payment;

class TransactionStarter implements Runnable {
    final GooglePayHandler controller;

    TransactionStarter(final GooglePayHandler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        synchronized (controller) {
            if (GooglePayHandler.isReady(controller) && !GooglePayHandler.isFinished(controller)) {
                GooglePayHandler.startTransaction(controller, GooglePayHandler.getGatewayClient(controller), GooglePayHandler.getPaymentListener(controller));
                GooglePayHandler.setStarted(controller, true);
            }
        }
    }
}
