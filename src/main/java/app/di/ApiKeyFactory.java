/*
 * Returns the ModuleDependencies module's getModuleId() value as a String binding, failing with an
 * exception if it is null; get() simply forwards the stored module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  private final ModuleDependencies module;

  public ApiKeyFactory(ModuleDependencies module) {
    this.module = module;
  }

  public static ApiKeyFactory create(ModuleDependencies module) {
    return new ApiKeyFactory(module);
  }

  public static String provideApiKey(ModuleDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getModuleId());
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }
}
