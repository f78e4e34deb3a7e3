/*
 * Carries a member card's holder details and subscriptions, each product and camping subscription
 * paired with its oldest record; every field may be null.
 */
package ch.tcs.android.domain.model.membercard

import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import java.io.Serializable

/**
 * Implements Serializable, so it can be put in an Intent extra or Bundle.
 */
data class MemberCardInfo(
    val firstName: String?,
    val lastName: String?,
    val personalReference: String?,
    val sectionName: String?,
    val productSubscribe: ProductSubscribe?,
    val productSubscribeOldest: ProductSubscribe?,
    val campingProduct: ProductSubscribe?,
    val campingOldest: ProductSubscribe?,
    val language: String?

) : Serializable
