/*
 * Receives module selection changes with their selected flag, and edit-mode toggles.
 */
package app.view

import ch.tcs.android.domain.model.TCSModuleItem

interface TcsModuleListener {

    fun onModuleSelected(moduleItem: TCSModuleItem, isSelected: Boolean)

    fun setEditMode(editMode: Boolean)
}
