/*
 * Presenter bound to MainActivity that builds a MainMenuView from that activity, making a new view
 * on every call.
 */
package settings

import app.features.BasePresenter
import ch.tcs.android.traffic2020.ui.MainActivity
import menu.MainMenuView

class MainMenuPresenter(private val activity: MainActivity) : BasePresenter(activity) {

    fun createTrafficView(): MainMenuView {
        return MainMenuView(activity)
    }
}
