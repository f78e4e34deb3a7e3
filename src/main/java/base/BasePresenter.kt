package base

import mvp.MvpPresenter
import views.PresenterView

/**
 * Base for presenters of a PresenterView; subclasses pair onStart with onStop.
 */
abstract class BasePresenter : MvpPresenter<PresenterView>() {

    /*
    Resumes the Presenter
     */
    abstract fun onStart()

    /*
    Pauses the Presenter

    The analogous method to [onStart].
     */
    abstract fun onStop()
}
