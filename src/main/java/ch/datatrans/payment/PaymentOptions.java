package ch.datatrans.payment;

/** Options of the in-app wallet payments (none are set in this app). */
public class PaymentOptions {
}
