/*
 * Gson-mapped sets of notification keys; duplicates collapse, and entries can be added in place.
 */
package ch.tcs.android.parking2020.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson then leaves a missing
 * key as an empty set.
 */
data class ScheduledNotifications(
    @SerializedName("endTime")
    val endTime: MutableSet<String> = mutableSetOf(),
    @SerializedName("reminders")
    val reminders: MutableSet<String> = mutableSetOf()
)
