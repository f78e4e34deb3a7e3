/*
 * Every getService call creates a new PushService proxy from the SDK's Retrofit instance; the
 * class has no instances.
 */
package api;

import app.resources3.DalnoNorSdk;
import ch.valneza.dalnonor.data.network.PushService;

/**
 * The push groups' client, on the SDK's server.
 */
public final class PushApi {

    private PushApi() {
    }

    public static PushService getService() {
        return DalnoNorSdk.getInstance().getRetrofit().create(PushService.class);
    }
}
