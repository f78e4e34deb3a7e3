/*
 * Builds a PushCategoryPresenter from a Context and a PushGroupRepository. Both providers are read
 * on each get(), and the constructor is called directly, so every call yields a new presenter.
 * PushCategoryRepositoryFactory takes a provider of this same type, so each repository it builds
 * may get its own presenter unless the binding is cached.
 */
package injection;

import android.content.Context;
import app.helpers.PushCategoryPresenter;
import app.push5.PushGroupRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PushCategoryPresenter; each get() reads its inputs from their providers. */
public final class TrafficInfoFactory implements Factory<PushCategoryPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PushGroupRepository> pushGroupRepositoryProvider;

  private TrafficInfoFactory(Provider<Context> contextProvider, Provider<PushGroupRepository> pushGroupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
  }

  public static TrafficInfoFactory create(Provider<Context> contextProvider, Provider<PushGroupRepository> pushGroupRepositoryProvider) {
    return new TrafficInfoFactory(contextProvider, pushGroupRepositoryProvider);
  }

  @Override
  public PushCategoryPresenter get() {
    return new PushCategoryPresenter(contextProvider.get(), pushGroupRepositoryProvider.get());
  }
}
