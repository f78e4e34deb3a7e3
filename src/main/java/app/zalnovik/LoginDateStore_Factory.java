/*
 * Dagger factory for LoginDateStore, fed by providers of the preference manager, the date
 * formatter and the login controller. Every get() draws one value from each provider and forwards
 * them to newInstance, which calls the LoginDateStore constructor with the same three arguments in
 * the same order. create is the static way to build the factory from providers.
 */
package app.zalnovik;

import app.contracts.CommonPreferenceManager;
import app.utils.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.UserLoginController;

/**
 * Creates a LoginDateStore on each get().
 */
public final class LoginDateStore_Factory implements Factory<LoginDateStore> {
  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
  private final Provider<DateFormatter> dateFormatUtilsProvider;
  private final Provider<UserLoginController> userLoginControllerProvider;

  public LoginDateStore_Factory(Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<DateFormatter> dateFormatUtilsProvider, Provider<UserLoginController> userLoginControllerProvider) {
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.userLoginControllerProvider = userLoginControllerProvider;
  }

  @Override
  public LoginDateStore get() {
    // Providers are read at get() time, not at construction, so the factory can exist before its
    // dependencies are ready.
    return newInstance(commonPreferenceManagerProvider.get(), dateFormatUtilsProvider.get(), userLoginControllerProvider.get());
  }

  public static LoginDateStore_Factory create(Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<DateFormatter> dateFormatUtilsProvider, Provider<UserLoginController> userLoginControllerProvider) {
    return new LoginDateStore_Factory(commonPreferenceManagerProvider, dateFormatUtilsProvider, userLoginControllerProvider);
  }

  public static LoginDateStore newInstance(CommonPreferenceManager commonPreferenceManager, DateFormatter dateFormatUtils, UserLoginController userLoginController) {
    return new LoginDateStore(commonPreferenceManager, dateFormatUtils, userLoginController);
  }
}
