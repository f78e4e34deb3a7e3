/*
 * Identifies which preference a ToggleItem switches in TrafficViewModel.
 */
package app.traffic6

enum class ToggleType {
    ACTIVATE_MESSAGES,
    AUTO_REPEAT
}
