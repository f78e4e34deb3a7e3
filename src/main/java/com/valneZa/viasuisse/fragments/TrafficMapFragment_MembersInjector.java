/*
 * Dagger members injector for TrafficMapFragment. injectMembers first runs the Fragment supertype
 * injector, then fills the fragment's permissionManager field from the provider. create is a
 * static factory that only wraps the constructor.
 */
package com.valneZa.viasuisse.fragments;

import androidx.fragment.app.Fragment;

import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficMapFragment_MembersInjector implements MembersInjector<TrafficMapFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<RuntimePermissionManager> permissionManagerProvider;

  public TrafficMapFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<RuntimePermissionManager> permissionManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert permissionManagerProvider != null;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public void injectMembers(TrafficMapFragment instance) {
    // A null fragment is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one RuntimePermissionManager
    // depends on how the provider is bound.
    instance.permissionManager = permissionManagerProvider.get();
  }

  public static MembersInjector<TrafficMapFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<RuntimePermissionManager> permissionManagerProvider) {
    return new TrafficMapFragment_MembersInjector(supertypeInjector, permissionManagerProvider);
  }
}
