/*
 * Dagger module for activity-scoped bindings. It supplies the Activity given to its constructor,
 * and binds the RuntimePermissionManager and DialogHelper interfaces to the implementations Dagger
 * constructs for them.
 */
package com.valneZa.viasuisse.di.modules;

import android.app.Activity;

import com.valneZa.viasuisse.di.scopes.ForActivity;
import com.valneZa.viasuisse.dialogs.DialogHelper;
import com.valneZa.viasuisse.dialogs.DialogHelperImpl;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.managers.impl.RuntimePermissionManagerImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ForActivity
    Activity provideActivity() {
        return activity;
    }

    @Provides
    @ForActivity
    RuntimePermissionManager provideRuntimePermissionManager(RuntimePermissionManagerImpl manager) {
        return manager;
    }

    @Provides
    @ForActivity
    DialogHelper provideDialogHelper(DialogHelperImpl dialogHelper) {
        return dialogHelper;
    }
}
