/*
 * Builds a new ParkingReceiptDownloadManager on each get() from a Context, a SnackbarHelper and a
 * ParkingNavigator. Each of these is read from its c10.a_2 holder at call time. The factory keeps
 * no state beyond the three holders, and newInstance can build the manager directly from resolved
 * values.
 */
package app.parking3;

import android.content.Context;

import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager;

import dagger.internal.Factory;

import app.parking.map2.SnackbarHelper;

import app.navigation.ParkingNavigator;

public final class ParkingReceiptDownloadManagerFactory implements Factory<ParkingReceiptDownloadManager> {
    private final c10.a_2<Context> contextProvider;

    private final c10.a_2<SnackbarHelper> receiptStoreProvider;

    private final c10.a_2<ParkingNavigator> apiClientProvider;

    public ParkingReceiptDownloadManagerFactory(c10.a_2<Context> contextProvider,
                                                c10.a_2<SnackbarHelper> receiptStoreProvider,
                                                c10.a_2<ParkingNavigator> apiClientProvider) {
        this.contextProvider = contextProvider;
        this.receiptStoreProvider = receiptStoreProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static ParkingReceiptDownloadManagerFactory create(c10.a_2<Context> contextProvider,
                                                              c10.a_2<SnackbarHelper> receiptStoreProvider,
                                                              c10.a_2<ParkingNavigator> apiClientProvider) {
        return new ParkingReceiptDownloadManagerFactory(contextProvider, receiptStoreProvider, apiClientProvider);
    }

    public static ParkingReceiptDownloadManager newInstance(Context context, SnackbarHelper receiptStore, ParkingNavigator apiClient) {
        return new ParkingReceiptDownloadManager(context, receiptStore, apiClient);
    }

    @Override
    public ParkingReceiptDownloadManager get() {
        // Each dependency is resolved again on every call. The order Context, SnackbarHelper,
        // ParkingNavigator matches the manager's constructor, and the distinct types let the
        // compiler catch a swap.
        return newInstance(contextProvider.get(), receiptStoreProvider.get(), apiClientProvider.get());
    }
}
