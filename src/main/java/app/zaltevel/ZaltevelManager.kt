package app.zaltevel

import android.app.Activity
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.lifecycle.LiveData
import app.context2.LanguageProvider
import app.events.SingleEventLiveData
import app.preferences2.AudioPreferences
import kotlinx.coroutines.Job

class ZaltevelManager(
    private val context: Context,
    private val preferences: AudioPreferences,
    private val qpPermissionHelper: PermissionHelper,
    private val ttsManager: TtsManager,
    private val appLanguageProvider: LanguageProvider
) {
 
   private var speechJob: Job? = null
 
   /**
    * Single-event LiveData, so an observer that subscribes later does not receive a state again
    * after it was delivered.
    */
   private val _state = SingleEventLiveData<Utils>()
   
   val state: LiveData<Utils>
       get() = _state

   private val ttsListener = object : TtsCallback {
       override fun onStart() {}

       override fun onDone() {}

       override fun onStopped() {
           super.onStopped()
       }

       override fun onInitFailed() {}

       override fun onInitSucceeded() {}

       // Losing focus while speaking stops the engine and also cancels the coroutine, so queued
       // speech does not restart.
       override fun onAudioFocusChanged() {
           if (ttsManager.isSpeaking()) {
               ttsManager.stop()
               speechJob?.cancel()
           }
       }

       override fun onError() {}
   }

   /**
    * Registers the listener at construction, which replaces any callback set on ttsManager
    * earlier.
    */
   init {
       ttsManager.setCallback(ttsListener)
   }

    fun reset() {
        speechJob?.cancel()
        ttsManager.stop()
        ttsManager.release()
    }

    /**
     * With read-aloud on, the speech engine is started for the activity, so a message can be
     * spoken at once.
     */
    fun attachActivity(activity: Activity) {
        if (preferences.isAudioMessagesActive) ttsManager.prepare()
    }

    /**
     * Reads a traffic message aloud when read-aloud is on: once, or the chosen number of times with
     * auto repeat. With a car audio chosen, only while that Bluetooth output is connected.
     */
    fun speak(message: String, carAudioDevice: String? = null) {
        if (!preferences.isAudioMessagesActive || message.isBlank()) return
        if (carAudioDevice != null && !isConnected(carAudioDevice)) return
        val times = if (preferences.isAutoRepeat) preferences.repeatCount.coerceAtLeast(1) else 1
        ttsManager.speak(List(times) { message }.joinToString(". "), message.hashCode().toString())
    }

    private fun isConnected(deviceName: String): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            (it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) &&
                it.productName?.toString() == deviceName
        }
    }

    companion object
}
