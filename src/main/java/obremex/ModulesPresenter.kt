package obremex

import android.net.Uri
import android.os.Bundle
import ch.tcs.android.tcsframework.presentation.TCSModule
import app.mvp.BasePresenter
import app.view.ParkingView

/**
 * Presenter contract for the screen that hosts modules; subclasses drive a ParkingView.
 */
abstract class ModulesPresenter : BasePresenter<ParkingView>() {

    abstract fun setSelectedTab(position: Int)

    /**
     * The bundle may be null, for example on first creation, so implementations must handle the
     * null case.
     */
    abstract fun restoreState(bunde: Bundle?)

    abstract fun setVisible(isVisible: Boolean)

    abstract fun onDestroyed()

    abstract fun onEmergencyClicked()

    abstract fun refresh()

    abstract fun onResume()

    abstract fun showPage(pageId: Int)

    abstract fun loadData()

    abstract fun onLanguageSelected(language: String)

    abstract fun showError()

    abstract fun onSettingsClicked()

    abstract fun onExpandedChanged(expanded: Boolean)

    abstract fun onPreviewLoaded()

    abstract fun setSwipeEnabled(value: Boolean)

    /**
     * position and offset are passed through as given; this contract sets no range for them.
     */
    abstract fun scrollTo(position: Int, offset: Int)

    abstract fun openLink(uri: Uri)

    /**
     * Takes the TCSModule itself, not an index, to identify which module was clicked.
     */
    abstract fun onModuleClicked(module: TCSModule)

    abstract fun onProfileClicked()

    abstract fun onModuleSettingsClicked(module: TCSModule)

    abstract fun clearCache()
}
