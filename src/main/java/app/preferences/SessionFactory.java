/*
 * Provides ModulesManagerImpl objects to Dagger from four dependencies: a DataSource, a components
 * provider, a ModuleConfig and a CommonPreferenceManager. The constructor and create() only keep
 * the four providers. get() resolves each one and forwards the values to newInstance, which calls
 * the ModulesManagerImpl constructor in the same order. Code that already holds the four objects
 * can call newInstance directly and bypass the providers.
 */
package app.preferences;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;

import app.contracts.CommonPreferenceManager;

import app.contracts.DataSource;

import modules.config.ModuleConfig;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<ModulesManagerImpl> {

    private final Provider<DataSource> dataSourceProvider;
    /**
     * This field is the Dagger provider. The newInstance parameter also called componentsProvider
     * is the value this field resolves to, passed as the second constructor argument.
     */
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<ModuleConfig> moduleConfigProvider;
    private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;

    public SessionFactory(
            Provider<DataSource> dataSourceProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<ModuleConfig> moduleConfigProvider,
            Provider<CommonPreferenceManager> commonPreferenceManagerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.componentsProvider = componentsProvider;
        this.moduleConfigProvider = moduleConfigProvider;
        this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    }

    public static SessionFactory create(
            Provider<DataSource> dataSourceProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<ModuleConfig> moduleConfigProvider,
            Provider<CommonPreferenceManager> commonPreferenceManagerProvider) {
        return new SessionFactory(dataSourceProvider, componentsProvider, moduleConfigProvider, commonPreferenceManagerProvider);
    }

    public static ModulesManagerImpl newInstance(DataSource dataSource,
                                                 TCSComponentsProvider componentsProvider,
                                                 ModuleConfig moduleConfig,
                                                 CommonPreferenceManager preferenceManager) {
        return new ModulesManagerImpl(dataSource, componentsProvider, moduleConfig, preferenceManager);
    }

    @Override
    public ModulesManagerImpl get() {
        // Resolution follows argument order, data source first and preference manager last, and a
        // new manager is built on each call.
        return newInstance(
                dataSourceProvider.get(),
                componentsProvider.get(),
                moduleConfigProvider.get(),
                commonPreferenceManagerProvider.get());
    }
}
