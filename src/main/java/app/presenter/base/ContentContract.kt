/*
 * The view is passed as SupportActions; failure and cancellation take no arguments or error
 * details.
 */
package app.presenter.base

import callbacks.SupportActions

/**
 * Presenter of the intro pages: attaching the view shows them, cancellation turns to the next
 * page, failure ends the intro.
 */
interface ContentContract {
    fun attachView(view: SupportActions)

    fun onFailure()

    fun onCancellation()
}
