/*
 * Lists the emergency categories; only one value is defined.
 */
package app.emergency2

enum class EmergencyCategory {
    EMERGENCY
}
