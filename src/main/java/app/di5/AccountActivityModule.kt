/*
 * Binds the account screen's presenter and builds a screen launcher, on top of the shared activity
 * bindings inherited from BaseActivityModule.
 */
package app.di5

import account.AccountPresenter
import android.app.Activity
import app.launcher.ScreenLauncher
import login.UserLoginController
import app.menu.MenuPresenter
import dagger.Module
import dagger.Provides

/**
 * Module which provides the account presenter and the screen launcher.
 */
@Module
class AccountActivityModule(private val activity: Activity) : BaseActivityModule(activity) {

    /**
     * Requests for MenuPresenter receive the AccountPresenter that Dagger resolves from the graph.
     */
    @Provides
    fun providePresenter(presenter: AccountPresenter) : MenuPresenter {
        return presenter
    }

    /**
     * Unscoped, so each injection builds a new ScreenLauncher.
     */
    @Provides
    fun provideUserLoginController(userLoginController: UserLoginController): ScreenLauncher {
        return ScreenLauncher(activity, userLoginController)
    }
}
