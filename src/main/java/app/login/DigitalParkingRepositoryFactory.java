package app.login;

import android.content.Context;

import ch.tcs.android.parking2020.data.network.DigitalParkingApi;
import ch.tcs.android.parking2020.data.network.DownloadFileApi;

import c10.a_2;
import ry.c_2;

/**
 * Factory for DigitalParkingRepository; it needs a Context plus two network APIs.
 */
public final class DigitalParkingRepositoryFactory implements c_2<DigitalParkingRepository> {

    private final a_2<Context> contextProvider;
    private final a_2<DigitalParkingApi> parkingApiProvider;
    private final a_2<DownloadFileApi> downloadApiProvider;

    public DigitalParkingRepositoryFactory(a_2<Context> provider, a_2<DigitalParkingApi> provider2, a_2<DownloadFileApi> provider3) {
        this.contextProvider = provider;
        this.parkingApiProvider = provider2;
        this.downloadApiProvider = provider3;
    }

    public static DigitalParkingRepositoryFactory create(a_2<Context> provider, a_2<DigitalParkingApi> provider2, a_2<DownloadFileApi> provider3) {
        return new DigitalParkingRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * The Context is handed straight through; which Context that is depends on the provider given
     * to create().
     */
    public static DigitalParkingRepository newInstance(Context context, DigitalParkingApi digitalParkingApi, DownloadFileApi downloadFileApi) {
        return new DigitalParkingRepository(context, digitalParkingApi, downloadFileApi);
    }

    @Override
    public DigitalParkingRepository get() {
        // The providers are resolved per call, so each get() builds a separate repository.
        return newInstance(this.contextProvider.get(), this.parkingApiProvider.get(), this.downloadApiProvider.get());
    }
}
