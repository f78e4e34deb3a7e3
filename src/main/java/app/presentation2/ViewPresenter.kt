/*
 * An abstract presenter bound to PresenterView, whose subclasses must provide message, error and
 * hide-loading handling.
 */
package app.presentation2

import app.mvp.BasePresenter
import app.view.PresenterView

abstract class ViewPresenter : BasePresenter<PresenterView>() {
    abstract fun showMessage(message: String)
    abstract fun showError(message: String)
    abstract fun hideLoading()
}
