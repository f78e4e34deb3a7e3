/*
 * Handles a broadcast that deactivates SwissPass Mobile, even in a process where the library was
 * never set up. createDeactivateIntent packs the token provider's environment and class name as
 * JSON. onReceive rebuilds the provider from them by reflection, initializes the default client
 * and then deactivates. The class name must name a TokenProvider with a (Context,
 * ServerEnvironment) constructor.
 */
package ch.sbb.spc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.auth2.ServerEnvironment
import app.auth2.SwissPassMobile
import app.auth2.TokenProvider
import com.google.gson.Gson
import org.slf4j.LoggerFactory
import java.lang.reflect.InvocationTargetException

class SwisspassMobileBroadcastReceiver: BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    // Intents with any other action are ignored.
    if (intent.action == deactivateAction) {
      logger.info("got deactivate intent")
      val settingsJson = intent.getStringExtra(settingsExtraName)

      // Setup from the extra is done only when the library is not yet initialized; an existing
      // instance is used as it is.
      if (!SwissPassMobile.instance.isInitialized &&
          settingsJson != null && settingsJson.isNotEmpty()) {
        val settings = Gson().fromJson<SwissPassMobileSettings>(settingsJson, SwissPassMobileSettings::class.java)
        val tokenProvider: TokenProvider
        try {
          // Any reflection failure is logged and the broadcast ends without deactivating.
          tokenProvider = Class.forName(settings.tokenProviderClassName, false,
              SwisspassMobileBroadcastReceiver::class.java.classLoader)
              .asSubclass(TokenProvider::class.java)
              .getDeclaredConstructor(Context::class.java, ServerEnvironment::class.java)
              .newInstance(context, settings.environment)
        } catch (e: ClassCastException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        } catch (e: InstantiationException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        } catch (e: NoSuchMethodException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        } catch (e: InvocationTargetException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        } catch (e: ClassNotFoundException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        } catch (e: IllegalAccessException) {
          logger.error("${e.javaClass.name}: ", e)
          return
        }
        SwissPassMobile.instance.initWithDefaultClient(context, tokenProvider)
      }
      // Checked again because setup is skipped when the extra is missing or empty, so deactivation
      // then happens only if an instance already existed.
      if (SwissPassMobile.instance.isInitialized) {
        SwissPassMobile.instance.deactivate(null, "", true, null)
      }
    }
  }

  companion object {
    private val logger = LoggerFactory.getLogger(SwisspassMobileBroadcastReceiver::class.java)
    val deactivateAction = "ch.sbb.spc.action.DEACTIVATE_SWISSPASSMOBILE"
    val settingsExtraName = "settings_json"

    fun createDeactivateIntent(context: Context, tokenProvider: TokenProvider): Intent {
      val intent = Intent(context, SwisspassMobileBroadcastReceiver::class.java)
      intent.action = deactivateAction
      // Only the environment and the provider's runtime class name travel in the intent, which is
      // enough for the receiver to build a provider by name.
      val settings = SwissPassMobileSettings(tokenProvider.environment, tokenProvider.javaClass.name)
      intent.putExtra(settingsExtraName, Gson().toJson(settings))
      return intent
    }
  }
}
