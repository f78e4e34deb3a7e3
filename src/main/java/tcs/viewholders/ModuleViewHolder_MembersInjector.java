/*
 * Sets the presenter field of ModuleViewHolder; injectMembers takes the presenter from its
 * provider, and the static injectPresenter accepts one directly.
 */
package tcs.viewholders;

import dagger.MembersInjector;
import javax.inject.Provider;
import obremex.ModuleItemPresenter;

/**
 * Sets a dashboard card's presenter.
 */
public final class ModuleViewHolder_MembersInjector implements MembersInjector<ModuleViewHolder> {
  private final Provider<ModuleItemPresenter> presenterProvider;

  public ModuleViewHolder_MembersInjector(Provider<ModuleItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModuleViewHolder> create(Provider<ModuleItemPresenter> presenterProvider) {
    return new ModuleViewHolder_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModuleViewHolder instance) {
    // Asks the provider on every call, so each view holder gets whatever the provider returns at
    // that moment; an unscoped provider gives a new presenter each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ModuleViewHolder instance, ModuleItemPresenter presenter) {
    // The field must stay reachable from this package for the assignment to compile.
    instance.moduleViewHolderPresenter = presenter;
  }
}
