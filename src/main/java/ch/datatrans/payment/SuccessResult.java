package ch.datatrans.payment;

/** The payment app was not there to pay with. */
final class SuccessResult extends Exception {
}
