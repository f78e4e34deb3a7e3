package app.presenters

import ch.tcs.android.tcsframework.presentation.TCSModule
import contract.ISettingsActivity

/**
 * Presenter of the settings screen's module lists: the screen hands each row gesture and tab
 * change to it; the view is held from setView to clearView.
 */
abstract class ModulePresenter {

    private var attachedView: ISettingsActivity? = null

    protected val view: ISettingsActivity?
        get() = attachedView

    open fun setView(view: ISettingsActivity) {
        attachedView = view
    }

    open fun clearView() {
        attachedView = null
    }

    abstract fun showModule(tcsModule: TCSModule)

    abstract fun hideModule(tcsModule: TCSModule)

    abstract fun attachModule(tcsModule: TCSModule)

    abstract fun detachModule(tcsModule: TCSModule)

    abstract fun replaceModule(tcsModule: TCSModule)

    abstract fun onTabSelected(tabIndex: Int)

    abstract fun onBackPressed()

    abstract fun refreshContent()

    abstract fun onViewDestroyed()

    abstract fun openAppSettings()
}
