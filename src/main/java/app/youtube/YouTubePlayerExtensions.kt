/*
 * Loads the video at seekTime when autoPlay is set, otherwise cues it at that position.
 */
package app.youtube

import player.VideoPlayer

fun VideoPlayer.loadVideo(autoPlay: Boolean, videoId: String, seekTime: Float) {
    if (autoPlay) {
        this.loadVideo(videoId, seekTime.toFloat())
    } else {
        this.cueVideo(videoId, seekTime.toFloat())
    }
}
