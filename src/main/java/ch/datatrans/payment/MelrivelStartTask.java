/*
 * Starts an SDK payment session for one transaction on a PaymentController2. run() shows the
 * progress indicator and refuses to start while the controller is already processing. Otherwise it
 * marks the controller as processing with no result pending and asks the client for a string pair
 * built from the transaction id and the settings' custom parameters. The first string becomes the
 * controller's last token, and the second starts the SDK session, with the controller as listener.
 * Any exception from the query or the start clears the flag, hides progress and reports the
 * failure.
 */
package ch.datatrans.payment;

class MelrivelStartTask implements Runnable {

    /**
     * Message of the IllegalStateException thrown when a start is attempted while the controller
     * is still processing.
     */
    private static final String STATE_ERROR_MESSAGE;

    final PaymentController2 controller;
    final String transactionId;

    // XOR-decodes the string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int next = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = next % 5;
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 8 : 30 : 84 : 60 : 35));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = next;
            } while (length > index);
        }
        STATE_ERROR_MESSAGE = new String(chars).intern();
    }

    MelrivelStartTask(PaymentController2 controller, String transactionId) {
        this.controller = controller;
        this.transactionId = transactionId;
    }

    @Override
    public void run() {
        PaymentController2.getProgress(controller)
                .show();

        if (PaymentController2.isProcessing(controller)) {
            // The throw comes before any controller state changes, so the session already running
            // keeps its transaction id and token.
            throw new IllegalStateException(STATE_ERROR_MESSAGE);
        }

        PaymentController2.setProcessing(controller, true);
        PaymentController2.setResultPending(controller, false);
        PaymentController2.setTransactionId(controller, transactionId);
        
        try {
            StringPair pair = PaymentController2.getClient(controller)
                    .queryStrings(transactionId, PaymentController2.getSettings(controller).getCustomParams());
            // Stored before the start call, so if startFromWeb fails the failure path reports this
            // new token; if queryStrings itself fails, the token stored by an earlier run is
            // reported instead.
            PaymentController2.setLastToken(controller, pair.getFirst());
            ch.melrivel.payment.sdk.PaymentFragment sdkSession = PaymentController2.getSdkSession(controller);
            sdkSession.startFromWeb(pair.getSecond(), controller, PaymentController2.getActivity(controller));
        } catch (Exception e) {
            PaymentController2.setProcessing(controller, false);
            PaymentController2.getProgress(controller)
                    .hide();
            PaymentController2.getCallback(controller)
                    .onFailure(e, PaymentController2.getLastToken(controller));
        }
    }
}
