/*
 * Serializable pair of description and how-to-use text, compared by identity.
 */
package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

class LocationPromptModel (
    val description : String,
    val howToUse : String
): Serializable
