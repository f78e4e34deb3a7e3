/*
 * Presenter base that keeps its Activity and builds alert dialog controllers bound to it.
 */
package app.features


import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import android.app.Activity
import app.ui.dialogs.AlertDialogController
import app.utils.BaseHandlerHelper

open class BasePresenter(activity: Activity) : ActivityHolder(activity) {
    /**
     * Own copy of the activity, assigned in init and used by createHandler.
     */
    private val activity: Activity
    /**
     * Each call creates a new controller; none is cached.
     */
    fun createHandler(handlerUtils: BaseHandlerHelper): AlertDialogController {
        return AlertDialogController(activity, handlerUtils)
    }

    init {
        this.activity = activity
    }
}
