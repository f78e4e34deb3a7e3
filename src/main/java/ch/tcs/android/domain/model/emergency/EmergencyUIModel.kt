/*
 * Text shown for an emergency call; the location text is optional and defaults to null.
 */
package ch.tcs.android.domain.model.emergency

data class EmergencyUIModel(
    val type: EmergencyType,
    val emergencyCallTitle: String,
    val emergencyPhoneNumber: String,
    val userLocationText: String? = null,
)
