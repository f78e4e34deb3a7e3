/*
 * Builds a PushGroupRepositoryImpl from the push subscriptions and an Android context. Both are
 * read from their providers when get() is called, not when the factory is created.
 */
package injection;

import android.content.Context;
import app.push3.PushSubscriptions;
import app.welrevel.PushGroupRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PushGroupRepositoryImpl; each get() reads its inputs from their providers. */
public final class LanguageProviderFactory implements Factory<PushGroupRepositoryImpl> {
  private final Provider<PushSubscriptions> subscriptionsProvider;
  private final Provider<Context> contextProvider;

  private LanguageProviderFactory(Provider<PushSubscriptions> subscriptionsProvider, Provider<Context> contextProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Only stores the providers, so creating the factory triggers no work in either dependency.
   */
  public static LanguageProviderFactory create(Provider<PushSubscriptions> subscriptionsProvider, Provider<Context> contextProvider) {
    return new LanguageProviderFactory(subscriptionsProvider, contextProvider);
  }

  @Override
  public PushGroupRepositoryImpl get() {
    // Subscriptions are requested first, then the context; each call yields a distinct repository
    // object.
    return new PushGroupRepositoryImpl(subscriptionsProvider.get(), contextProvider.get());
  }
}
