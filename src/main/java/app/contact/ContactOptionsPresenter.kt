/*
 * Routes presenter callbacks to device actions: attaching a view sets up its click listeners,
 * hiding loading records an analytics event, and the error and message callbacks dial the given
 * number or open the given web address.
 */
package app.contact

import app.deviceinfo.EventsApi2
import app.presentation2.ViewPresenter
import app.tracking3.AnalyticsManager
import app.view.PresenterView

class ContactOptionsPresenter(private val intentUtils: EventsApi2,
                              private val analyticsManager: AnalyticsManager) : ViewPresenter() {
    override fun setView(view: PresenterView?) {
        super.setView(view)
        view?.setupClickListeners()
    }

    override fun hideLoading() {
        analyticsManager.trackLoadingHidden()
    }

    override fun showError(phoneNumber: String) {
        intentUtils.dialPhoneNumber(phoneNumber)
    }

    override fun showMessage(webUrl: String) {
        intentUtils.openWebsite(webUrl)
    }
}
