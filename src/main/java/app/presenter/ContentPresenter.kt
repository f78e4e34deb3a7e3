/*
 * Confirms to a view as soon as it attaches, then forwards failure and cancellation to it, and
 * does nothing when getView() returns null.
 */
package app.presenter

import app.mvp.BasePresenter
import app.presenter.base.ContentContract
import callbacks.SupportActions

class ContentPresenter : BasePresenter<SupportActions>(), ContentContract {

    override fun attachView(view: SupportActions) {
        // The view is stored first, so getView() already returns it while onConfirmed runs.
        setView(view)
        view.onConfirmed()
    }

    override fun onFailure() {
        getView()?.onFailed()
    }

    override fun onCancellation() {
        getView()?.onCancelled()
    }
}
