/*
 * Supplies a Gson instance from AppModule.provideGson, which takes no inputs. get() defers to the
 * static provideGson, which throws NullPointerException if the module returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonProvider implements Factory<Gson> {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  public static GsonProvider create(AppModule module) {
    return new GsonProvider(module);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
