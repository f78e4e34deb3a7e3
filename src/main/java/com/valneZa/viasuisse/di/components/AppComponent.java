/*
 * Root Dagger component built from AppModule; it declares no provision methods of its own.
 */
package com.valneZa.viasuisse.di.components;

import com.valneZa.viasuisse.di.modules.AppModule;

import dagger.Component;

@Component(modules = {AppModule.class})
public interface AppComponent {}
