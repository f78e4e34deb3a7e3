package app.presenters

import app.mvp.BasePresenter
import app.views.ModulesView
import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Presenter of the settings screen's module list: shows, hides, drags and re-adds modules, switches
 * between the dashboard and notifications tabs, and saves the order when the screen is left.
 */
abstract class ModulePresenter : BasePresenter<ModulesView>() {
    abstract fun showModule(tcsModule: TCSModule)
    abstract fun hideModule(tcsModule: TCSModule)
    abstract fun attachModule(tcsModule: TCSModule)
    abstract fun detachModule(tcsModule: TCSModule)
    abstract fun replaceModule(tcsModule: TCSModule)
    abstract fun onTabSelected(tabIndex: Int)
    abstract fun onBackPressed()
    abstract fun refreshContent()
    abstract fun onViewDestroyed()
}
