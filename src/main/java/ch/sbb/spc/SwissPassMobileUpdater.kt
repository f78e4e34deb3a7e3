/*
 * Runs as a WorkManager background job that brings the SwissPass security element up to date.
 * Settings arrive as JSON in the worker's input data and are parsed once, at construction. doWork
 * then builds the token provider from a configured class name, initializes the client if needed,
 * requests a token and passes it on to the security element update. Each callback stores
 * workerResult and then releases a latch, so doWork blocks until one of them has finished.
 */
package ch.sbb.spc

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth2.ResponseListener
import app.auth2.ServerEnvironment
import app.auth2.SimpleErrorDetails
import app.auth2.SwissPassClient
import app.auth2.SwissPassMobile
import app.auth2.TokenProvider
import app.auth2.TokenResponse
import com.google.gson.Gson
import org.slf4j.LoggerFactory
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch

class SwissPassMobileUpdater(
        private val context: Context,
        workerParams: WorkerParameters) : Worker(context, workerParams) {

  companion object {
    private val LOGGER = LoggerFactory.getLogger(SwissPassMobileUpdater::class.java)
    const val SETTINGS_JSON = "settings_json"
    const val FORCE_UPDATE = "force_update"
  }

  /**
   * Written by the listener callbacks before they count down the latch, and read by doWork after
   * await returns; it starts as failure.
   */
  private var workerResult: Result = Result.failure()
  private var settings: SwissPassMobileSettings? = null
  /**
   * When true, the update runs even if none is reported as needed, and the flag is also passed on
   * to requestToken.
   */
  private val forceUpdate: Boolean

  init {
    val settingsJson: String? = workerParams.inputData.getString(SETTINGS_JSON)
    // Missing or empty JSON leaves settings null, which makes doWork fail at once.
    if (settingsJson != null && settingsJson.isNotEmpty()) {
      settings = Gson().fromJson<SwissPassMobileSettings>(settingsJson, SwissPassMobileSettings::class.java)
    }
    this.forceUpdate = workerParams.inputData.getBoolean(FORCE_UPDATE, false)
  }

  override fun doWork(): Result {
    LOGGER.info("updater: start")
    val settings: SwissPassMobileSettings? = settings
    if (settings == null) {
      LOGGER.error("updater: Settings null")
      return Result.failure()
    }
    val tokenProvider: TokenProvider
    // Any reflection failure is logged and ends the job with failure: the class is not found, is
    // not a TokenProvider subtype, has no (Context, ServerEnvironment) constructor, or its
    // constructor throws.
    try {
      // the token provider is configured by class name and created reflectively
      tokenProvider = Class.forName(settings.tokenProviderClassName!!, false,
          SwissPassMobileUpdater::class.java.classLoader)
          .asSubclass(TokenProvider::class.java)
          .getDeclaredConstructor(Context::class.java, ServerEnvironment::class.java)
          .newInstance(context, this.settings!!.environment)
    } catch (e: ClassCastException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    } catch (e: InstantiationException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    } catch (e: NoSuchMethodException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    } catch (e: InvocationTargetException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    } catch (e: ClassNotFoundException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    } catch (e: IllegalAccessException) {
      LOGGER.error("updater: javaClass: message: ${e.message}, cause: ${e.cause}", e)
      return Result.failure()
    }

    // The client is initialized only once per process, and later runs reuse it.
    if (!SwissPassClient.isInitialized()) {
      SwissPassClient.initialize(context, this.settings!!, tokenProvider)
    }
    if (!forceUpdate && !SwissPassMobile.instance.isSecurityElementUpdateNeeded()) {
      LOGGER.info("updater: SecurityElement update is not needed")
      return Result.success()
    }

    // released once the token request or the security element update has finished
    val latch = CountDownLatch(1)

    val errorListener = object: ResponseListener<SimpleErrorDetails> {
      override fun onResult(result: SimpleErrorDetails) {
        // A zero error code is treated as success and any other code as failure; either way the
        // latch is released so doWork can return.
        if (result.errorCode == 0) {
          workerResult = Result.success()
          latch.countDown()
        } else {
          workerResult = Result.failure()
          latch.countDown()
        }
      }
    }

    // On a successful token the update is chained, and the latch is released later by
    // errorListener, not here; a token error ends the wait at once.
    val tokenListener = object: ResponseListener<TokenResponse> {
      override fun onResult(result: TokenResponse) {
        if (result.errorCode == 0) {
          val token = result.accessToken!!
          SwissPassMobile.instance.updateSecurityElement(this@SwissPassMobileUpdater.settings!!, token, errorListener)
        } else {
          workerResult = Result.failure()
          latch.countDown()
        }
      }
    }

    // The outcome arrives only through tokenListener, so doWork has nothing to return until a
    // listener counts the latch down below.
    tokenProvider.requestToken(forceUpdate, tokenListener)

    try {
      latch.await()
    } catch (e: InterruptedException) { }

    LOGGER.info("updater: done $workerResult")
    // Holds whatever the last listener stored, or failure if none ran.
    return workerResult
  }
}
