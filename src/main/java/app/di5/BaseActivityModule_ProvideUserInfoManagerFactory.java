/*
 * Builds a MemberCardFactory from a CommonPreferenceManager and a ProductSubscriptionHelper
 * through BaseActivityModule.provideUserInfoManager. get() resolves the preference manager first,
 * then the subscription helper, and leaves all construction to the module, keeping nothing between
 * calls.
 */
package app.di5;

import app.contracts.CommonPreferenceManager;
import app.deviceinfo.MemberCardFactory;
import app.deviceinfo.ProductSubscriptionHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the screen's MemberCardFactory.
 */
public final class BaseActivityModule_ProvideUserInfoManagerFactory implements Factory<MemberCardFactory> {
  private final BaseActivityModule module;
  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
  /**
   * Supplies a ProductSubscriptionHelper, passed as the module's second argument.
   */
  private final Provider<ProductSubscriptionHelper> userInfoUtilsProvider;

  public BaseActivityModule_ProvideUserInfoManagerFactory(BaseActivityModule module, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<ProductSubscriptionHelper> userInfoUtilsProvider) {
    this.module = module;
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    this.userInfoUtilsProvider = userInfoUtilsProvider;
  }

  /**
   * Each call asks both providers again, so the returned MemberCardFactory is shared only if the
   * graph scopes it.
   */
  @Override
  public MemberCardFactory get() {
    return provideUserInfoManager(module, commonPreferenceManagerProvider.get(), userInfoUtilsProvider.get());
  }

  public static BaseActivityModule_ProvideUserInfoManagerFactory create(BaseActivityModule module, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<ProductSubscriptionHelper> userInfoUtilsProvider) {
    return new BaseActivityModule_ProvideUserInfoManagerFactory(module, commonPreferenceManagerProvider, userInfoUtilsProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static MemberCardFactory provideUserInfoManager(BaseActivityModule instance, CommonPreferenceManager commonPreferenceManager, ProductSubscriptionHelper userInfoUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoManager(commonPreferenceManager, userInfoUtils));
  }
}
