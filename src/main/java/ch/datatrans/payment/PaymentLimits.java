package ch.datatrans.payment;

/** Amount limits of a payment (none are set in this app). */
public class PaymentLimits {
}
