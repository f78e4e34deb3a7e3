/*
 * Dagger component in ForFragment scope that depends on ActivityComponent, uses FragmentModule,
 * and injects fields into TrafficMapFragment, SettingsFragment and BaseListFragment through the
 * three injectTo overloads.
 */
package com.valneZa.viasuisse.di.components;

import com.valneZa.viasuisse.di.modules.FragmentModule;
import com.valneZa.viasuisse.di.scopes.ForFragment;
import com.valneZa.viasuisse.fragments.BaseListFragment;
import com.valneZa.viasuisse.fragments.SettingsFragment;
import com.valneZa.viasuisse.fragments.TrafficMapFragment;

import dagger.Component;

@ForFragment
@Component(dependencies = ActivityComponent.class, modules = FragmentModule.class)
public interface FragmentComponent
{
	void injectTo(TrafficMapFragment fragment);
    void injectTo(SettingsFragment fragment);
    void injectTo(BaseListFragment fragment);
}
