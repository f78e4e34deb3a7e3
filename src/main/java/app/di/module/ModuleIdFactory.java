/*
 * Provides a String from CoreModule.provideModuleId on each get, with no inputs. A null id fails
 * at checkNotNullFromProvides with NullPointerException instead of being injected.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleIdFactory implements Factory<String> {
  private final CoreModule module;

  public ModuleIdFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideModuleId(module);
  }

  public static ModuleIdFactory create(CoreModule module) {
    return new ModuleIdFactory(module);
  }

  public static String provideModuleId(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModuleId());
  }
}
