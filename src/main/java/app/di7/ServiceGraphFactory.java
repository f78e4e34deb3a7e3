/*
 * Assembles an AzureFlowManager from seven dependencies through
 * ServiceModule.provideUserDataManager. The constructor and create store one provider per
 * dependency. get() resolves all seven and passes them to the static provide, which calls the
 * module and rejects a null manager. The constructor, create, get and provide all list the
 * dependencies in the same order, and any change has to keep the four lists aligned.
 */
package app.di7;

import android.content.Context;
import app.delegate.AppDelegate;
import app.auth.JwtValidator;
import app.dialog.PermissionDialogHost;
import app.observers.AzureFlowManager;
import app.observers.BooleanEventDispatcher;
import app.storage.TokenStore;
import azure.auth.AzureEndpoints;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceGraphFactory implements
    Factory<AzureFlowManager> {
  private final ServiceModule module;

  /**
   * Supplies the TokenStore despite the field name storeProvider.
   */
  private final Provider<TokenStore> storeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BooleanEventDispatcher> dispatcherProvider;

  private final Provider<AppDelegate> delegateProvider;

  private final Provider<PermissionDialogHost> dialogHostProvider;

  private final Provider<JwtValidator> validatorProvider;

  private final Provider<AzureEndpoints> endpointsProvider;

  /**
   * Only stores the providers; nothing is resolved at construction, so no dependency is built
   * until get() runs.
   */
  public ServiceGraphFactory(ServiceModule module,
      Provider<TokenStore> storeProvider, Provider<Context> contextProvider,
      Provider<BooleanEventDispatcher> dispatcherProvider, Provider<AppDelegate> delegateProvider,
      Provider<PermissionDialogHost> dialogHostProvider, Provider<JwtValidator> validatorProvider,
      Provider<AzureEndpoints> endpointsProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.delegateProvider = delegateProvider;
    this.dialogHostProvider = dialogHostProvider;
    this.validatorProvider = validatorProvider;
    this.endpointsProvider = endpointsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers run in the order store, context,
   * dispatcher, delegate, dialog host, validator, endpoints. If one throws, the later ones are
   * never called. For example, a failure in dialogHostProvider means validatorProvider and
   * endpointsProvider are never asked.
   */
  @Override
  public AzureFlowManager get() {
    return provide(module, storeProvider.get(), contextProvider.get(), dispatcherProvider.get(), delegateProvider.get(), dialogHostProvider.get(), validatorProvider.get(), endpointsProvider.get());
  }

  public static ServiceGraphFactory create(ServiceModule module,
      Provider<TokenStore> storeProvider, Provider<Context> contextProvider,
      Provider<BooleanEventDispatcher> dispatcherProvider, Provider<AppDelegate> delegateProvider,
      Provider<PermissionDialogHost> dialogHostProvider, Provider<JwtValidator> validatorProvider,
      Provider<AzureEndpoints> endpointsProvider) {
    return new ServiceGraphFactory(module, storeProvider, contextProvider, dispatcherProvider, delegateProvider, dialogHostProvider, validatorProvider, endpointsProvider)
        ;
  }

  /**
   * The module method is provideUserDataManager even though it returns AzureFlowManager. A null
   * result throws NullPointerException.
   */
  public static AzureFlowManager provide(ServiceModule module, TokenStore store, Context context,
      BooleanEventDispatcher dispatcher, AppDelegate delegate,
      PermissionDialogHost dialogHost, JwtValidator validator, AzureEndpoints azureEndpoints) {
    // The module receives the values positionally in the same order as this method's parameters,
    // so reordering either side would pass a value to the wrong slot wherever two slots share a
    // type.
    return Preconditions.checkNotNullFromProvides(
        module.provideUserDataManager(store, context, dispatcher, delegate, dialogHost, validator, azureEndpoints));
  }
}
