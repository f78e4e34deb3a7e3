package app.preferences;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;

import app.contracts.CommonPreferenceManager;

import app.contracts.DataSource;

import modules.config.ModuleConfig;

import dagger.internal.Factory;

/**
 * Dagger factory for ModulesManagerImpl. It holds four providers and resolves them on each get(),
 * so each call builds a separate manager.
 */
public final class SessionFactory implements Factory<ModulesManagerImpl> {

    private final Provider<DataSource> dataProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<ModuleConfig> settingsProvider;
    private final Provider<CommonPreferenceManager> storeProvider;

    public SessionFactory(
            Provider<DataSource> dataProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<ModuleConfig> settingsProvider,
            Provider<CommonPreferenceManager> storeProvider) {
        this.dataProvider = dataProvider;
        this.componentsProvider = componentsProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    public static SessionFactory create(
            Provider<DataSource> dataProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<ModuleConfig> settingsProvider,
            Provider<CommonPreferenceManager> storeProvider) {
        return new SessionFactory(dataProvider, componentsProvider, settingsProvider, storeProvider);
    }

    /**
     * Argument order must match the ModulesManagerImpl constructor. The data source comes first
     * and the preference manager comes last.
     */
    public static ModulesManagerImpl newInstance(DataSource dataSource,
                                                 TCSComponentsProvider componentsProvider,
                                                 ModuleConfig moduleConfig,
                                                 CommonPreferenceManager preferenceManager) {
        return new ModulesManagerImpl(dataSource, componentsProvider, moduleConfig, preferenceManager);
    }

    @Override
    public ModulesManagerImpl get() {
        // Four provider lookups happen per call. If any provider throws, no manager is built.
        return newInstance(
                dataProvider.get(),
                componentsProvider.get(),
                settingsProvider.get(),
                storeProvider.get());
    }
}
