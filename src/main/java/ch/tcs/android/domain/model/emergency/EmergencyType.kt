/*
 * Four emergency cases: in Switzerland or abroad, each with or without a location.
 */
package ch.tcs.android.domain.model.emergency

enum class EmergencyType {
    IN_SWITZERLAND,
    ABROAD,
    IN_SWITZERLAND_NO_LOCATION_AVAILABLE,
    ABROAD_NO_LOCATION_AVAILABLE,
}
