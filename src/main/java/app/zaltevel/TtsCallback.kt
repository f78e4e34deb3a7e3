/*
 * Receives speech engine events. Only onStopped has a default, which is an empty body.
 */
package app.zaltevel

interface TtsCallback {

    fun onStart()

    fun onDone()

    fun onStopped() {}

    fun onInitFailed()

    fun onInitSucceeded()

    fun onAudioFocusChanged()

    fun onError()
}
