/*
 * Singleton that loads bulletins through BulletinsDataSource and keeps only those whose start/end
 * window contains the current time. It then broadcasts the result to registered listeners.
 * loadBulletins maps the language first. On success the callback empties and refills one shared
 * list and notifies every listener with the caller's update flag. On error it passes that same
 * flag along with the Throwable.
 */
package repository;

import ch.valneza.dalnonor.data.model.Bulletins;

import api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import language.LanguageMapper;

public class BulletinsRepository {

    private static BulletinsRepository instance;
    private final BulletinsDataSource dataSource;

    public interface BulletinsListener {
        void onBulletinsLoaded(boolean update, List<Bulletins.Bulletin> bulletins);

        void onError(boolean update, Throwable t);
    }

    private List<BulletinsListener> listeners = new ArrayList<>();
    /**
     * Refilled in place on each successful load. Listeners receive this very list, not a copy.
     */
    private List<Bulletins.Bulletin> bulletins = new ArrayList<>();

    private BulletinsRepository(BulletinsDataSource serviceDS) {
        this.dataSource = serviceDS;
    }

    public static BulletinsRepository getInstance() {
        if (instance == null) {
            BulletinsDataSource serviceDS = BulletinsDataSource.getInstance();
            instance = new BulletinsRepository(serviceDS);
        }
        return instance;
    }

    private void notifyError(boolean update, Throwable t) {
        for (BulletinsListener listener : listeners) {
            listener.onError(update, t);
        }
    }

    private void notifyLoaded(boolean update) {
        for (BulletinsListener listener : listeners) {
            listener.onBulletinsLoaded(update, bulletins);
        }
    }

    /**
     * start and end are parsed as whole seconds and both bounds count as inside. With start "100"
     * and end "200", now 200 is added but now 201 is not. A null or non-numeric value throws
     * during parsing, and that bulletin is silently skipped.
     */
    private void addIfActive(long now, Bulletins.Bulletin bulletin) {
        try {
            long end = Long.parseLong(bulletin.end);
            long start = Long.parseLong(bulletin.start);
            if (end >= now && start <= now) {
                bulletins.add(bulletin);
            }
        } catch (Exception ignored) {
        }
    }

    public void addListener(BulletinsListener l) {
        // Null listeners and listeners already registered are ignored, so each listener is
        // notified at most once per load.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void loadBulletins(String language, boolean update) {
        // If the mapped language is empty, the data source reports null success, and listeners get
        // an empty list.
        language = LanguageMapper.map(language);
        dataSource.loadBulletins(language, new ApiCallback<Bulletins>() {
            @Override
            public void onSuccess(Bulletins decodedBulletins) {
                // The list is cleared before the null checks, so a null response or null result
                // leaves listeners with an empty list.
                bulletins.clear();
                if (decodedBulletins != null && decodedBulletins.result != null) {
                    // Converts milliseconds to seconds to match the units parsed in addIfActive.
                    long now = System.currentTimeMillis() / 1000L;
                    for (Bulletins.Bulletin bulletin : decodedBulletins.result) {
                        BulletinsRepository.this.addIfActive(now, bulletin);
                    }
                }
                BulletinsRepository.this.notifyLoaded(update);
            }

            @Override
            public void onError(Throwable t) {
                // On error the list keeps its previous contents.
                BulletinsRepository.this.notifyError(update, t);
            }
        });
    }

    public void removeListener(BulletinsListener l) {
        if (l != null && listeners.contains(l)) {
            listeners.remove(l);
        }
    }
}
