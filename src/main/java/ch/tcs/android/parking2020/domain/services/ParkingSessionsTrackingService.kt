/*
 * A foreground service that checks the user's parking sessions and notifies about a running
 * Parcandi session. Callers use start, which passes a CheckSource as an intent extra.
 * onStartCommand reads the source, enters the foreground, takes the customer reference from the
 * login info and launches a coroutine that collects getParkingSessions. The first running Parcandi
 * session that is not a reservation triggers a notification whose text depends on the source. A
 * missing source or reference stops the service at once, and each result stops it after it is
 * handled.
 */
package ch.tcs.android.parking2020.domain.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleService
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.isParcandiAndRunning
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import serviceholder.ServiceHolder
import app.util3.cancelIfActive
import app.notification.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import app.parking3.ParkingNotificationScheduler
import app.parking.map2.ParkingAppState
import app.resources7.StringResources2
import result.ApiResult
import app.strings2.StringResources
import app.login.PaymentPresenter
import java.util.Date
import javax.inject.Inject

class ParkingSessionsTrackingService : LifecycleService() {

    /**
     * Why the check was requested; it decides the notification text and whether an in-app message
     * is also posted.
     */
    enum class CheckSource { ActivityRecognition, Time, }

    /**
     * Overwritten by every onStartCommand; the coroutine reads this field when a result arrives,
     * so a later start can change which branch an earlier launch takes.
     */
    private var checkSource: CheckSource? = null
    /**
     * A supervisor job, so one failing launch does not cancel the other coroutines sharing the
     * scope.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines run on this scope, so cancelling the job in onDestroy also stops any session
     * fetch still in flight. The main thread, as the fetch hands the sessions to the ongoing
     * parkings' LiveData there; the request itself runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    @Inject
    lateinit var parkingSessionsUseCase: PaymentPresenter
    @Inject
    lateinit var userPreferenceManager: ParkingAppState
    /**
     * Built lazily because applicationContext only works once the service is attached, and field
     * initializers run before that; the first use is in onStartCommand.
     */
    private val notifierLazy = lazy { NotificationHelper(applicationContext) }
    private val notifier: NotificationHelper by notifierLazy
    @Inject
    lateinit var notificationsManager: ParkingNotificationScheduler
    @Inject
    lateinit var componentsProvider: TCSComponentsProvider


    /**
     * Runs before onStartCommand, so whatever this component chain sets on the service is in place
     * before the injected fields are read there.
     */
    override fun onCreate() {
        super.onCreate()
        ParkingModule.getInstance().parkingModuleComponent
            .trackingListener(ServiceHolder())
            .onServiceReady(this)
    }

    private fun showNotification(type: MeterModel, title: String, text: String) {
        AppLog.e("showNotification()")
        notificationsManager.showNotification(title, text)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancelIfActive()

        Log.i(ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService::class.java.simpleName,
            "onDestroy()")
    }

    /**
     * Returns START_NOT_STICKY on every path, so the system does not recreate the service after
     * killing it unless another start arrives.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.i(TAG, "onStartCommand()")
        // Android 13 and later use the typed getter; older versions cast with as?, so an extra of
        // another type also yields null.
        checkSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(KEY_CHECK_SOURCE, CheckSource::class.java)

        } else {
            intent?.getSerializableExtra(KEY_CHECK_SOURCE) as? CheckSource
        }
        // Without a source there is nothing to check, so the service stops before entering the
        // foreground.
        if (checkSource == null) {
            stopSelf()
        } else {
            // A service launched through startForegroundService has to call startForeground
            // shortly after it starts.
            startForeground(123, notifier.buildMeterNotification())
            val loginInfo = userPreferenceManager.getLoginInfo()
            // Missing login info and an empty reference both reach the else branch below, which
            // stops the service without a request.
            val customerReference = loginInfo?.customerReference ?: ""
            if (customerReference.isNotEmpty()) {
                scope.launch {

                    Log.i(TAG, "onStartCommand() scope.launch")
                    delay(1000)
                    parkingSessionsUseCase.getParkingSessions(customerReference).collect {
                        if (it is ApiResult.Success) {
                            // Only the first match is used; isReservation must compare equal to
                            // false, so reservations are skipped.
                            val firstParcandiRunningParking = it.value?.firstOrNull { it.isReservation() == false && it.isParcandiAndRunning() }
                            firstParcandiRunningParking?.let { it ->
                                when (checkSource) {
                                    CheckSource.Time -> {
                                        val title =
                                            StringResources.getInstance()
                                                .getString2(StringResources2.ParcandiRunning24NotificationTitle)
                                        showNotification(
                                            it,
                                            title,
                                            StringResources.getInstance()
                                                .getString2(StringResources2.ParcandiRunning24NotificationMessage)
                                        )

                                        // Besides the system notification, the Time check stores
                                        // the same message in the in-app notifications center
                                        // under the parking2020 key, stamped with the current time
                                        // in milliseconds.
                                        componentsProvider.provideTCSNotificationsComponent()
                                            .addModuleNotification("parking2020",
                                                InAppNotificationsCenterMessage(
                                                    Date().time,
                                                    StringResources.getInstance()
                                                        .getString2(StringResources2.ParcandiRunning24NotificationMessage)))

                                    }
                                    CheckSource.ActivityRecognition -> {
                                        showNotification(
                                            it,
                                            StringResources.getInstance()
                                                .getString2(StringResources2.ParkingModuleTitle),
                                            StringResources.getInstance()
                                                .getString2(
                                                    StringResources2.LeavingRunningParcandiNotification
                                                )
                                        )
                                    }
                                    null -> {
                                        AppLog.log("Unknown notification type")
                                    }
                                }
                            }

                        }
                        // Runs after every emitted result, success or not, so a failed or
                        // non-matching fetch still ends the service.
                        stopSelf()
                    }
                }
            } else {
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        private val TAG = ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService::class.java.simpleName

        private const val KEY_CHECK_SOURCE = "KEY_CHECK_SOURCE"

        /**
         * CheckSource is an enum and therefore Serializable, so it can travel as an intent extra
         * and be read back in onStartCommand.
         */
        fun start(context: Context, source: CheckSource) {
            val intent =
                Intent(context, ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService::class.java)
                    .putExtra(KEY_CHECK_SOURCE, source)
            // From Android O onward, startForegroundService is used, which obliges the service to
            // call startForeground; onStartCommand does this when a source is present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
