/*
 * Turns a Google Pay token into a payment. It shows the web callback, authorizes the controller's
 * payment with the token as GOOGLE_PAY, and stores the resulting token. It then hides the callback
 * and delivers that token with a new card method. Any exception stops the sequence where it occurs
 * and goes to onError with whatever token the controller holds at that moment.
 */
package ch.datatrans.payment;

class TokenFetchTask implements Runnable {

    @Override
    public void run() {
        try {
            GooglePayController.getWebCallback(owner).show();
            final PaymentToken resolvedToken = GooglePayController.getPaymentCallback(owner)
                    .authorize(GooglePayController.getPayment(owner), token, PaymentMethod2.GOOGLE_PAY);
            GooglePayController.setToken(owner, resolvedToken.getToken());
            GooglePayController.getWebCallback(owner).hide();
            CardMethod cardMethod = GooglePayController.newPaymentMethod(owner);
            GooglePayController.getCallback(owner).deliver(
                    GooglePayController.getToken(owner), cardMethod);
        } catch (final Exception ex) {
            GooglePayController.getCallback(owner).onError(
                    ex, GooglePayController.getToken(owner));
        }
    }

    TokenFetchTask(GooglePayController owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    final GooglePayController owner;
    final String token;
}
