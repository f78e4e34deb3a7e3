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

    abstract fun onNavigationItemSelected(screen: Int)

    /**
     * The bundle may be null, for example on first creation, so implementations must handle the
     * null case.
     */
    abstract fun restoreState(bunde: Bundle?)

    abstract fun onDrawerVisibilityChanged(isVisible: Boolean)

    abstract fun onDestroyed()

    abstract fun onEmergencyClicked()

    abstract fun openPermissions()

    abstract fun onResume()

    abstract fun onModuleShown(position: Int)

    abstract fun loadData()

    abstract fun onLanguageSelected(language: String)

    abstract fun openAppInfo()

    abstract fun onSettingsClicked()

    abstract fun onExpandedChanged(expanded: Boolean)

    abstract fun onPreviewLoaded()

    abstract fun onServerSelected(useTestServer: Boolean)

    /**
     * resultCode and requestCode are passed through as given; this contract sets no range for them.
     */
    abstract fun onActivityResult(resultCode: Int, requestCode: Int)

    abstract fun openLink(uri: Uri)

    /**
     * Takes the TCSModule itself, not an index, to identify which module was clicked.
     */
    abstract fun onModuleClicked(module: TCSModule)

    abstract fun onProfileClicked()

    abstract fun onModuleSettingsClicked(module: TCSModule)

    abstract fun clearCache()
}
