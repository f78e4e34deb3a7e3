/*
 * Builds a new ParkingMarkerLoader on each get() from the Context obtained through its c10.a_2
 * holder.
 */
package app.parking3;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextHelperFactory implements Factory<ParkingMarkerLoader> {
    private final c10.a_2<Context> contextProvider;

    public ContextHelperFactory(c10.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(c10.a_2<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    public static ParkingMarkerLoader newInstance(Context context) {
        return new ParkingMarkerLoader(context);
    }

    @Override
    public ParkingMarkerLoader get() {
        // The Context is fetched per call, not stored, so every loader receives what the holder
        // returns at that moment.
        return newInstance(contextProvider.get());
    }
}
