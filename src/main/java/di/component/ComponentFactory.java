/*
 * Builds a new NewsFeedRepository each time get() is called, taking one value from each of four
 * injected providers and handing them, in fixed order, to the repository constructor through
 * newInstance. create() is the static way to wrap the four providers in a factory. newInstance
 * serves callers that already hold the dependencies. No repository is cached here, so any sharing
 * of one instance must come from outside this class.
 */
package di.component;

import app.concurrent.RunnableExecutor;
import app.network2.CallbackHandler;
import app.news4.NewsRssDataSource;
import javax.inject.Provider;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;

public final class ComponentFactory implements Factory<NewsFeedRepository> {
  private final Provider<CallbackHandler> apiServiceProvider;

  private final Provider<NewsRssDataSource> newsMapperProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<RunnableExecutor> asyncManagerProvider;

  public ComponentFactory(Provider<CallbackHandler> apiServiceProvider,
      Provider<NewsRssDataSource> newsMapperProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> asyncManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newsMapperProvider = newsMapperProvider;
    this.componentsProvider = componentsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
  }

  @Override
  public NewsFeedRepository get() {
    // The providers are queried in argument order on every call, so unscoped providers yield fresh
    // dependencies for each repository.
    return newInstance(apiServiceProvider.get(), newsMapperProvider.get(), componentsProvider.get(), asyncManagerProvider.get());
  }

  public static ComponentFactory create(Provider<CallbackHandler> apiServiceProvider,
      Provider<NewsRssDataSource> newsMapperProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> asyncManagerProvider) {
    return new ComponentFactory(apiServiceProvider, newsMapperProvider, componentsProvider, asyncManagerProvider);
  }

  public static NewsFeedRepository newInstance(CallbackHandler apiService,
      NewsRssDataSource newsMapper, TCSComponentsProvider componentsProvider,
      RunnableExecutor asyncManager) {
    return new NewsFeedRepository(apiService, newsMapper, componentsProvider, asyncManager);
  }
}
