/*
 * Builds a PushCategoryRepository from the remote PushService and a PushCategoryPresenter. Both
 * are read from their providers on each get().
 */
package injection;

import app.data.repository.PushCategoryRepository;
import app.helpers.PushCategoryPresenter;
import ch.tcs.android.traffic2020.data.remote.PushService;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PushCategoryRepository; each get() reads its inputs from their providers. */
public final class PushCategoryRepositoryFactory implements Factory<PushCategoryRepository> {
  private final Provider<PushService> serviceProvider;
  private final Provider<PushCategoryPresenter> presenterProvider;

  private PushCategoryRepositoryFactory(Provider<PushService> serviceProvider, Provider<PushCategoryPresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static PushCategoryRepositoryFactory create(Provider<PushService> serviceProvider, Provider<PushCategoryPresenter> presenterProvider) {
    return new PushCategoryRepositoryFactory(serviceProvider, presenterProvider);
  }

  @Override
  public PushCategoryRepository get() {
    // The repository is made with new, so every call yields a separate PushCategoryRepository. One
    // shared repository can only come from caching this factory's result. The service is read
    // first, then the presenter, in the constructor's order.
    return new PushCategoryRepository(serviceProvider.get(), presenterProvider.get());
  }
}
