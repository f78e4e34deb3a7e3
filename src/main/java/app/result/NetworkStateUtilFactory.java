/*
 * Creates a fresh NetworkStateUtil from a Context on every get(), the context being taken from its
 * provider each time.
 */
package app.result;

import android.content.Context;

import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkStateUtilFactory implements Factory<NetworkStateUtil> {
    private final Provider<Context> contextProvider;

    public NetworkStateUtilFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkStateUtilFactory create(Provider<Context> contextProvider){
        return new NetworkStateUtilFactory(contextProvider);
    }

    /**
     * Static so a NetworkStateUtil can be made from a Context already at hand; it calls the
     * constructor directly.
     */
    public static NetworkStateUtil provide(Context context){
        return new NetworkStateUtil(context);
    }


    @Override
    public NetworkStateUtil get() {
        return provide(contextProvider.get());
    }
}
