/*
 * Dagger module that supplies the SDK's scoped singletons from one Context given at construction.
 * Most providers receive an implementation that Dagger builds elsewhere and return it typed as an
 * interface, so consumers see only the interface. The others return objects made or held here,
 * among them a Gson with a Date reader, the DateFormat that reader uses, the SharedPreferences
 * file, a single-thread Executor and the RunnableExecutor that wraps it. Because they are
 * @Singleton, the DateFormat and the Executor are each one object shared by every consumer.
 */
package ch.tcs.android.tcsframework.di.modules

import android.content.Context
import android.content.SharedPreferences
import app.dialog.ErrorDialogHelper
import app.dialog.PermissionDialogHost
import app.delegate.AppDelegate
import app.welretor.LoginStateBridge
import app.observers.BooleanEventDispatcher
import app.dashboard.DashboardStateDispatcher
import dashboard.DashboardStateListeners
import app.emergency3.EmergencyPhoneRepository
import app.prefs.PreferenceNames
import app.push2.PushEventListener
import app.singleton2.PushTokenNotifier
import app.storage.NotificationsStore
import app.storage2.NotificationsCenterStorage
import app.text.TextHolder
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager
import ch.tcs.android.tcsframework.misc.language.LanguageContextWrapper
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import dagger.Module
import dagger.Provides
import firebase.remoteconfig.RemoteConfigImpl
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton
import og.permissions.AndroidPermissionManager
import app.permissions.PermissionManager
import serialization.GsonObjectMapper
import serialization.ObjectMapper
import galvalin.PreferencesStorage
import preferences.PreferenceManager
import firebase.remoteconfig.RemoteConfig
import app.concurrent.RunnableExecutor
import analytics.TCSAnalyticsManager
import appstate.ApplicationStateManager

/**
 * The Context is kept for the module's lifetime; provideContext returns it and
 * provideSharedPreferences reads it directly.
 */
@Module
class TCSSDKModule(private val context: Context) {

  /**
   * Only the exact Date type uses this reader; all other types keep Gson's default handling.
   */
  @Provides
  @Singleton
  fun provideGson(dateFormatter: DateFormat): Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date> {
      // DateFormat.parse(String) may stop before the end of the text, so a value with a trailing
      // time part yields only its date. SimpleDateFormat is lenient by default, so an out-of-range
      // month or day rolls over instead of failing.
      override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // The date stays null on a ParseException, so the field becomes null instead of the whole
        // deserialization failing.
        var date: Date? = null
        // Only ParseException is caught; asString on a JSON object throws an exception that
        // propagates out of Gson.
        try {
          // SimpleDateFormat is not thread-safe, and this one instance is shared by every parse
          // this Gson performs, so each parse holds the formatter's lock.
          date = synchronized(dateFormatter) { dateFormatter.parse(json.asString) }
        } catch (ignore: ParseException) {
        }

        return date
      }
    })
    .create()

  @Provides
  @Singleton
  fun provideApplicationDelegate(
    applicationDelegate: LoginStateBridge,
  ): AppDelegate =
    applicationDelegate

  @Provides
  @Singleton
  fun provideApplicationStateManager(
    applicationStateManager: ApplicationStateManager,
  ): TCSApplicationStateManager =
    applicationStateManager

  @Provides
  @Singleton
  fun provideHandlerUtils() = BaseHandlerUtils()

  @Provides
  @Singleton
  fun provideContext(): Context {
    return context
  }

  @Provides
  @Singleton
  fun provideDashboardStateManager(
    dashboardStateManager: DashboardStateDispatcher,
  ): DashboardStateListeners =
    dashboardStateManager

  /**
   * No locale or time zone is given, so the JVM defaults apply. This one instance also reaches any
   * other DateFormat consumer, which must lock it the way the Gson reader does.
   */
  @Provides
  @Singleton
  fun provideDateFormat(): DateFormat = SimpleDateFormat(
    "yyyy-MM-dd"
  )

  @Provides
  @Singleton
  fun provideLanguageContextWrapper() = LanguageContextWrapper()

  @Provides
  @Singleton
  fun provideBooleanEventDispatcher() = BooleanEventDispatcher()

  @Provides
  @Singleton
  fun provideNetworkStateUtil(context: Context) = NetworkStateUtil(context)

  @Provides
  @Singleton
  fun provideObjectsToStringConverter(objectsToStringConverter: GsonObjectMapper): ObjectMapper =
    objectsToStringConverter


  @Singleton
  @Provides
  fun providePermissionManager(
    permissionManager: PermissionManager,
  ): TCSPermissionManager =
    permissionManager

  @Provides
  @Singleton
  fun providePushTokenManager(
    pushTokenManager: PushTokenNotifier,
  ): PushEventListener =
    pushTokenManager

  /**
   * The file is app-private, named by PreferenceNames.preferenceName, and opened through the
   * module's context field.
   */
  @Singleton
  @Provides
  fun provideSharedPreferences(): SharedPreferences =
    context.getSharedPreferences(
      PreferenceNames.preferenceName, Context.MODE_PRIVATE)

  @Provides
  @Singleton
  fun provideTCSAnalyticsTracker(
    tcsAnalyticsManager: TCSAnalyticsManager,
  ): TCSAnalyticsTracker =
    tcsAnalyticsManager


  @Singleton
  @Provides
  fun provideTCSAndroidPermissionManager(
    tcsAndroidPermissionManager: AndroidPermissionManager,
  ): TCSAndroidPermissionManager =
    tcsAndroidPermissionManager

  /**
   * Its Executor is the single-thread one from provideExecutor, the module's only Executor
   * binding, so one wrapper serves the whole scope.
   */
  @Provides
  @Singleton
  fun provideAsyncManager(executor: Executor): RunnableExecutor =
    RunnableExecutor(executor)

  @Provides
  @Singleton
  fun provideHelper(helper: ErrorDialogHelper): PermissionDialogHost =
    helper

  @Provides
  @Singleton
  fun provideTextHolder(manager: EmergencyPhoneRepository): TextHolder =
    manager

  /**
   * One background thread, so tasks given to RunnableExecutor run strictly in submission order, one at
   * a time. A long task delays every task queued after it.
   */
  @Provides
  @Singleton
  fun provideExecutor(): Executor =
    Executors.newSingleThreadExecutor()

  @Provides
  @Singleton
  fun providePreferenceManager(
    preferenceManager: PreferencesStorage,
  ): PreferenceManager =
    preferenceManager


  @Provides
  @Singleton
  fun provideRemoteConfig(
    remoteConfig: RemoteConfigImpl,
  ): RemoteConfig =
    remoteConfig

  @Provides
  @Singleton
  fun provideStorage(
    storage: NotificationsCenterStorage,
  ): NotificationsStore =
    storage
}
