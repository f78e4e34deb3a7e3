/*
 * Plain mutable record; a new instance starts with state 0, a null media id and zero positions.
 */
package ch.valneza.dalnonor.data.model;

/**
 * A snapshot of the bulletin player; state is 0 none, 1 stopped, 2 paused or 3 playing.
 */
public class UpdatePlaybackStateModel {
    public boolean playOnlyOneTrack;
    public String currentMediaId;
    public long currentStreamPosition;
    public long currentStreamDuration;
    public int state;
    public boolean isConnected;
}
