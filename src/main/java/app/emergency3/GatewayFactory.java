/*
 * Creates a new EmergencyPhoneRepository from a PreferenceManager on every get call, with no
 * caching, reading the manager from its provider each time.
 */
package app.emergency3;

import javax.inject.Provider;

import dagger.internal.Factory;

import preferences.PreferenceManager;

public final class GatewayFactory implements Factory<EmergencyPhoneRepository> {
    private final Provider<PreferenceManager> provider;
    public GatewayFactory(Provider<PreferenceManager> provider) {
        this.provider = provider;
    }
    public static GatewayFactory create(Provider<PreferenceManager> provider) {
        return new GatewayFactory(provider);
    }
    /**
     * Static path that skips the provider, for callers already holding a PreferenceManager.
     */
    public static EmergencyPhoneRepository newInstance(PreferenceManager preferenceManager) {
        return new EmergencyPhoneRepository(preferenceManager);
    }
    @Override
    public EmergencyPhoneRepository get() {
        return newInstance(provider.get());
    }
}
