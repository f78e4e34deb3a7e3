/*
 * Wraps Android TextToSpeech, creating the engine on first use and forwarding init results,
 * utterance progress and audio focus changes to the one TtsCallback last set. The engine starts
 * asynchronously, so speak buffers its text until onInit succeeds and then queues it. release
 * tears the engine down and clears the state, so the next prepare builds a new engine.
 */
package app.zaltevel

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.audio2.AudioFocusHelper
import app.context2.LanguageProvider
import java.util.Locale

class TtsManager(
    private val context: Context,
    private val appLanguageProvider: LanguageProvider
) : UtteranceProgressListener(), TextToSpeech.OnInitListener, AudioFocusHelper.FocusChangeListener {

        private var tts: TextToSpeech? = null

        private var callback: TtsCallback? = null

        private val audioFocusHelper = AudioFocusHelper(context, this)

        /**
         * Stays false until onInit reports SUCCESS, and is reset only by release().
         */
        private var ready = false

        /**
         * Holds the text, then the utterance id. There is one slot, so a second speak before the
         * engine is ready replaces the first.
         */
        private var pendingSpeech: Pair<String, String>? = null

        private fun buildParams(id: String): Bundle {
            val params = Bundle()
            // Plays on the music stream and tags the utterance, so the progress callbacks receive
            // this id.
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, android.media.AudioManager.STREAM_MUSIC)
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id)
            return params
        }

        private fun trySetLanguage(lang: String): Boolean {
            try {
                // Only missing data or an unsupported language counts as failure. A null engine
                // yields null, which counts as success, and so does an exception.
                val result = tts?.setLanguage(Locale(lang))
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    return false
                }
                return true
            } catch (_: Throwable) {
                return true
            }
        }

        private fun applyDefaultSettings() {
            val lang = appLanguageProvider.getLanguage()
            trySetLanguage(lang)
            tts?.setPitch(1.0f)
        }

        /**
         * Starts the speech engine once; its onInit reports when it is ready.
         */
        fun prepare() {
            if (tts == null) {
                // The progress listener is attached at creation, so text flushed from onInit also
                // reports start, done and error.
                tts = TextToSpeech(context, this).also { it.setOnUtteranceProgressListener(this) }
            }
        }

        /**
         * Speaks the text after what is already queued, or once the engine is ready.
         */
        fun speak(text: String, utteranceId: String) {
            prepare()
            if (ready) {
                tts?.speak(text, TextToSpeech.QUEUE_ADD, buildParams(utteranceId), utteranceId)
            } else {
                pendingSpeech = text to utteranceId
            }
        }

            fun stop() {
                tts?.stop()
                audioFocusHelper.abandonAudioFocus()
                callback?.onStopped()
            }

            /**
             * Shuts the speech engine down; a later prepare() or speak() starts a new one.
             */
            fun release() {
                tts?.stop()
                // tts is set to null so prepare creates a new engine, and ready is set to false so
                // speech waits for that engine's onInit.
                tts?.shutdown()
                tts = null
                ready = false
                pendingSpeech = null
                audioFocusHelper.abandonAudioFocus()
            }

            /**
             * Failure is not retried: ready stays false, and prepare will not create another
             * engine while tts is set. Any pending text stays buffered until release or a later
             * speak replaces it.
             */
            override fun onInit(status: Int) {
                if (status == TextToSpeech.SUCCESS) {
                    try {
                        // Errors while setting the language or pitch are swallowed, so they cannot
                        // keep the engine from becoming ready.
                        applyDefaultSettings()
                    } catch (_: Throwable) { }
                }
                if (status == TextToSpeech.SUCCESS) {
                    ready = true
                    callback?.onInitSucceeded()
                    pendingSpeech?.let {
                        tts?.speak(it.first, TextToSpeech.QUEUE_ADD, buildParams(it.second), it.second)
                        pendingSpeech = null
                    }
                } else {
                    callback?.onInitFailed()
                }
            }

        fun isSpeaking(): Boolean =
            tts?.isSpeaking == true

        fun setCallback(callback: TtsCallback) {
            this.callback = callback
        }

            override fun onAudioFocusChange(focusChange: Int) {
                when (focusChange) {
                    // Only the values 0 and 1 reach the callback, and all other values are
                    // ignored.
                    0, 1 -> callback?.onAudioFocusChanged()
                }
            }

            override fun onDone(utteranceId: String?) {
                callback?.onDone()
            }
            override fun onError(utteranceId: String?) {
                callback?.onError()
            }
            override fun onStart(utteranceId: String?) {
                callback?.onStart()
            }
}
