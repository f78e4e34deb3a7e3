/*
 * Supplies an AlertDialogController that a BasePresenter's createHandler builds from a
 * BaseHandlerHelper obtained through a Provider. get fetches the helper and passes it to the
 * static provideFeature, so the presenter is called once per request.
 */
package app.features;

import static dagger.internal.Preconditions.checkNotNull;

import app.ui.dialogs.AlertDialogController;
import app.utils.BaseHandlerHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeatureProvider implements Factory<AlertDialogController> {
  private final BasePresenter module;

  private final Provider<BaseHandlerHelper> handlerUtilsProvider;

  public FeatureProvider(BasePresenter module,
      Provider<BaseHandlerHelper> handlerUtilsProvider) {
    this.module = module;
    this.handlerUtilsProvider = handlerUtilsProvider;
  }

  public static FeatureProvider create(BasePresenter module,
      Provider<BaseHandlerHelper> handlerUtilsProvider) {
    return new FeatureProvider(module, handlerUtilsProvider);
  }

  public static AlertDialogController provideFeature(BasePresenter module,
      BaseHandlerHelper handlerUtils) {
    // If createHandler returns null, checkNotNull throws NullPointerException, so callers never
    // receive null.
    return checkNotNull(module.createHandler(handlerUtils));
  }

  @Override
  public AlertDialogController get() {
    return provideFeature(module, handlerUtilsProvider.get());
  }
}
