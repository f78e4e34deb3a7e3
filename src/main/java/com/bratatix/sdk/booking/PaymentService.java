package com.bratatix.sdk.booking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ch.datatrans.payment.Payment;
import ch.datatrans.payment.b0_2;
import ch.datatrans.payment.i_2;
import ch.datatrans.payment.m_2;
import ch.datatrans.payment.p_2;
import ch.datatrans.payment.t_2;
import ch.datatrans.payment.w_2;
import ch.datatrans.payment.y;

import java.util.ArrayList;

/**
 * Builds and starts a Datatrans payment process from the static PaymentConfiguration values.
 */
public class PaymentService {
    /*
     * Sets up the Datatrans payment process from the payment configuration
     */
    private y setupPaymentProcess(int amount, String transactionId, Context context, Activity activity) {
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
        final ArrayList<t_2> methods = new ArrayList<>();
        // Throws NullPointerException if payment method types were never configured.
        for(w_2 paymentMethod2:PaymentConfiguration.getPaymentMethodTypes()){
            methods.add(new t_2(paymentMethod2));
        }
        // The calling activity is attached to the host before the process is built from it.
        final m_2 paymentHost = new m_2(new b0_2(), context);
        // Pass the calling activity to the payment host
        paymentHost.g(activity);
        // Create payment process
        final y process = new y(paymentHost, payment, methods);
        // Testing mode as configured
        process.h(PaymentConfiguration.isTestingEnabled());

        return process;
    }

    /*
     * Call Datatrans payment service with the given state listener
     */
    public void callPaymentService(int amount, String transactionId, Context context, Activity activity, p_2 paymentStateListener){
        // The listener is attached before i() starts the process, so no state change is missed.
        y process = setupPaymentProcess(amount, transactionId, context, activity);
        // Set payment state listener.
        process.d(paymentStateListener);
        // Start the payment process
        process.i();
    }

    /*
     * Call Datatrans payment service, logging the resulting state
     */
    public void callPaymentService(int amount, String transactionId, Context context, Activity activity){
        y process = setupPaymentProcess(amount, transactionId, context, activity);
        // Default listener: it only logs the final states; other states fall through to default
        // and are ignored.
        process.d(new p_2() {
            @Override
            public void paymentProcessStateChanged(y paymentProcess) {
                switch (paymentProcess.g()) {
                    case COMPLETED:
                        Log.i("PAYMENT_SERVICE", paymentProcess.g().toString());
                        break;
                    case CANCELED:
                        Log.w("PAYMENT_SERVICE", paymentProcess.g().toString());
                        break;
                    case ERROR:
                        // An i_2 exception is logged as a business exception; any other exception
                        // logs its message, or a fixed text when the message is null.
                        Exception e = paymentProcess.e();
                        if (e instanceof i_2) {
                            i_2 paymentException = (i_2) e;
                            paymentException.d();
                            Log.e("PAYMENT_SERVICE", "BusinessException");
                            Log.e("PAYMENT_SERVICE", e.getMessage());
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
        process.i();
    }
}
