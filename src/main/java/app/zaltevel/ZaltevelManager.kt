package app.zaltevel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import app.context2.LanguageProvider
import app.livedata.SingleEventLiveData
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
    }

    fun attachActivity(activity: Activity) {
    }

    companion object
}
