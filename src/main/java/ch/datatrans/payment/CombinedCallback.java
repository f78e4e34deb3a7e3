package ch.datatrans.payment;

/**
 * Combines several callback interfaces
 */
interface CombinedCallback extends ResultCallback2, ErrorCallback, ResultCallback, ResultCallback3, PaymentFailureListener {
}
