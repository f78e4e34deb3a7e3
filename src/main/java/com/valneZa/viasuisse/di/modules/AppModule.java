/*
 * Dagger module holding the application Context; it declares no provider methods.
 */
package com.valneZa.viasuisse.di.modules;

import android.content.Context;

import dagger.Module;

@Module
public class AppModule {
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
