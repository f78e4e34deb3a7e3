/*
 * Binds ContactOptionsPresenter as the ViewPresenter for its screen and inherits the shared
 * activity bindings from BaseActivityModule.
 */
package app.di5

import android.app.Activity
import app.contact.ContactOptionsPresenter
import app.presentation2.ViewPresenter
import dagger.Module
import dagger.Provides

/**
 * Module which provides the contact options presenter.
 */
@Module
class ContactOptionsModule(activity: Activity) : BaseActivityModule(activity) {

    @Provides
    fun providePresenter(presenter: ContactOptionsPresenter) : ViewPresenter {
        return presenter
    }
}
