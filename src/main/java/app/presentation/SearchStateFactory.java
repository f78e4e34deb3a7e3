/*
 * Creates SupportMailViewModel instances for Dagger from four dependencies: AppDispatchers,
 * ModuleConfig, DeviceInfoUtils and a MailgunEmailSender. The four providers are stored untouched
 * at construction and resolved only when get() runs, after which their values go to newInstance.
 * newInstance is public and static, so a caller holding the four objects can build the view model
 * without this factory.
 */
package app.presentation;

import javax.inject.Provider;

import app.deviceinfo.DeviceInfoUtils;

import app.mailgun.MailgunEmailSender;

import app.coroutines.AppDispatchers;

import modules.config.ModuleConfig;

import dagger.internal.Factory;

public final class SearchStateFactory implements Factory<SupportMailViewModel> {

    /**
     * Providers rather than values are kept, so building this factory does not resolve the
     * dispatchers or any other dependency.
     */
    private final Provider<AppDispatchers> appDispatchersProvider;
    private final Provider<ModuleConfig> moduleConfigProvider;
    private final Provider<DeviceInfoUtils> deviceInfoUtilsProvider;
    private final Provider<MailgunEmailSender> mailgunEmailSenderProvider;

    public SearchStateFactory(Provider<AppDispatchers> appDispatchersProvider,
                              Provider<ModuleConfig> moduleConfigProvider,
                              Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
                              Provider<MailgunEmailSender> mailgunEmailSenderProvider) {
        this.appDispatchersProvider = appDispatchersProvider;
        this.moduleConfigProvider = moduleConfigProvider;
        this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
        this.mailgunEmailSenderProvider = mailgunEmailSenderProvider;
    }

    public static SearchStateFactory create(
            Provider<AppDispatchers> appDispatchersProvider,
            Provider<ModuleConfig> moduleConfigProvider,
            Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
            Provider<MailgunEmailSender> mailgunEmailSenderProvider) {
        return new SearchStateFactory(appDispatchersProvider, moduleConfigProvider, deviceInfoUtilsProvider, mailgunEmailSenderProvider);
    }

    /**
     * Parameters are passed straight through in constructor order: the dispatchers, module
     * config, device info, then the email sender. Reordering them would pass the wrong types.
     */
    public static SupportMailViewModel newInstance(AppDispatchers dispatchers,
                                                   ModuleConfig moduleConfig,
                                                   DeviceInfoUtils deviceInfoUtils,
                                                   MailgunEmailSender emailSender) {
        return new SupportMailViewModel(dispatchers, moduleConfig, deviceInfoUtils, emailSender);
    }

    @Override
    public SupportMailViewModel get() {
        // Each call resolves all four providers, dispatchers first and email sender last, and
        // returns a distinct view model that the factory keeps no reference to.
        return newInstance(
                appDispatchersProvider.get(),
                moduleConfigProvider.get(),
                deviceInfoUtilsProvider.get(),
                mailgunEmailSenderProvider.get());
    }
}
