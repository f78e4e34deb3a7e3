/*
 * getService creates a new BulletinsService proxy from the SDK's Retrofit instance on every call;
 * the class itself is never instantiated.
 */
package api;

import app.resources3.DalnoNorSdk;
import ch.valneza.dalnonor.data.network.BulletinsService;

/**
 * The bulletins feed's client, on the SDK's server.
 */
public final class BulletinsApi {

    private BulletinsApi() {
    }

    public static BulletinsService getService() {
        return DalnoNorSdk.getInstance().getRetrofit().create(BulletinsService.class);
    }
}
