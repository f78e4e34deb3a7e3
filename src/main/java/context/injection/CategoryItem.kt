/*
 * Filter row wrapping a category, its mutable selection and a parent flag.
 */
package context.injection

import ch.tcs.android.tcsevents.data.network.response.Category

class CategoryItem(
    val group: Category,
    var isSelected: Boolean,
    val isParent: Boolean = false
) : FilterItem()
