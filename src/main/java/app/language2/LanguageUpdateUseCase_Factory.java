/*
 * Dagger factory for LanguageUpdateUseCase. Each get resolves the application, file repository,
 * local data repository and dispatchers once, and passes them as values. The FileUtils and
 * RestringDataRepository providers go on unresolved, so the use case decides when to call them.
 * create and the constructor only store the providers; nothing is resolved until get.
 */
package app.language2;

import android.app.Application;
import app.coroutines.AppDispatchers;
import app.language2.data.FileRepository;
import app.language2.data.FileUtils;
import app.language2.data.LocalDataRepository;
import app.language2.data.RestringDataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a LanguageUpdateUseCase on each get(). The file helpers and the string-pack loader are
 * handed on as providers, so the use case makes a new one each time it needs one.
 */
public final class LanguageUpdateUseCase_Factory implements Factory<LanguageUpdateUseCase> {
  private final Provider<Application> applicationProvider;
  /**
   * The wildcards let a binding of any subtype be supplied.
   */
  private final Provider<? extends FileRepository> fileRepositoryProvider;
  private final Provider<? extends LocalDataRepository> localDataRepositoryProvider;
  private final Provider<? extends FileUtils> fileUtilsProvider;
  private final Provider<? extends RestringDataRepository> restringDataRepositoryProvider;
  private final Provider<AppDispatchers> appDispatchersProvider;

  public LanguageUpdateUseCase_Factory(Provider<Application> applicationProvider,
      Provider<? extends FileRepository> fileRepositoryProvider,
      Provider<? extends LocalDataRepository> localDataRepositoryProvider,
      Provider<? extends FileUtils> fileUtilsProvider,
      Provider<? extends RestringDataRepository> restringDataRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.applicationProvider = applicationProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.restringDataRepositoryProvider = restringDataRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public LanguageUpdateUseCase get() {
    // The method references adapt each Provider of a subtype into the Provider of the interface
    // that newInstance takes; nothing is fetched from them here.
    return newInstance(applicationProvider.get(), fileRepositoryProvider.get(),
        localDataRepositoryProvider.get(), fileUtilsProvider::get,
        restringDataRepositoryProvider::get, appDispatchersProvider.get());
  }

  public static LanguageUpdateUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<? extends FileRepository> fileRepositoryProvider,
      Provider<? extends LocalDataRepository> localDataRepositoryProvider,
      Provider<? extends FileUtils> fileUtilsProvider,
      Provider<? extends RestringDataRepository> restringDataRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new LanguageUpdateUseCase_Factory(applicationProvider, fileRepositoryProvider,
        localDataRepositoryProvider, fileUtilsProvider, restringDataRepositoryProvider,
        appDispatchersProvider);
  }

  /**
   * Callers passing their own values must supply providers for FileUtils and
   * RestringDataRepository, not instances.
   */
  public static LanguageUpdateUseCase newInstance(Application application,
      FileRepository fileRepository, LocalDataRepository localDataRepository,
      Provider<FileUtils> fileUtils, Provider<RestringDataRepository> restringDataRepository,
      AppDispatchers appDispatchers) {
    return new LanguageUpdateUseCase(application, fileRepository, localDataRepository, fileUtils,
        restringDataRepository, appDispatchers);
  }
}
