/*
 * Dagger MembersInjector for BaseListFragment. It first applies the Fragment supertype injector,
 * then sets the public permissionManager field from its provider.
 */
package com.valneZa.viasuisse.fragments;

import androidx.fragment.app.Fragment;

import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector implements
                MembersInjector<BaseListFragment> {
    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<RuntimePermissionManager> permissionManagerProvider;

    public BaseListFragment_MembersInjector(
        MembersInjector<Fragment> supertypeInjector,
        Provider<RuntimePermissionManager> permissionManagerProvider) {  
        // These asserts check only when JVM assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert permissionManagerProvider != null;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    @Override
    public void injectMembers(BaseListFragment instance) {
        // A null instance is rejected before any injection, so neither the supertype injector nor
        // the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        instance.permissionManager = permissionManagerProvider.get();
    }

    public static MembersInjector<BaseListFragment> create(
            MembersInjector<Fragment> supertypeInjector,
            Provider<RuntimePermissionManager> permissionManagerProvider) {    
        return new BaseListFragment_MembersInjector(supertypeInjector, permissionManagerProvider);
    }
}
