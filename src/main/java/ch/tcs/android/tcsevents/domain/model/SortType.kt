/*
 * Orders for event lists; DATE is the FilterModel default that isDefault requires.
 */
package ch.tcs.android.tcsevents.domain.model

enum class SortType {
    DATE,
    PRICE,
    DISTANCE
}
