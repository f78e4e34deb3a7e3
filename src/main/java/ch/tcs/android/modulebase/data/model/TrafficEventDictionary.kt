/*
 * Holds one traffic event's text, time range, location and status as nullable values, and can be
 * written with Java serialization.
 */
package ch.tcs.android.modulebase.data.model

import java.io.Serializable
import java.util.Date

/**
 * Only city is a var, so changing it also changes equals and hashCode.
 */
data class TrafficEventDictionary(
        val lastUpdated: String?,
        val description: String?,
        val timeStart: Date?,
        val timeStop: Date?,
        val roadNo: String?,
        val webCamUrl: String?,
        val address: String?,
        val zipCode: String?,
        var city: String?,
        val freeSlots: String?,
        val trend: String?,
        val state: String?
) : Serializable
