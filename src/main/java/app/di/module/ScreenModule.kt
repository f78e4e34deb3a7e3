/*
 * Dagger module for Fragment-level graphs. It supplies the Activity it was built with and exposes
 * the injected NewsPushPresenter wherever a PermissionLauncher is requested.
 */
package app.di.module

import android.app.Activity
import app.data2.NewsPushPresenter
import app.permissions.PermissionLauncher
import dagger.Module
import dagger.Provides

/**
 * [Module] providing general Fragment dependencies
 */
@Module
class ScreenModule(private val activity: Activity) {

    @Provides
    fun getActivity(): Activity = activity

    @Provides
    fun provideScreenPresenter(presenter: NewsPushPresenter): PermissionLauncher = presenter

}
