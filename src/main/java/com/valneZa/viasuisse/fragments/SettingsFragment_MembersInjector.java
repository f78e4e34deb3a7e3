/*
 * Fills the injected fields of a SettingsFragment for Dagger: first whatever BaseFragment
 * declares, through the supertype injector, then permissionManager from its provider.
 */
package com.valneZa.viasuisse.fragments;

import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RuntimePermissionManager> permissionManagerProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RuntimePermissionManager> permissionManagerProvider) {
    // Both collaborators are required, but these asserts check it only when Java assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert permissionManagerProvider != null;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether that returns a shared instance depends on the
    // provider's binding.
    instance.permissionManager = permissionManagerProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RuntimePermissionManager> permissionManagerProvider) {
    return new SettingsFragment_MembersInjector(supertypeInjector, permissionManagerProvider);
  }
}
