/*
 * Empty Dagger module passed in when building the fragment component.
 */
package com.valneZa.viasuisse.di.modules;

import dagger.Module;

@Module
public class FragmentModule {
}
