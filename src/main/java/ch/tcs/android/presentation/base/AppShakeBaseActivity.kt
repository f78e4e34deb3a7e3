/*
 * Base activity that listens for device shakes and, after a shake, opens the member card screen
 * once the app's member card provider delivers card info. The detector is created and started in
 * onCreate, stopped while the application is paused and restarted on resume through a lifecycle
 * listener, and stopped and dropped in onDestroy.
 */
package ch.tcs.android.presentation.base

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.main.activities.BaseActivity
import javax.inject.Inject
import app.launcher.ScreenLauncher
import lifecycle.ApplicationLifecycleListener
import com.squareup.seismic.ShakeDetector

abstract class AppShakeBaseActivity<VB : ViewBinding> : BaseActivity<VB>(), ShakeDetector.Listener {
    private var shakeDetector: ShakeDetector? = null

    @Inject
    lateinit var navigator: ScreenLauncher

    /**
     * Registers a callback rather than navigating at once; only when the provider delivers card
     * info is detection stopped and the card opened. Nothing happens if the application is not a
     * TCSApplication.
     */
    override fun hearShake() {
        (applicationContext as? TCSApplication)?.appComponent?.memberCardProvider()?.setMemberCardCallback { cardInfo ->
            shakeDetector?.stop()
            navigator.openMemberCard(cardInfo)
        }
    }

    private val lifecycleCallbacks = object : ApplicationLifecycleListener {
        override fun onApplicationPause() {
            shakeDetector?.stop()
        }

        override fun onApplicationResume() {
            shakeDetector?.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
    /**
     * Restarts detection; handed to the member card provider as its success callback so the
     * detector can run again after a shake stopped it.
     */
    private val shakeRegistration: () -> Unit = {
        shakeDetector?.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shakeDetector = ShakeDetector(this)
        shakeDetector?.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager, SensorManager.SENSOR_DELAY_NORMAL)
        (applicationContext as? TCSApplication)?.let {
            val appComponent = it.appComponent

            appComponent.applicationLifecycle().addListener(lifecycleCallbacks)
            appComponent.memberCardProvider().setOnSuccessCallback(shakeRegistration)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        shakeDetector?.stop()
        (applicationContext as? TCSApplication)?.let {
            val appComponent = it.appComponent

            appComponent.applicationLifecycle().removeListener(lifecycleCallbacks)
            appComponent.memberCardProvider().setOnErrorCallback(shakeRegistration)
        }
        // Cleared so that callbacks arriving after destruction do nothing, because every use goes
        // through a safe call.
        shakeDetector = null
    }
}
