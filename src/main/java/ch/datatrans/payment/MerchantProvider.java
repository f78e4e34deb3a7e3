/*
 * Implemented by the app; getId returns the customer reference.
 */
package ch.datatrans.payment;

/** The merchant's customer reference an invoice method is billed to. */
public interface MerchantProvider {
    String getId();
}
