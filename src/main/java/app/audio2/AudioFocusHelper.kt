/*
 * Listens for audio focus changes from the application-wide AudioManager and passes them to an
 * optional listener as one of the companion's three state values. onAudioFocusChange records that
 * state, and abandonAudioFocus reads it to decide whether to give up focus.
 */
package app.audio2

import android.content.Context
import android.media.AudioManager

class AudioFocusHelper(ctx: Context, private val mOnAudioFocusChangeListener: FocusChangeListener?) :
    AudioManager.OnAudioFocusChangeListener {

    private val audioManager: AudioManager =
        ctx.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Holds 0, 1 or 2 as in the companion constants. It starts at 0 and changes only through focus
     * callbacks or a granted abandon.
     */
    private var focusState = 0

    fun abandonAudioFocus() {
        // Any throwable from the abandon call is swallowed and leaves focusState unchanged.
        try {
            if (focusState == AUDIOFOCUS_GAIN) {
                val result = audioManager.abandonAudioFocus(this)
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    focusState = 0
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                // A duckable transient loss maps to 1. Any other loss maps to 0; for example,
                // AUDIOFOCUS_LOSS gives 0.
                focusState = if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) 1 else 0
                mOnAudioFocusChangeListener?.onAudioFocusChange(focusState)
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                focusState = 2
                mOnAudioFocusChangeListener?.onAudioFocusChange(focusState)
            }
        }
    }

    companion object {
        const val AUDIOFOCUS_NONE = 0
        const val AUDIOFOCUS_NONE_DUCK = 1
        const val AUDIOFOCUS_GAIN = 2
    }

    interface FocusChangeListener {
        fun onAudioFocusChange(focusState: Int)
    }
}
