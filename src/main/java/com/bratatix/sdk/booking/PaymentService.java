package com.bratatix.sdk.booking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ch.datatrans.payment.Payment;
import ch.datatrans.payment.PaymentStrings;
import ch.datatrans.payment.PaymentException;
import ch.datatrans.payment.PaymentHost;
import ch.datatrans.payment.PaymentStateListener;
import ch.datatrans.payment.PaymentMethodItem;
import ch.datatrans.payment.PaymentMethod2;
import ch.datatrans.payment.PaymentProcess;

import java.util.ArrayList;

/**
 * Builds and starts a Datatrans payment process from the static PaymentConfiguration values.
 */
public class PaymentService {
    /*
     * Sets up the Datatrans payment process from the payment configuration
     */
    private PaymentProcess setupPaymentProcess(int amount, String transactionId, Context context, Activity activity) {
        // Payment credentials
        final String merchantId = PaymentConfiguration.getMerchantId();
        // These values are read at call time, so configuration changes apply to the next payment.
        final String currencyCode = PaymentConfiguration.getCurrencyCode();
        final String signature = PaymentConfiguration.getSignature();
        // Create payment object
        final Payment payment = new Payment(
                merchantId,
                transactionId,
                currencyCode,
                amount,
                signature);
        // Create payment methods
        final ArrayList<PaymentMethodItem> methods = new ArrayList<>();
        // Throws NullPointerException if payment method types were never configured.
        for(PaymentMethod2 paymentMethod2:PaymentConfiguration.getPaymentMethodTypes()){
            methods.add(new PaymentMethodItem(paymentMethod2));
        }
        // The calling activity is attached to the host before the process is built from it.
        final PaymentHost paymentHost = new PaymentHost(new PaymentStrings(), context);
        // Pass the calling activity to the payment host
        paymentHost.setActivity(activity);
        // Create payment process
        final PaymentProcess process = new PaymentProcess(paymentHost, payment, methods);
        // Testing mode as configured
        process.setAllowRetry(PaymentConfiguration.isTestingEnabled());

        return process;
    }

    /*
     * Call Datatrans payment service with the given state listener
     */
    public void callPaymentService(int amount, String transactionId, Context context, Activity activity, PaymentStateListener paymentStateListener){
        // The listener is attached before i() starts the process, so no state change is missed.
        PaymentProcess process = setupPaymentProcess(amount, transactionId, context, activity);
        // Set payment state listener.
        process.addListener(paymentStateListener);
        // Start the payment process
        process.finish();
    }

    /*
     * Call Datatrans payment service, logging the resulting state
     */
    public void callPaymentService(int amount, String transactionId, Context context, Activity activity){
        PaymentProcess process = setupPaymentProcess(amount, transactionId, context, activity);
        // Default listener: it only logs the final states; other states fall through to default
        // and are ignored.
        process.addListener(new PaymentStateListener() {
            @Override
            public void paymentProcessStateChanged(PaymentProcess paymentProcess) {
                switch (paymentProcess.getResult()) {
                    case COMPLETED:
                        Log.i("PAYMENT_SERVICE", paymentProcess.getResult().toString());
                        break;
                    case CANCELED:
                        Log.w("PAYMENT_SERVICE", paymentProcess.getResult().toString());
                        break;
                    case ERROR:
                        // A PaymentException is logged as a business exception; any other exception
                        // logs its message, or a fixed text when the message is null.
                        Exception e = paymentProcess.getError();
                        if (e instanceof PaymentException) {
                            PaymentException paymentException = (PaymentException) e;
                            paymentException.getErrorCode();
                            Log.e("PAYMENT_SERVICE", "BusinessException");
                            Log.e("PAYMENT_SERVICE", String.valueOf(e.getMessage()));
                        } else {
                            String message = e.getMessage() != null ? e.getMessage() : "Technical exception";
                            Log.e("PAYMENT_SERVICE", message);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        // Start the payment process
        process.finish();
    }
}
