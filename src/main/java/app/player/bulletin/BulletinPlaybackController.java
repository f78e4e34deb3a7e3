/*
 * Plays bulletin audio through a MediaPlayer from a queue of QueueItems, built either from the
 * whole bulletin list or from one chosen bulletin. Play requests take the item at queueIndex. The
 * player listener moves the index forward on completion or error, and stops once it runs off the
 * end. A stop with release rebuilds the full-list queue at index 0. Registered PlaybackListeners
 * receive state snapshots on errors, buffering, stops and polling through getUpdateInterval. The
 * ActiveStateListener hears true when an item starts and false on every stop.
 */
package app.player.bulletin;

import android.text.TextUtils;

import ch.valneza.dalnonor.data.model.Bulletins;
import ch.valneza.dalnonor.data.model.QueueItem;
import ch.valneza.dalnonor.data.model.UpdatePlaybackStateModel;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import audio.LogUtil;
import app.audio.QueueBuilder;
import app.resources3.MediaPlayer;

public class BulletinPlaybackController {
    private List<PlaybackListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private AnalyticsTracker playbackUi;
    private ActiveStateListener activeStateListener = null;

    public BulletinPlaybackController(MediaPlayer player, AnalyticsTracker playbackUi) {
        this.player = player;
        this.playbackUi = playbackUi;
        // Field initializers run before the constructor body, so playerListener is already
        // assigned here, and its callbacks drive queue advancement from then on.
        player.addPlayerListener(playerListener);
    }

    public boolean autoAdvance = false;

    // list of bulletins used as model
    private List<Bulletins.Bulletin> bulletins = new ArrayList<>();

    // bulletin queue used by player
    private List<QueueItem> queue;
    /**
     * Position in queue of the current or next item; it is reset to 0 whenever a queue is rebuilt.
     */
    private int queueIndex;

    // player flags
    private boolean playOnlyOneTrack;
    /**
     * Set by the first play request and cleared by every stop; nothing else reads it.
     */
    private boolean serviceStarted;

    /**
     * Player callbacks advance through the queue, report errors and forward buffering progress to
     * listeners.
     */
    private MediaPlayer.MediaPlayerListener playerListener = new MediaPlayer.MediaPlayerListener() {
        @Override
        public void onCompletion() {
            boolean hasCompletelyStopped = false;
            if (queue == null || queue.isEmpty()) {
                hasCompletelyStopped = true;
            } else {
                // With a 3-item queue at index 2, the index becomes 3, which fails the check, so
                // playback stops with release and the full bulletin queue is rebuilt at index 0.
                queueIndex += 1;
                if (QueueBuilder.isValidIndex(queueIndex, queue)) {
                    handlePlayRequest();
                } else {
                    hasCompletelyStopped = true;
                }
            }
            if (hasCompletelyStopped) {
                handleStopRequest(null, true);
            }
        }

        @Override
        public void onError(String message) {
            // The error is reported first, then handled like a completion, so playback moves on to
            // the next item instead of stalling.
            notifyListeners(message);
            onCompletion();
        }

        @Override
        public void onBufferingUpdate(int percent) {
            notifyListeners(null);
        }
    };

    /**
     * Builds a new snapshot on each call, so every listener in notifyListeners gets its own
     * object.
     */
    private UpdatePlaybackStateModel buildPlaybackState() {
        UpdatePlaybackStateModel playbackState = new UpdatePlaybackStateModel();
        playbackState.playOnlyOneTrack = playOnlyOneTrack;
        playbackState.currentMediaId = player.getCurrentMediaId();
        playbackState.currentStreamPosition = player.getCurrentStreamPosition();
        playbackState.currentStreamDuration = player.getCurrentStreamDuration();
        playbackState.state = player.getState();
        playbackState.isConnected = player.isConnected();
        return playbackState;
    }

    private void handlePlayRequest() {
        LogUtil.logInfo("BulletinsMediaPlayer", "handlePlayRequest: mState=" + player.getState());
        if (!serviceStarted) {
            LogUtil.logWarning("BulletinsMediaPlayer", "Starting service");
            serviceStarted = true;
        }
        // An invalid index or a null item plays nothing and leaves the ActiveStateListener
        // untouched.
        if (QueueBuilder.isValidIndex(queueIndex, queue)) {
            QueueItem queueItem = queue.get(queueIndex);
            if (queueItem != null) {
                if (activeStateListener != null) {
                    activeStateListener.onActiveChanged(true);
                }
                // only the first item of the queue is tracked
                if (queueItem.firstItem) {
                    playbackUi.trackBulletinStart(queueItem.title, queueItem.key, queueItem.language);
                }
                player.play(queueItem.url, queueItem.key);
            }
        }
    }

    private void notifyListeners(String error) {
        for (PlaybackListener listener : listeners) {
            listener.onPlaybackUpdate(error, buildPlaybackState());
        }
    }

    public void addListener(PlaybackListener playbackListener) {
        // Null and already registered listeners are ignored, so each listener is notified at most
        // once per update.
        if (playbackListener != null && !listeners.contains(playbackListener)) {
            listeners.add(playbackListener);
        }
    }


    /**
     * With releaseResources false, the queue and index stay put, so a later togglePlayback plays
     * the same item again. True goes back to the start of the full list. Single-track mode ends
     * either way.
     */
    public void handleStopRequest(String error, boolean releaseResources) {
        LogUtil.logInfo("BulletinsMediaPlayer", "handleStopRequest: mState=" + player.getState() + " error=", error);
        player.stop(true);
        notifyListeners(error);
        serviceStarted = false;
        if (releaseResources) {
            queueIndex = 0;
            queue = QueueBuilder.buildQueueForBulletins(bulletins);
        }
        playOnlyOneTrack = false;
        if (activeStateListener != null) {
            activeStateListener.onActiveChanged(false);
        }
    }

    /**
     * In single-track mode a toggle stops with release, which rebuilds the full queue at index 0
     * and clears the mode, and then plays the first bulletin of the list.
     */
    public void togglePlayback() {
        if (playOnlyOneTrack) {
            handleStopRequest(null, true);
            playbackUi.trackPlaybackResume();
            handlePlayRequest();
        } else {
            switch (player.getState()) {
                case 2: // paused
                case 1: // stopped
                case 0: // none
                    // The queue is rebuilt when it is null or has been played past its end.
                    if (!QueueBuilder.isValidIndex(queueIndex, queue)) {
                        queueIndex = 0;
                        queue = QueueBuilder.buildQueueForBulletins(bulletins);
                    }
                    playbackUi.trackPlaybackResume();
                    handlePlayRequest();
                    break;
                case 3: // playing
                    // Stops without release, keeping queueIndex so the next toggle restarts that
                    // item.
                    handleStopRequest(null, false);
                    break;
                default:
            }
        }
    }

    // notifies listeners while playing and returns the update interval in ms
    public long getUpdateInterval() {
        if (player.isPlaying()) {
            notifyListeners(null);
        }
        // Fixed 500 ms poll interval, whether playing or not.
        return 500;
    }

    public void removeListener(PlaybackListener playbackListener) {
        if (playbackListener != null && listeners.contains(playbackListener)) {
            listeners.remove(playbackListener);
        }
    }

    public void setQueue(List<QueueItem> queue) {
        // Ignored in single-track mode, so an outside queue cannot replace the one-item queue
        // while it plays.
        if (!playOnlyOneTrack) {
            this.queue = queue;
        }
    }

    /**
     * Play a single bulletin
     *
     * @param bulletin the bulletin to play
     */
    public void playBulletin(Bulletins.Bulletin bulletin) {
        String currentMediaKey = player.getCurrentMediaId();
        if (player.isPlaying()) {
            // stop the current playback
            handleStopRequest(null, true);
            // Asking again for the bulletin that is playing works as a stop toggle.
            if (TextUtils.equals(bulletin.key, currentMediaKey)) {
                // the bulletin was already playing, so stopping it is all that is done
                return;
            }
        }
        queueIndex = 0;
        playOnlyOneTrack = true;
        // One-item queue; when it ends, onCompletion advances the index and takes the stop path.
        queue = QueueBuilder.buildQueue(bulletin);
        handlePlayRequest();
    }

    public void prepareIfIdle() {
        // Only state 0 (none) gets the seek and start below.
        if (player.getState() != 0) {
            // already initialized
            return;
        }

        player.seekTo(0);
        player.start();
    }

    public List<Bulletins.Bulletin> getBulletins() {
        return this.bulletins;
    }

    public int getBufferPercent() {
        return player.getBufferPercentage();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    public void setActiveStateListener(ActiveStateListener activeStateListener) {
        this.activeStateListener = activeStateListener;
    }

    public void seekToPercent(float percent) {
        // Turns a 0–100 percentage into a fraction, e.g. 25 becomes 0.25.
        player.seekToFraction(percent / 100);
    }

    public void pause() {
        player.pause();
    }

    public void release() {
        player.release();
    }

    /**
     * Callback told when a queue item starts playing (true) and on each stop (false).
     */
    public interface ActiveStateListener {
        void onActiveChanged(boolean isActive);
    }

    /**
     * Receives an error message, or null, with a fresh playback snapshot on each update.
     */
    public interface PlaybackListener {
        void onPlaybackUpdate(String errorMsg, UpdatePlaybackStateModel state);
    }
}
