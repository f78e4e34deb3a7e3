/*
 * Supplies the module id from a CyvaRiaModuleConfig. get() calls getModuleId each time and throws
 * through checkNotNullFromProvides if it returns null. CyvariaComponent wraps this in DoubleCheck,
 * so there it is read once.
 */
package app.cyvaria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
    private final CyvaRiaModuleConfig component;

    public StringProvider(CyvaRiaModuleConfig component) {
        this.component = component;
    }

    public static StringProvider create(CyvaRiaModuleConfig component) {
        return new StringProvider(component);
    }

    public static String provideString(CyvaRiaModuleConfig instance) {
        return Preconditions.checkNotNullFromProvides(instance.getModuleId());
    }

    @Override
    public String get() {
        return provideString(component);
    }
}
