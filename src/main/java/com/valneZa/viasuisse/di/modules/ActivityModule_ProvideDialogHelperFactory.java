/*
 * Dagger factory for the dialog helper: each get() pulls a DialogHelperImpl from the given
 * provider and lets the module turn it into the DialogHelper it returns. It adds no caching; the
 * component wraps it in DoubleCheck.
 */
package com.valneZa.viasuisse.di.modules;

import com.valneZa.viasuisse.dialogs.DialogHelper;
import com.valneZa.viasuisse.dialogs.DialogHelperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ActivityModule.provideDialogHelper.
 */
public final class ActivityModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
    private final ActivityModule module;
    private final Provider<DialogHelperImpl> dialogHelperProvider;

    public ActivityModule_ProvideDialogHelperFactory(ActivityModule module,
                                                     Provider<DialogHelperImpl> dialogHelperProvider) {
        assert module != null;
        this.module = module;
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    @Override
    public DialogHelper get() {
        // The implementation is fetched first, then passed to the module.
        DialogHelper provided = module.provideDialogHelper(dialogHelperProvider.get());
        // A null result from the module throws NullPointerException rather than being returned.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DialogHelper> create(ActivityModule module, Provider<DialogHelperImpl> dialogHelperProvider) {
        return new ActivityModule_ProvideDialogHelperFactory(module, dialogHelperProvider);
    }
}
