/*
 * Supplies the Context stored in ModuleDependencies through getContext(), reading it on each get()
 * and throwing rather than injecting null if the module returns none.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ModuleDependencies module;

  public ContextFactory(ModuleDependencies module) {
    this.module = module;
  }

  public static ContextFactory create(ModuleDependencies module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ModuleDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
