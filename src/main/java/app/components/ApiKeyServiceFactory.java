/*
 * Supplies a String binding by returning the module's getModuleId() value, rejected with an
 * exception if null; no other dependency is needed, so get() just passes the stored module.
 */
package app.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyServiceFactory implements Factory<String> {
  private final ModuleServices module;

  public ApiKeyServiceFactory(ModuleServices module) {
    this.module = module;
  }

  public static ApiKeyServiceFactory create(ModuleServices module) {
    return new ApiKeyServiceFactory(module);
  }

  public static String provideApiKey(ModuleServices instance) {
    return Preconditions.checkNotNullFromProvides(instance.getModuleId());
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }
}
