/*
 * Tracks the playing flag, last video id, position and a pending HTML5 player error from player
 * callbacks so that resumePlayback can restore the video after that error. State changes set the
 * playing flag, onCurrentSecond updates the seek position, and onError records only the
 * HTML_5_PLAYER error. The autoPlay flag is toggled from outside the class.
 */
package app.youtube

import listeners.PlayerListenerAdapter
import player.PlaybackError
import player.PlaybackState
import player.VideoPlayer

class PlaybackResumeTracker : PlayerListenerAdapter() {

    private var autoPlay = false
    private var playing = false
    private var lastError: PlaybackError? = null
    private var videoId: String? = null
    private var seekTime = 0f

    override fun onStateChange(youTubePlayer: VideoPlayer, state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYING -> {
                playing = true
            }

            PlaybackState.PAUSED -> {
                playing = false
            }

            // ENDED counts as not playing, so a resume after the end cues the video instead of
            // loading it.
            PlaybackState.ENDED -> {
                playing = false
            }

            else -> {}
        }
    }

    override fun onError(youTubePlayer: VideoPlayer, error: PlaybackError) {
        when (error) {

            PlaybackError.HTML_5_PLAYER -> lastError = error
            else -> {
                // do nothing
            }
        }
    }

    // After an HTML5 player error, reloads the last video at the last known position
    fun resumePlayback(youTubePlayer: VideoPlayer) {
        videoId?.let {
            if (playing && lastError == PlaybackError.HTML_5_PLAYER) {
                // With autoPlay false, the extension still cues rather than loads.
                youTubePlayer.loadVideo(autoPlay, videoId = it, seekTime = seekTime)
            } else if (!playing && lastError == PlaybackError.HTML_5_PLAYER) {
                youTubePlayer.cueVideo(it, seekTime)
            }
        }
        // Cleared on every call, even when no video id is known, so one error triggers at most one
        // reload.
        lastError = null
    }

    override fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: VideoPlayer, seekTime: Float) {
        this.seekTime = seekTime
    }

    fun enableAutoPlay() {
        autoPlay = true
    }

    fun disableAutoPlay() {
        autoPlay = false
    }
}
