/*
 * Runs payment requests through the API client and reports each result to the payment callback,
 * with the progress dialog shown around every network call. startPayment builds a TokenRequest,
 * whose environment and extras come from the options, and reports a token. execute and submit send
 * a ChargeRequest and report either a finished payment or a token. Each failure hides the progress
 * dialog and goes to onError. The static block builds three labels used as environment names.
 */
package ch.datatrans.payment;

import android.content.Context;

import app.devicedata.DeviceReporter;

class ResultNotifier {
    private final PaymentCallback listener;
    private final GooglePayHandler progressHelper;
    private final GooglePayListener apiClient;
    /**
     * Not final, but assigned only in the constructor in the shown code.
     */
    private PaymentOptions2 config;

    private static final String[] labels;

    private TokenRequest buildRequest(Context context, CardMethod cardMethod, String requestId, Payment payment, String returnUrl) {
        // The flag is read once, so every branch below sees the same value.
        boolean flagged = PaymentMethod2.flag != 0;
        TokenRequest tokenRequest = new TokenRequest(requestId, payment, cardMethod);
        String environment;
        // Choice of environment: without sandbox, test mode gives labels[1] and otherwise
        // labels[0]. With sandbox and the flag zero, the result is labels[2]; with the flag set,
        // sandbox uses the same test-mode choice as without sandbox. For example, sandbox and test
        // mode with the flag zero give labels[2].
        if (config.isSandbox()) {
            environment = labels[2];
            if (flagged) {
                if (config.isTestMode()) {
                    environment = labels[1];
                } else {
                    environment = labels[0];
                }
            }
        } else if (config.isTestMode()) {
            environment = labels[1];
        } else {
            environment = labels[0];
        }

        tokenRequest.setEnvironment(environment);
        tokenRequest.setCustomParams(config.getCustomParams());
        tokenRequest.setReturnUrl(returnUrl);
        // PayPal requests take their session id from the shared DeviceReporter, and the same
        // session is first passed on with the context through PaymentController3.runOnMainThread.
        if (cardMethod.getPaymentMethod() == PaymentMethod2.PAYPAL) {
            String session = DeviceReporter.getInstance().getSession();
            PaymentController3.runOnMainThread(context, session);
            tokenRequest.setSessionId(session);
            // With the flag zero, PayPal requests return here and skip the EASYPAY step.
            if (!flagged) {
                return tokenRequest;
            }
        }

        if (cardMethod.getPaymentMethod() == PaymentMethod2.EASYPAY) {
            tokenRequest.setFailUrl(config.getFailUrl());
        }

        return tokenRequest;
    }

    void startPayment(Context context, CardMethod cardMethod, String requestId, Payment payment, String returnUrl) {
        try {
            // The dialog is shown before the request is built, so a failure while building still
            // reaches the catch, which hides it.
            progressHelper.show();
            TokenRequest tokenRequest = this.buildRequest(context, cardMethod, requestId, payment, returnUrl);
            LoadResponse loadResponse = this.apiClient.loadResource(tokenRequest);
            progressHelper.hide();
            // An exception thrown by onTokenReceived also lands in the catch: hide runs a second
            // time, which does nothing once the count is zero, and onError is called.
            listener.onTokenReceived(loadResponse.getReference());
        } catch (Exception e) {
            progressHelper.hide();
            // The caller's request id is reported with the error.
            listener.onError(e, requestId);
        }
    }

    void execute(ChargeRequest request) {
        try {
            // Custom parameters from the options are attached before sending, on every charge
            // request.
            request.setExtras(this.config.getCustomParams());
            progressHelper.show();
            LoadResponse loadResponse = apiClient.loadResource(request);
            progressHelper.hide();
            String token = loadResponse.getToken();
            // A returned token means the payment finished, and onFinished gets the reference and
            // the token. With the flag zero the method stops there; with it set, onTokenReceived
            // follows as well.
            if (token != null) {
                listener.onFinished(loadResponse.getReference(), loadResponse.getToken());
                if (PaymentMethod2.flag == 0) {
                    return;
                }
            }
            listener.onTokenReceived(loadResponse.getReference());
        } catch (Exception e) {
            progressHelper.hide();
            // Here the error is tagged with the request's name, not an id passed by the caller.
            listener.onError(e, request.getName());
        }

    }

    void submit(String requestId, Payment payment) {
        // The charge is built from the payment's merchant and transaction ids and the options'
        // test mode, and is then sent through execute, so it shows the same progress and error
        // handling.
        ChargeRequest request = new ChargeRequest(requestId, payment.getMerchantId(), payment.getTransactionId(), this.config.isTestMode());
        this.execute(request);
    }

    ResultNotifier(GooglePayListener apiClient, GooglePayHandler progressHelper, PaymentOptions2 config, PaymentCallback listener) {
        this.apiClient = apiClient;
        this.progressHelper = progressHelper;
        this.config = config;
        this.listener = listener;
    }

    static {
        // Fills three labels in order: stage -1 stores slot 0 and moves to stage 0, stage 0 stores
        // slot 1 and moves to stage 1, and stage 1 stores slot 2 and stops. Each character is
        // XORed with one of five key characters picked by its position modulo five, one per pass.
        String[] values = new String[3];
        String key = "";
        int stage = -1;
        int decodeIndex = 0;

        outer:
        while (true) {
            char[] decodedChars = key.toCharArray();
            int arrLength = decodedChars.length;
            int i = 0;
            boolean shouldDecode = arrLength <= 1;

            while (true) {
                if (shouldDecode) {
                    int position = i;

                    while (true) {
                        char charAt = decodedChars[i];
                        char name;
                        switch (position % 5) {
                            case 0:
                                name = '=';
                                break;
                            case 1:
                                name = '>';
                                break;
                            case 2:
                                name = 'J';
                                break;
                            case 3:
                                name = 'y';
                                break;
                            default:
                                name = '\u0019';
                                break;
                        }

                        decodedChars[i] = (char) (charAt ^ name);
                        ++position;

                        if (arrLength != 0) {
                            break;
                        }

                        i = arrLength;
                    }

                    i = position;
                    shouldDecode = false;
                    continue;
                }

                // Reached once every character of the current string has been transformed.
                if (arrLength <= i) {
                    String field = new String(decodedChars).intern();
                    if (stage != 0) {
                        if (stage == 1) {
                            values[decodeIndex] = field;
                            break outer;
                        }
                        values[decodeIndex] = field;
                        key = "";
                        stage = 0;
                        decodeIndex = 1;
                    } else {
                        values[decodeIndex] = field;
                        key = "";
                        decodeIndex = 2;
                        stage = 1;
                    }
                    // Leaves the middle loop so the outer loop reads the next source string.
                    break;
                }

                shouldDecode = true;
            }
        }

        labels = values;
    }


}
