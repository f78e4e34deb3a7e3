/*
 * A small facade over one lazily built ExoPlayer that keeps its own state number beside the
 * player's and fans player events out to registered listeners. play, start, pause, stop and
 * release set that number as soon as they are called, while the player's end and error callbacks
 * move it to stopped. release drops the player, and the next call that needs one builds a new
 * player with the same listener and audio settings.
 */
package app.resources3;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one audio bulletin at a time from its URL (on ExoPlayer, which holds the audio focus while
 * it plays) and reports completion, errors and buffering. State: 0 none, 1 stopped, 2 paused,
 * 3 playing.
 */
public class MediaPlayer {

    public interface MediaPlayerListener {
        void onCompletion();

        void onError(String message);

        void onBufferingUpdate(int percent);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    private final Context context;
    /**
     * Listeners stay registered across release; callbacks iterate over a copy, so a listener may
     * register another while being notified.
     */
    private final List<MediaPlayerListener> listeners = new ArrayList<>();
    private ExoPlayer player;
    /**
     * Tracks the calls made, not playback itself: right after play it is already STATE_PLAYING
     * though the player may still be buffering.
     */
    private int state = STATE_NONE;
    private String currentMediaId;

    public MediaPlayer(Context context) {
        this.context = context;
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // The end is reported only while state is STATE_PLAYING, so a bulletin that ends after
            // pause or stop raises no onCompletion.
            if (playbackState == Player.STATE_ENDED && state == STATE_PLAYING) {
                state = STATE_STOPPED;
                for (MediaPlayerListener listener : new ArrayList<>(listeners)) listener.onCompletion();
            } else if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
                // READY is included so listeners also get the percentage once buffering stops.
                for (MediaPlayerListener listener : new ArrayList<>(listeners)) listener.onBufferingUpdate(getBufferPercentage());
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            state = STATE_STOPPED;
            // ExoPlayer is idle after an error, so a later start re-prepares the same item.
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) listener.onError(error.getMessage());
        }
    };

    private ExoPlayer player() {
        if (player == null) {
            // Built on first use by play, start or seekTo; pause, stop and the getters never
            // create one.
            player = new ExoPlayer.Builder(context).build();
            AudioAttributes speech = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).build();
            // The second argument hands focus handling to ExoPlayer, which then pauses or ducks by
            // itself when another app takes focus; those pauses leave state unchanged.
            player.setAudioAttributes(speech, true);
            // Added once per player, so rebuilding after release re-attaches it exactly once.
            player.addListener(playerListener);
        }
        return player;
    }

    public void addPlayerListener(MediaPlayerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void play(String url, String mediaId) {
        currentMediaId = mediaId;
        ExoPlayer exo = player();
        // Replaces any previous item, so only one bulletin is ever queued.
        exo.setMediaItem(new MediaItem.Builder().setUri(url).setMediaId(mediaId).build());
        exo.prepare();
        exo.setPlayWhenReady(true);
        state = STATE_PLAYING;
    }

    public void start() {
        ExoPlayer exo = player();
        // After stop or an error the player is idle and must be prepared again; after stop(true)
        // no item is left, so nothing is prepared.
        if (exo.getPlaybackState() == Player.STATE_IDLE && exo.getMediaItemCount() > 0) exo.prepare();
        exo.setPlayWhenReady(true);
        state = STATE_PLAYING;
    }

    public void pause() {
        // Without a player only the state number changes.
        if (player != null) player.setPlayWhenReady(false);
        state = STATE_PAUSED;
    }

    /** Stops playback; with clearMedia the current bulletin is forgotten too. */
    public void stop(boolean clearMedia) {
        if (player != null) {
            player.stop();
            // stop alone keeps the item, so start can resume it; with clearMedia the item and
            // currentMediaId go too.
            if (clearMedia) player.clearMediaItems();
        }
        if (clearMedia) currentMediaId = null;
        state = STATE_STOPPED;
    }

    public void seekTo(long positionMs) {
        player().seekTo(positionMs);
    }

    public void seekToFraction(float fraction) {
        // The fraction is of the known duration: 0.25 of a 120000 ms bulletin seeks to 30000 ms;
        // while the duration is unknown it is 0, so any fraction seeks to the start.
        seekTo((long) (getCurrentStreamDuration() * fraction));
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_NONE;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** True while the player holds a prepared bulletin. */
    public boolean isConnected() {
        // After stop or an error the player is idle, so this is false even though an item may
        // remain.
        return player != null && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public String getCurrentMediaId() {
        return currentMediaId;
    }

    public long getCurrentStreamPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getCurrentStreamDuration() {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        // An unknown duration, before the item is prepared or without a player, is reported as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public int getBufferPercentage() {
        // ExoPlayer gives 0 to 100; without a player this is 0.
        return player == null ? 0 : player.getBufferedPercentage();
    }
}
