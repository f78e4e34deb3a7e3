/*
 * Provides one shared StorageManager per process. The first getInstance_ call builds it from the
 * caller's application context, and init_ copies that context into the inherited field and calls
 * afterInject, which initialises Paper. Later calls return the same object and ignore their
 * argument.
 */
package com.bratatix.sdk.utils.storage;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StorageManager_ extends StorageManager {

    private Context appContext;
    private static StorageManager_ instance;

    private Object rootFragment;

    //The constructor are private to enforce the use of getInstance_(Context)
    private StorageManager_(Context context) {
        appContext = context;
    }

    //The constructor are private to enforce the use of getInstance_(Context)
    private StorageManager_(Context context, Object rootFragment) {
        appContext = context;
        this.rootFragment = rootFragment;
    }

    public static StorageManager_ getInstance_(Context context) {
        if (instance == null) {
            // The current view-change notifier is set to null while the instance is built and put
            // back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new StorageManager_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        // The context must be set before afterInject runs, because afterInject reads its
        // application context to initialise Paper.
        context = appContext;
        afterInject();
    }

}
