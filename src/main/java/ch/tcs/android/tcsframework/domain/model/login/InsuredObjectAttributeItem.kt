/*
 * Serializable key and value pair, either of which may be null.
 */
package ch.tcs.android.tcsframework.domain.model.login

import java.io.Serializable

data class InsuredObjectAttributeItem(
        val mapKey: String?,
        val mapValue: String?
) : Serializable
