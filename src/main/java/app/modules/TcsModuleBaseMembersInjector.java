/*
 * Writes the components provider straight into the module's field, so it is set only after
 * construction.
 */
package app.modules;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

public final class TcsModuleBaseMembersInjector {
  public static void injectComponentsProvider(TcsModuleBase instance,
      TCSComponentsProvider componentsProvider) {
    instance.tcsComponentsProvider = componentsProvider;
  }
}
