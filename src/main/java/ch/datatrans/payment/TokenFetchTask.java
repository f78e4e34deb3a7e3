package ch.datatrans.payment;

class TokenFetchTask implements Runnable {

    @Override
    public void run() {
        try {
            GooglePayController.getWebCallback(owner).start();
            final PaymentToken resolvedToken = GooglePayController.getPaymentCallback(owner)
                    .resolveToken(GooglePayController.getPayment(owner), token, PaymentMethod2.GOOGLE_PAY);
            GooglePayController.setToken(owner, resolvedToken.getToken());
            GooglePayController.getWebCallback(owner).finish();
            CardMethod cardMethod = GooglePayController.getPaymentMethod(owner);
            GooglePayController.getCallback(owner).onSuccess(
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
