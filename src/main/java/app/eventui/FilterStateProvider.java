/*
 * Supplies a new CategoryLinker from every get() call. The factory itself is a single shared
 * object, created lazily in InstanceHolder.
 */
package app.eventui;

import dagger.internal.Factory;

public final class FilterStateProvider implements Factory<CategoryLinker> {
    public static FilterStateProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static CategoryLinker newInstance() {
        return new CategoryLinker();
    }

    @Override
    public CategoryLinker get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final FilterStateProvider instance = new FilterStateProvider();
    }
}
