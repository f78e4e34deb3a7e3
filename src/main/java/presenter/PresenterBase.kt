/*
 * Declares the actions an emergency-view presenter must handle: refresh, search, module selection,
 * addition and removal, title change, start and stop.
 */
package presenter

import app.mvp.BasePresenter
import ui.emergency.EmergencyView

abstract class PresenterBase : BasePresenter<EmergencyView>() {
    abstract fun refresh()

    abstract fun onSearchChanged(query: String)
    abstract fun onModuleSelected(text: String)
    abstract fun onModuleRemoved(text: String)
    abstract fun onModuleAdded(text: String)
    abstract fun onStart()
    abstract fun onTitleChanged(title: String)
    abstract fun onStop()

}
