/*
 * Produces an UptimeProvider from one Context provider. Each get() fetches the context and passes
 * it to newInstance(), which constructs a new UptimeProvider, so repeated calls return separate
 * objects.
 */
package app.notifications;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextViewFactory implements Factory<UptimeProvider> {
    private final Provider<Context> contextProvider;

    public ContextViewFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextViewFactory create(Provider<Context> contextProvider) {
        return new ContextViewFactory(contextProvider);
    }

    public static UptimeProvider newInstance(Context context) {
        return new UptimeProvider(context);
    }

    @Override // inject.Provider
    public UptimeProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
