@file:JvmName("FilterModelKt")

package ch.tcs.android.traffic2020.model.local

import ch.tcs.android.traffic2020.model.local.FilterType.*

fun List<FilterModel>?.getActiveCategories(): String? {
    // A null list gives null, while a list with no enabled non-time entry gives an empty string,
    // so callers can tell the two apart.
    this ?: return null

    // Time filters never become categories; for example enabled PASS and ROAD_WORKS plus TIME_ALL
    // give "PASS-category,ROAD_WORKS-category" joined by commas.
    return this.filter { it.isEnabled && !it.filterType.isTimeType() }
        .joinToString(separator = ",") { it.category }
}

/**
 * Retrieve if the current filtertype is timetype
 */

fun FilterType.isTimeType(): Boolean {
    return this == TIME_ALL ||
            this == TIME_CURRENT ||
            this == TIME_FUTURE
}

/**
 * Retrieve if the current filtertype is trafficType
 */

fun FilterType.isTrafficType(): Boolean {
    return this == TRAFFIC_SITUATION ||
            this == PASS ||
            this == ROAD_CONDITIONS ||
            this == CAR_TRANSPORT ||
            this == ROAD_WORKS
}

/**
 * Retrieve if the current filtertype is webcamType
 */

fun FilterType.isWebcamType(): Boolean {
    return this == WEBCAMS ||
            this == FAVORITE_WEBCAMS ||
            this == NO_WEBCAMS
}
