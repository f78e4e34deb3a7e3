/*
 * Lazily created singleton around the BulletinsService from BulletinsApi. loadBulletins either
 * enqueues a request for a language or, for an empty language, reports success with no data.
 */
package repository;

import android.text.TextUtils;

import ch.valneza.dalnonor.data.model.Bulletins;
import ch.valneza.dalnonor.data.network.BulletinsService;

import api.ApiCallback;
import api.BulletinsApi;

public class BulletinsDataSource {

    private static BulletinsDataSource instance;
    private final BulletinsService service;

    private BulletinsDataSource() {
        service = BulletinsApi.getService();
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static BulletinsDataSource getInstance() {
        if (instance == null) {
            instance = new BulletinsDataSource();
        }
        return instance;
    }

    public void loadBulletins(String language, ApiCallback<Bulletins> callback) {
        // A null or empty language calls onSuccess(null) at once on the caller's thread and makes
        // no network request.
        if (TextUtils.isEmpty(language)) {
            callback.onSuccess(null);
            return;
        }
        service.bulletins(language).enqueue(callback);
    }
}
