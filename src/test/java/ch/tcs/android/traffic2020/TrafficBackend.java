package ch.tcs.android.traffic2020;

import android.app.Application;

import app.config2.AppConfig2;
import app.di10.AppModule;
import injection.AppComponent;

import java.lang.reflect.Field;

import kotlin.LazyKt;

import org.robolectric.RuntimeEnvironment;

import standin.traffic.TrafficStandInServer;

/**
 * The traffic tests' backend: the app's traffic server setting pointed at a stand-in server, and the traffic module
 * (one per process, whose component keeps the server and application it was first built with, possibly by an earlier
 * test class) given a fresh component on the current application, as its first start builds it.
 */
public final class TrafficBackend {
    private TrafficBackend() {
    }

    public static TrafficModule attach(TrafficStandInServer server) {
        AppConfig2.INSTANCE.setTrafficBaseUrl(server.baseUrl());
        AppConfig2.INSTANCE.setBaseUrl(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        TrafficModule module = TrafficModule.Companion.getInstance();
        try {
            Field component = TrafficModule.class.getDeclaredField("moduleComponent$delegate");
            component.setAccessible(true);
            // The lambda runs only on first use of the lazy, so the component is built on this
            // test's app and the module's id rather than on those of an earlier class.
            component.set(module, LazyKt.lazy(() -> AppComponent.newBuilder().appModule(new AppModule(app, module.getId())).build()));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing delegate field fails the test at once instead of leaving the
            // old component in place.
            throw new AssertionError(e);
        }
        // Comes after the swap, so whatever init reads from the component comes from the new lazy.
        module.init(app);
        return module;
    }
}
