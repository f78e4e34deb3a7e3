/*
 * Dagger Factory for the RuntimePermissionManager binding. Each get() asks the
 * RuntimePermissionManagerImpl provider for an instance and passes it through
 * ActivityModule.provideRuntimePermissionManager. Callers obtain it as a Factory through the
 * static create method.
 */
package com.valneZa.viasuisse.di.modules;

import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.managers.impl.RuntimePermissionManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideRuntimePermissionManagerFactory 
					   implements Factory<RuntimePermissionManager> {
	private final ActivityModule module;
	private final Provider<RuntimePermissionManagerImpl> managerProvider;
	
	
	public ActivityModule_ProvideRuntimePermissionManagerFactory(ActivityModule module, 
								 Provider<RuntimePermissionManagerImpl> managerProvider) {
        // These asserts check only when JVM assertions are enabled; otherwise null arguments are
        // stored as given.
        assert module != null;
        this.module = module;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }
	
	@Override
    public RuntimePermissionManager get() {
        RuntimePermissionManager provided = module.provideRuntimePermissionManager(
                managerProvider.get());
        // The provider method is not @Nullable, so a null result fails here instead of reaching
        // the code that asked for it.
        if (provided == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
	
	public static Factory<RuntimePermissionManager> create(ActivityModule module, 
			  Provider<RuntimePermissionManagerImpl> managerProvider) {
        return new ActivityModule_ProvideRuntimePermissionManagerFactory(module, managerProvider);
    }

}
