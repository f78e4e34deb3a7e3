package app.eventui;

import ry.c_2;

public final class FilterStateProvider implements c_2<CategoryLinker> {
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

    /**
     * The instance is created once on first getInstance(); get() still returns a new
     * CategoryLinker every call.
     */
    private static final class InstanceHolder {
        private static final FilterStateProvider instance = new FilterStateProvider();
    }
}
