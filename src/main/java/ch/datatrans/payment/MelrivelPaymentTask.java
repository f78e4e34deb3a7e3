/*
 * Starts one payment with the MELRIVEL method for a PaymentController2, reading and updating that
 * controller's fields directly. It shows progress, refuses to run while another payment is
 * processing, and fetches a token and a second value from the client. The second value goes to the
 * SDK session with the controller as its callback. On failure it clears the processing flag, hides
 * progress and reports the error.
 */
package ch.datatrans.payment;

class MelrivelPaymentTask implements Runnable {
    private static final String MESSAGE;

    final PaymentController2 owner;
    final Payment payment;

    // decodes the obfuscated string constant
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = position % 5;
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 110 : 12 : 103 : 63 : 93));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        MESSAGE = new String(chars).intern();
    }

    MelrivelPaymentTask(PaymentController2 owner, Payment payment) {
        this.owner = owner;
        this.payment = payment;
    }

    @Override
    public void run() {
        owner.progress.show();
        // This check runs after progress is shown; the processing flag is set only once the check
        // passes.
        if (owner.processing) {
            throw new IllegalStateException(MESSAGE);
        }
        owner.processing = true;
        owner.resultPending = true;
        try {
            StringPair response = owner.client.cancel(
                    payment, PaymentMethod2.MELRIVEL, owner.settings);
            // lastToken changes only when the client call returns, so an exception from that call
            // is reported with whatever token an earlier run left.
            owner.lastToken = response.getFirst();
            owner.sdkSession.startFromApp(response.getSecond(), owner, owner.activity);
        } catch (Exception e) {
            owner.processing = false;
            owner.progress.hide();
            owner.callback.onError(e, owner.lastToken);
        }
    }
}
