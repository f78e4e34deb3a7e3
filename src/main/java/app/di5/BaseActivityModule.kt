package app.di5

import android.app.Activity
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.EventsApi2
import app.deviceinfo.MemberCardFactory
import app.deviceinfo.ProductSubscriptionHelper
import app.contracts.CommonPreferenceManager
import dagger.Module
import dagger.Provides
import dialogs.DialogHelperImpl
import dialogs2.DialogHelper
import javax.inject.Singleton
import locale.LanguageProvider
import modules.config.ModuleConfig

/**
 * Holds one Activity and shares it, through inheritance, with the screen modules that extend this
 * class. Its bindings supply dialog help, an events helper, a member-card factory and a language
 * provider, and subclasses add their own presenters on top.
 */
@Module
@Suppress("TooManyFunctions")
open class BaseActivityModule(private val activity: Activity) {

    @Provides
    fun provideActivity(): Activity = activity

    @Provides
    fun provideDialogHelper(dialogHelperImpl: DialogHelperImpl): DialogHelper {
        return dialogHelperImpl
    }

    @Provides
    @Singleton
    fun provideDeviceInfoUtils(activity: Activity, deviceInfoUtils: DeviceInfoUtils, firebaseConfigManager: ModuleConfig): EventsApi2 {
        return EventsApi2(activity, deviceInfoUtils, firebaseConfigManager)
    }

    /**
     * Built by hand from the two injected collaborators, and rebuilt on every injection.
     */
    @Provides
    fun provideUserInfoManager(commonPreferenceManager: CommonPreferenceManager,
                               userInfoUtils: ProductSubscriptionHelper): MemberCardFactory {
        return MemberCardFactory(commonPreferenceManager, userInfoUtils)
    }

    /**
     * Built directly from the held activity rather than from the graph.
     */
    @Provides
    fun provideLoginManager() = LanguageProvider(activity)
}
