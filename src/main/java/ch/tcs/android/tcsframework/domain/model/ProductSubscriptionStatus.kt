/*
 * Names the three states a product subscription can take.
 */
package ch.tcs.android.tcsframework.domain.model

enum class ProductSubscriptionStatus {
    Active,
    Inactive,
    Cancelled
}
