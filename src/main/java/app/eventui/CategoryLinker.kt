/*
 * Sets the parentId of each listed category's direct children to that category's id; deeper levels
 * are not visited.
 */
package app.eventui

import ch.tcs.android.tcsevents.data.network.response.Category

class CategoryLinker {
    fun linkParentIds(list: List<Category>) {
        for (parent in list) {
            parent.children?.forEach { child ->
                child.parentId = parent.id
            }
        }
    }
}
