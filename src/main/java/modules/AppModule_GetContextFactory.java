/*
 * Supplies the Context of AppModule: get and the static getContext both call provideContext, and a
 * null from it throws NullPointerException instead of entering the graph.
 */
package modules;

import android.content.Context;
import app.push.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_GetContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext(module);
  }

  public static AppModule_GetContextFactory create(AppModule module) {
    return new AppModule_GetContextFactory(module);
  }

  public static Context getContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
