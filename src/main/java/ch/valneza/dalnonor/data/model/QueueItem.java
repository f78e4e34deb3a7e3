/*
 * Plain mutable holder; nothing here sets firstItem, so whoever builds the queue marks it.
 */
package ch.valneza.dalnonor.data.model;

/**
 * One bulletin in the player's queue; only the first item of a queue is reported to analytics.
 */
public class QueueItem {
    public String key;
    public String title;
    public String language;
    public String url;
    public boolean firstItem;
}
