/*
 * Both builders copy key, title, language and url into new QueueItems and set firstItem on the
 * queue's first item only. isValidIndex checks a position against a queue that has been built.
 */
package app.audio;

import java.util.ArrayList;
import java.util.List;

import ch.valneza.dalnonor.data.model.Bulletins;
import ch.valneza.dalnonor.data.model.QueueItem;

/**
 * Turns bulletins into the player's queue.
 */
public final class QueueBuilder {

    private QueueBuilder() {
    }

    public static List<QueueItem> buildQueueForBulletins(List<Bulletins.Bulletin> bulletins) {
        List<QueueItem> queue = new ArrayList<>();
        for (Bulletins.Bulletin bulletin : bulletins) {
            QueueItem item = toItem(bulletin);
            // queue.isEmpty() is true only before the first add, so for three bulletins firstItem
            // comes out true, false, false, and an empty input gives an empty queue.
            item.firstItem = queue.isEmpty();
            queue.add(item);
        }
        return queue;
    }

    public static List<QueueItem> buildQueue(Bulletins.Bulletin bulletin) {
        List<QueueItem> queue = new ArrayList<>();
        QueueItem item = toItem(bulletin);
        item.firstItem = true;
        queue.add(item);
        return queue;
    }

    /**
     * A null queue has no valid index; for a queue of three, only 0, 1 and 2 pass.
     */
    public static boolean isValidIndex(int index, List<QueueItem> queue) {
        return queue != null && index >= 0 && index < queue.size();
    }

    private static QueueItem toItem(Bulletins.Bulletin bulletin) {
        QueueItem item = new QueueItem();
        item.key = bulletin.key;
        item.title = bulletin.title;
        item.language = bulletin.language;
        item.url = bulletin.url;
        return item;
    }
}
