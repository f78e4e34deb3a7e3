/*
 * Creates a NewsPresenter from five collaborators: the news source, the components provider, the
 * network change receiver, the remote config values and the handler helper. Each get resolves all
 * five Providers in that order and calls the presenter's constructor, so every call yields a new
 * NewsPresenter, and any sharing has to come from a scope outside this factory. The static
 * newInstance builds one directly from already resolved values.
 */
package news;

import app.remoteconfig3.ConfigValuesProvider;
import app.utils.BaseHandlerHelper;
import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import news2.NewsSource;

public final class NewsSyncerFactory implements Factory<NewsPresenter> {
  private final Provider<NewsSource> newsRepositoryProvider;
  private final Provider<TCSComponentsProvider> tcsComponentsProviderProvider;
  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
  private final Provider<ConfigValuesProvider> remoteConfigValuesProviderProvider;
  private final Provider<BaseHandlerHelper> handlerUtilsProvider;

  /**
   * Only stores the Providers; nothing is resolved until get, so the dependencies need not exist
   * yet when the factory is made.
   */
  public NewsSyncerFactory(Provider<NewsSource> newsRepositoryProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<NetworkChangeReceiver> networkChangeReceiverProvider, Provider<ConfigValuesProvider> remoteConfigValuesProviderProvider, Provider<BaseHandlerHelper> handlerUtilsProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.tcsComponentsProviderProvider = tcsComponentsProviderProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.remoteConfigValuesProviderProvider = remoteConfigValuesProviderProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
  }

  @Override
  public NewsPresenter get() {
    return newInstance(newsRepositoryProvider.get(), tcsComponentsProviderProvider.get(), networkChangeReceiverProvider.get(), remoteConfigValuesProviderProvider.get(), handlerUtilsProvider.get());
  }

  public static NewsSyncerFactory create(Provider<NewsSource> newsRepositoryProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<NetworkChangeReceiver> networkChangeReceiverProvider, Provider<ConfigValuesProvider> remoteConfigValuesProviderProvider, Provider<BaseHandlerHelper> handlerUtilsProvider) {
    return new NewsSyncerFactory(newsRepositoryProvider, tcsComponentsProviderProvider, networkChangeReceiverProvider, remoteConfigValuesProviderProvider, handlerUtilsProvider);
  }

  /**
   * The call is positional, so the argument order must match the NewsPresenter constructor.
   */
  public static NewsPresenter newInstance(NewsSource newsRepository, TCSComponentsProvider tcsComponentsProvider, NetworkChangeReceiver networkChangeReceiver, ConfigValuesProvider remoteConfigValuesProvider, BaseHandlerHelper handlerUtils) {
    return new NewsPresenter(newsRepository, tcsComponentsProvider, networkChangeReceiver, remoteConfigValuesProvider, handlerUtils);
  }
}
