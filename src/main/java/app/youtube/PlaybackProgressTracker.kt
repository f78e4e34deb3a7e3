/*
 * Mirrors player callbacks into private fields, each callback overwriting one value: state, video
 * id, playback second or duration.
 */
package app.youtube

import listeners.PlayerListenerAdapter
import player.PlaybackState
import player.VideoPlayer

class PlaybackProgressTracker : PlayerListenerAdapter() {

    private var videoId: String? = null
    /**
     * Stays at zero until the first onCurrentSecond callback arrives.
     */
    private var currentSecond: Float = 0f
    private var duration: Float = 0f
    /**
     * Stays UNKNOWN until the first state change is reported.
     */
    private var state = PlaybackState.UNKNOWN

    override fun onStateChange(youTubePlayer: VideoPlayer, state: PlaybackState) {
        this.state = state
    }

    override fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: VideoPlayer, second: Float) {
        currentSecond = second
    }

    override fun onVideoDuration(youTubePlayer: VideoPlayer, duration: Float) {
        this.duration = duration
    }
}
