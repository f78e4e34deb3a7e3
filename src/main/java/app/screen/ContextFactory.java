/*
 * A Dagger factory that exposes ModuleProvider.getContext as the graph's Context binding; a null
 * context throws NullPointerException at injection time.
 */
package app.screen;

import android.content.Context;
import app.di11.ModuleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's context.
 */
public final class ContextFactory implements Factory<Context> {
    private final ModuleProvider module;

    public ContextFactory(ModuleProvider module) {
        this.module = module;
    }

    public static ContextFactory create(ModuleProvider module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNullFromProvides(module.getContext());
    }
}
