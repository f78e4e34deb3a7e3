/*
 * Holds the text and flags for one ParkingDetailsModel entry: a nullable title and address, plus
 * eight booleans that say which actions and options apply.
 */
package ch.tcs.android.parking2020.domain.model

/**
 * This is not a data class, so equality is by reference; the two dontShow flags are negative, so
 * true hides the option.
 */
class ParkingDetailsDescriptionModel(val title: String?,
                                     val address: String?,
                                     val isExtendable: Boolean,
                                     val isStoppable: Boolean,
                                     val isUnlimited: Boolean,
                                     val isOffstreet:Boolean,
                                     val offersDailyTicket: Boolean,
                                     val dontShowParkingOptions: Boolean,
                                     val dontShowCheckInButton: Boolean,
                                     val isParcandi: Boolean
) : ParkingDetailsModel()
