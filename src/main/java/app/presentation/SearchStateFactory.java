package app.presentation;

import javax.inject.Provider;

import app.deviceinfo.DeviceInfoUtils;

import app.mailgun.MailgunEmailSender;

import app.coroutines.AppDispatchers;

import modules.config.ModuleConfig;

import dagger.internal.Factory;

/**
 * Dagger factory for SupportMailViewModel. Each get() call builds a new view model from four
 * freshly resolved dependencies.
 */
public final class SearchStateFactory implements Factory<SupportMailViewModel> {

    private final Provider<AppDispatchers> dataProvider;
    private final Provider<ModuleConfig> settingsProvider;
    private final Provider<DeviceInfoUtils> sessionProvider;
    private final Provider<MailgunEmailSender> storeProvider;

    public SearchStateFactory(Provider<AppDispatchers> dataProvider,
                              Provider<ModuleConfig> settingsProvider,
                              Provider<DeviceInfoUtils> sessionProvider,
                              Provider<MailgunEmailSender> storeProvider) {
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    public static SearchStateFactory create(
            Provider<AppDispatchers> dataProvider,
            Provider<ModuleConfig> settingsProvider,
            Provider<DeviceInfoUtils> sessionProvider,
            Provider<MailgunEmailSender> storeProvider) {
        return new SearchStateFactory(dataProvider, settingsProvider, sessionProvider, storeProvider);
    }

    /**
     * Parameters are passed straight through in constructor order: the dispatchers, module
     * config, device info, then the email sender. Reordering them would pass the wrong types.
     */
    public static SupportMailViewModel newInstance(AppDispatchers dataSource,
                                                   ModuleConfig settings,
                                                   DeviceInfoUtils session,
                                                   MailgunEmailSender store) {
        return new SupportMailViewModel(dataSource, settings, session, store);
    }

    @Override
    public SupportMailViewModel get() {
        // The provider fields are named after roles rather than types, so follow the declared
        // generic types when matching arguments.
        return newInstance(
                dataProvider.get(),
                settingsProvider.get(),
                sessionProvider.get(),
                storeProvider.get());
    }
}
