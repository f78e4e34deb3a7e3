/*
 * Wraps a single non-null code string so it can be serialized.
 */
package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

data class CodeReturn (
    val code: String
): Serializable
