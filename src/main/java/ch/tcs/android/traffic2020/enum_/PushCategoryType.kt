package ch.tcs.android.traffic2020.enum_

/**
 *  Kinds of push categories.
 */
enum class PushCategoryType {
    /**
     * One value for each category list fetched by PushService.
     */
    AUTOBAHN,
    KANTON,
    CAR_TRAIN
}
