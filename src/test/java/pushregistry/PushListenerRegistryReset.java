/*
 * Test helper that clears, by reflection, the list held in PushListenerRegistry's private static
 * field listeners. It holds the monitor of PushListenerRegistry.INSTANCE during the clear. Its
 * private constructor allows only static use.
 */
package pushregistry;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Empties the process-wide push registry after a test, as a new process starts with it empty: Robolectric starts a new
 * application (which registers its push handler) for every test of a class in one JVM.
 */
public final class PushListenerRegistryReset {
    private PushListenerRegistryReset() {
    }

    public static void clear() throws ReflectiveOperationException {
        Field listeners = PushListenerRegistry.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        synchronized (PushListenerRegistry.INSTANCE) {
            ((List<?>) listeners.get(null)).clear();
        }
    }
}
