/*
 * Sealed row types for a push category list; every row keeps its PushCategory, and a subcategory
 * row also holds a BasePushCategory.
 */
package app.injection3

import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory

sealed class PushCategoryListItem(val category: PushCategory) {
    class CategoryListItem(parent: PushCategory, groupHead: Boolean) : PushCategoryListItem(parent) {
        var groupHead = groupHead
    }

    class SubCategoryListItem(parent: PushCategory, val basel: BasePushCategory) :
        PushCategoryListItem(parent)
}
