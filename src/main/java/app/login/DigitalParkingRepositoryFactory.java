/*
 * Supplies DigitalParkingRepository objects for dependency injection, built from an Android
 * Context, a DigitalParkingApi and a DownloadFileApi. Nothing is resolved at construction: the
 * three providers are kept, and each get() call resolves them and builds a fresh repository
 * through newInstance, which other code may also call with dependencies already at hand.
 */
package app.login;

import android.content.Context;

import ch.tcs.android.parking2020.data.network.DigitalParkingApi;
import ch.tcs.android.parking2020.data.network.DownloadFileApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DigitalParkingRepositoryFactory implements Factory<DigitalParkingRepository> {

    private final Provider<Context> contextProvider;
    private final Provider<DigitalParkingApi> parkingApiProvider;
    private final Provider<DownloadFileApi> downloadApiProvider;

    public DigitalParkingRepositoryFactory(Provider<Context> contextProvider, Provider<DigitalParkingApi> parkingApiProvider, Provider<DownloadFileApi> downloadApiProvider) {
        this.contextProvider = contextProvider;
        this.parkingApiProvider = parkingApiProvider;
        this.downloadApiProvider = downloadApiProvider;
    }

    public static DigitalParkingRepositoryFactory create(Provider<Context> contextProvider, Provider<DigitalParkingApi> parkingApiProvider, Provider<DownloadFileApi> downloadApiProvider) {
        return new DigitalParkingRepositoryFactory(contextProvider, parkingApiProvider, downloadApiProvider);
    }

    public static DigitalParkingRepository newInstance(Context context, DigitalParkingApi digitalParkingApi, DownloadFileApi downloadFileApi) {
        return new DigitalParkingRepository(context, digitalParkingApi, downloadFileApi);
    }

    @Override
    public DigitalParkingRepository get() {
        // Each of the three providers is queried once per call, in the order that newInstance
        // declares its parameters.
        return newInstance(this.contextProvider.get(), this.parkingApiProvider.get(), this.downloadApiProvider.get());
    }
}
