/*
 * Reads the output devices from AudioManager and names the first Bluetooth one.
 */
package sound

import android.app.Activity
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Tells which car audio, a Bluetooth output, the activity's device is connected to.
 */
class AudioHelper(private val activity: Activity) {

    /** The name of the connected Bluetooth audio output, or null when there is none. */
    fun connectedCarAudio(): String? {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Accepts both A2DP and SCO outputs and takes the first match in device order; with two
        // connected devices, the later one is never named.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
            ?.productName?.toString()
    }
}
