/*
 * Time ranges a filter can select; FUTURE is the FilterModel default.
 */
package ch.tcs.android.tcsevents.domain.model

enum class PeriodType {
    FUTURE,
    PERIOD,
    ALL
}
