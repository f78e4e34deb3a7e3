package ch.datatrans.payment;

/** Look of the payment pages (none is set in this app). */
public class PaymentUiOptions {
}
