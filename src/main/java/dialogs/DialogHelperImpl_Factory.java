/*
 * A Dagger factory that holds three providers for DialogHelperImpl: the activity, a
 * ServerNamesProvider and an InstallationIdFetcher. Nothing is cached here, so how much the
 * helpers share depends on how those providers are scoped.
 */
package dialogs;

import android.app.Activity;
import app.deviceinfo.InstallationIdFetcher;
import app.deviceinfo.ServerNamesProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a DialogHelperImpl for the screen's activity on each get().
 */
public final class DialogHelperImpl_Factory implements Factory<DialogHelperImpl> {
  private final Provider<Activity> activityContextProvider;
  /**
   * Supplies the ServerNamesProvider, which is passed second. The next field supplies the
   * InstallationIdFetcher, which is passed third.
   */
  private final Provider<ServerNamesProvider> envUtilsProvider;
  private final Provider<InstallationIdFetcher> firebaseUtilsProvider;

  public DialogHelperImpl_Factory(Provider<Activity> activityContextProvider, Provider<ServerNamesProvider> envUtilsProvider, Provider<InstallationIdFetcher> firebaseUtilsProvider) {
    this.activityContextProvider = activityContextProvider;
    this.envUtilsProvider = envUtilsProvider;
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  @Override
  public DialogHelperImpl get() {
    // The providers are asked left to right. If one throws, the later ones are not asked and no
    // helper is built.
    return newInstance(activityContextProvider.get(), envUtilsProvider.get(), firebaseUtilsProvider.get());
  }

  public static DialogHelperImpl_Factory create(Provider<Activity> activityContextProvider, Provider<ServerNamesProvider> envUtilsProvider, Provider<InstallationIdFetcher> firebaseUtilsProvider) {
    return new DialogHelperImpl_Factory(activityContextProvider, envUtilsProvider, firebaseUtilsProvider);
  }

  /**
   * Lets a caller that already holds the three values build a helper without going through
   * providers.
   */
  public static DialogHelperImpl newInstance(Activity activityContext, ServerNamesProvider envUtils, InstallationIdFetcher firebaseUtils) {
    return new DialogHelperImpl(activityContext, envUtils, firebaseUtils);
  }
}
