/*
 * Abstract presenter typed to NewsDetailsView; subclasses supply how its data is loaded, cleared
 * and how messages are shown.
 */
package app.presentation.details

import app.mvp.BasePresenter
import app.presentation.view.NewsDetailsView

abstract class ParkingDetailsPresenter : BasePresenter<NewsDetailsView>() {
    abstract fun loadData()
    abstract fun showMessage(message: String)
    abstract fun clearData()
}
