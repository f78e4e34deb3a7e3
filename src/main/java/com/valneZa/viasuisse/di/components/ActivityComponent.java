/*
 * Dagger component in ForActivity scope, built on AppComponent plus ActivityModule, which exposes
 * a RuntimePermissionManager to code holding the component.
 */
package com.valneZa.viasuisse.di.components;

import com.valneZa.viasuisse.di.modules.ActivityModule;
import com.valneZa.viasuisse.di.scopes.ForActivity;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import dagger.Component;

@ForActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent
{
	RuntimePermissionManager getRuntimePermissionManager();
}
