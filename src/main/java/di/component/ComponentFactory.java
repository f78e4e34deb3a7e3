package di.component;

import app.concurrent.RunnableExecutor;
import app.network2.CallbackHandler;
import app.news4.NewsRssDataSource;
import javax.inject.Provider;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;

/**
 * Builds a new NewsFeedRepository per get(). Field names do not match their types, so match
 * arguments by type, not by name.
 */
public final class ComponentFactory implements Factory<NewsFeedRepository> {
  private final Provider<CallbackHandler> dataSourceProvider;

  private final Provider<NewsRssDataSource> storeProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<RunnableExecutor> settingsProvider;

  public ComponentFactory(Provider<CallbackHandler> dataSourceProvider,
      Provider<NewsRssDataSource> storeProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
    this.componentsProvider = componentsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NewsFeedRepository get() {
    // Argument order must follow the NewsFeedRepository constructor: CallbackHandler,
    // NewsRssDataSource, TCSComponentsProvider, RunnableExecutor.
    return newInstance(dataSourceProvider.get(), storeProvider.get(), componentsProvider.get(), settingsProvider.get());
  }

  public static ComponentFactory create(Provider<CallbackHandler> dataSourceProvider,
      Provider<NewsRssDataSource> storeProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> settingsProvider) {
    return new ComponentFactory(dataSourceProvider, storeProvider, componentsProvider, settingsProvider);
  }

  /**
   * Parameter names are reused from the fields and do not describe the types they carry.
   */
  public static NewsFeedRepository newInstance(CallbackHandler dataSourceProvider,
      NewsRssDataSource storeProvider, TCSComponentsProvider componentsProvider,
      RunnableExecutor settingsProvider) {
    return new NewsFeedRepository(dataSourceProvider, storeProvider, componentsProvider, settingsProvider);
  }
}
