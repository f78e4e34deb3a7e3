/*
 * Snapshot of one ongoing parking, made mostly of display strings plus second counters and flags.
 * stoppable and refeedable default to true, and overallPrice and endTimePrefix default to null.
 */
package ch.tcs.android.parking2020.domain.model

import android.text.SpannedString

/**
 * Defaulted parameters come before cancelRemainingSeconds and isReservation, so a caller that
 * skips a default must pass these two by name.
 */
data class ParkingOngoingDetails(val startTime:   String?,
                                 val startTimePrefix:   String?,
                                 val durationTimeString:   String?,
                                 val endTime:   String?,
                                 val remainingTimeString:   String?,
                                 val provider:   String?,
                                 val remainingTimeSeconds: Int,
                                 val stoppable: Boolean = true,
                                 val refeedable: Boolean = true,
                                 val overallPrice:   SpannedString?= null,
                                 val endTimePrefix:   String? = null,
                                 val cancelRemainingSeconds: Int,
                                 val isReservation: Boolean
)
