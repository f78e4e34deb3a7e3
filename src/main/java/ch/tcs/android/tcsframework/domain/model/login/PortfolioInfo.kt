/*
 * Pairs subscribed products with a nullable status, and Java serialization of it needs every
 * ProductSubscribe to be serializable.
 */
package ch.tcs.android.tcsframework.domain.model.login

import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import java.io.Serializable

data class PortfolioInfo(
    val productSubscriptions: List<ProductSubscribe>,
    val status: String?
) : Serializable
