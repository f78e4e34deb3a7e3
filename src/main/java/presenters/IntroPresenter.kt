package presenters

import callbacks.SupportActions

/**
 * Drives the intro pages: attaching the view shows the pages, next turns to the following page,
 * done closes the intro.
 */
class IntroPresenter {
    private var view: SupportActions? = null

    fun attachView(view: SupportActions) {
        this.view = view
        view.onConfirmed()
    }

    fun onNext() {
        view?.onCancelled()
    }

    fun onDone() {
        view?.onFailed()
    }
}
