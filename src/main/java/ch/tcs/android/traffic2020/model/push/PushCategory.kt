/*
 * Serializable group of push categories under one type and name, with a count of subscribed
 * entries.
 */
package ch.tcs.android.traffic2020.model.push

import ch.tcs.android.traffic2020.enum_.PushCategoryType

import java.io.Serializable
import java.util.ArrayList

class PushCategory : Serializable {
    var type: PushCategoryType? = null
    var categoryName: String? = null
    /**
     * Stored value, not computed from pushCategories, so it changes only when assigned.
     */
    var subscribedCount: Int = 0
    var pushCategories: ArrayList<BasePushCategory>? = null
}
