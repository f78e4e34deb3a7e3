package ch.tcs.android.traffic2020.model.local

/**
 * Different Types of Filter, that we have in the Application.
 */

enum class FilterType {
    /**
     * The first three values are the time group that isTimeType checks and getActiveCategories
     * leaves out.
     */
    TIME_ALL,
    TIME_CURRENT,
    TIME_FUTURE,
    TRAFFIC_SITUATION,
    PASS,
    ROAD_CONDITIONS,
    CAR_TRANSPORT,
    ROAD_WORKS,
    WEBCAMS,
    FAVORITE_WEBCAMS,
    NO_WEBCAMS
}
