/*
 * Supplies the app's shared helpers as provider methods. Some build a new object on each call.
 * Others take an already built implementation as a parameter and hand it back under a wider type,
 * such as UptimeProvider returned as TimeProvider. The class is open and keeps no state, so each
 * call stands alone, and whoever calls these methods decides how often each object is created.
 */
package app.di6

import android.content.Context
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.NotificationIconHelper
import app.deviceinfo.NotificationListener
import app.deviceinfo.ServerNamesProvider
import app.deviceinfo.SwipeDeleteAnimator
import app.deviceinfo.TimeProvider
import app.notifications.InAppNotificationsProvider
import app.notifications.UptimeProvider
import app.push3.PushModule
import app.threading.MainThreadDispatcher
import app.utils.BaseHandlerHelper
import app.utils.DateFormatter
import app.utils.ScreenSize
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import login.LoginLogManager
import app.contracts.DataSource
import modules.ModulesManager
import app.contracts.NotBackupPreferencesContract

open class AppModule {

  fun provideAppUtils(appUtils: UptimeProvider): TimeProvider = appUtils

  fun provideTrackingUtils(): DateFormatter = DateFormatter()

  fun provideDeviceInfo(): SwipeDeleteAnimator = SwipeDeleteAnimator()

  /**
   * A new DeviceInfoUtils is built on every call, and all eight collaborators are passed on in the
   * order they are received.
   */
  fun provideAppController(
      context: Context,
      modulesManager: ModulesManager,
      pushSubscriptionsComponentProvider: PushModule,
      tcsComponentsProvider: TCSComponentsProvider,
      tcsEnvironmentUtils: ServerNamesProvider,
      modulesStateManager: DataSource,
      loginLogManager: LoginLogManager,
      firebaseUtils: InstallationIdFetcher
  ): DeviceInfoUtils = DeviceInfoUtils(
      context,
      modulesManager,
      pushSubscriptionsComponentProvider,
      tcsComponentsProvider,
      tcsEnvironmentUtils,
      modulesStateManager,
      loginLogManager,
      firebaseUtils
  )

  fun provideStorageUtils(context: Context): ScreenSize =
      ScreenSize(context)

  fun provideLocaleUtils(): NotificationIconHelper = NotificationIconHelper()

  /**
   * Returns the given dispatcher unchanged, so whoever asks for a BaseHandlerHelper gets that same
   * MainThreadDispatcher instance.
   */
  fun provideNavigationUtils(utils: MainThreadDispatcher): BaseHandlerHelper = utils

  fun provideNetworkStateUtil(context: Context): NetworkStateUtil =
      NetworkStateUtil(context)

  /**
   * Hands back the given provider itself, typed as NotificationListener, with no wrapping.
   */
  fun provideNotificationsCenterUtils(notificationsCenterItemsUtil: InAppNotificationsProvider): NotificationListener = notificationsCenterItemsUtil

  /**
   * A fresh installation-id fetcher is created on every call to this provider.
   */
  fun provideFirebaseInstance(context: Context): InstallationIdFetcher = InstallationIdFetcher()

  /**
   * Wraps the non-backed-up preferences contract in a new ServerNamesProvider on each call.
   */
  fun providePreferenceUtils(preferenceManager: NotBackupPreferencesContract): ServerNamesProvider = ServerNamesProvider(preferenceManager)
}
