package app.presenter

import base.BasePresenter
import callbacks.SupportActions

class ContentPresenter : BasePresenter<SupportActions>() {

    /**
     * Confirms to the view right after attaching, so every attach triggers onConfirmed.
     */
    override fun attachView(view: SupportActions) {
        super.attachView(view)
        view.onConfirmed()
    }

    /**
     * A detached view is skipped silently through the null-safe call.
     */
    override fun onFailure() {
        getView()?.onFailed()
    }

    override fun onCancellation() {
        getView()?.onCancelled()
    }
}
