package modules.presentation;

import app.tracking3.AnalyticsManager;
import app.utils.BaseHandlerHelper;

import javax.inject.Provider;

import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Factory that creates {@link NotificationsPresenter} instances from its providers.
 */
public final class PushDialogFactory implements Factory<NotificationsPresenter> {
  private final Provider<ModulesManager> dataProvider;

  /**
   * clockProvider supplies an AnalyticsManager and sessionProvider a BaseHandlerHelper; names do
   * not reflect the types.
   */
  private final Provider<AnalyticsManager> clockProvider;

  private final Provider<BaseHandlerHelper> sessionProvider;

  public PushDialogFactory(Provider<ModulesManager> dataProvider,
      Provider<AnalyticsManager> clockProvider, Provider<BaseHandlerHelper> sessionProvider) {
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Resolves all three providers per call, yielding a new presenter each time.
    return newInstance(dataProvider.get(), clockProvider.get(), sessionProvider.get());
  }

  public static PushDialogFactory create(Provider<ModulesManager> dataProvider,
      Provider<AnalyticsManager> clockProvider, Provider<BaseHandlerHelper> sessionProvider) {
    return new PushDialogFactory(dataProvider, clockProvider, sessionProvider);
  }

  public static NotificationsPresenter newInstance(ModulesManager data, AnalyticsManager clock,
      BaseHandlerHelper session) {
    return new NotificationsPresenter(data, clock, session);
  }
}
