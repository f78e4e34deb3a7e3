/*
 * Supplies AppConfigRepository objects to Dagger by pulling four dependencies from stored
 * providers and passing them to the repository constructor. The instance method get() draws on the
 * providers. The static create and createController let generated code build the factory or the
 * repository directly, without going through providers.
 */
package app.controllers;

import app.deviceinfo.TimeProvider;
import ch.tcs.android.misc.controllers.ApplicationStateController;

import javax.inject.Provider;
import appconfig.RemoteConfigSource;
import json.JsonConverter;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory<AppConfigRepository> {

    private final Provider<ApplicationStateController> controllerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<RemoteConfigSource> remoteConfigSourceProvider;
    private final Provider<JsonConverter> jsonConverterProvider;

    public ControllerFactory(final Provider<ApplicationStateController> controllerProvider,
                             final Provider<TimeProvider> timeProviderProvider,
                             final Provider<RemoteConfigSource> remoteConfigSourceProvider,
                             final Provider<JsonConverter> jsonConverterProvider) {

        // Only references to the providers are kept; none of them is queried until get() runs.
        this.controllerProvider = controllerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.remoteConfigSourceProvider = remoteConfigSourceProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static ControllerFactory create(final Provider<ApplicationStateController> controllerProvider,
                                           final Provider<TimeProvider> timeProviderProvider,
                                           final Provider<RemoteConfigSource> remoteConfigSourceProvider,
                                           final Provider<JsonConverter> jsonConverterProvider) {


        return new ControllerFactory(controllerProvider, timeProviderProvider, remoteConfigSourceProvider, jsonConverterProvider);
    }

    public static AppConfigRepository createController(final ApplicationStateController controller,
                                                       final TimeProvider timeProvider,
                                                       final RemoteConfigSource remoteConfigSource,
                                                       final JsonConverter jsonConverter) {


        // Arguments are passed through in the order received, with no validation or null check
        // here.
        return new AppConfigRepository(controller, timeProvider, remoteConfigSource, jsonConverter);
    }


    @Override
    public AppConfigRepository get() {
        // Each call queries all four providers in argument order and builds a fresh repository.
        // Two calls therefore yield two distinct AppConfigRepository objects, even when the
        // providers return shared dependencies.
        return createController(controllerProvider.get(), timeProviderProvider.get(), remoteConfigSourceProvider.get(), jsonConverterProvider.get());
    }
}
