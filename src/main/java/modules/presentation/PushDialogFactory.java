package modules.presentation;

import app.tracking3.AnalyticsManager;
import app.utils.BaseHandlerHelper;

import c10.a_2;

import common.ModulesManager;

import ry.c_2;

/**
 * Factory that creates {@link NotificationsPresenter} instances from its providers.
 */
public final class PushDialogFactory implements c_2<NotificationsPresenter> {
  private final a_2<ModulesManager> dataProvider;

  /**
   * clockProvider supplies an AnalyticsManager and sessionProvider a BaseHandlerHelper; names do
   * not reflect the types.
   */
  private final a_2<AnalyticsManager> clockProvider;

  private final a_2<BaseHandlerHelper> sessionProvider;

  public PushDialogFactory(a_2<ModulesManager> dataProvider,
      a_2<AnalyticsManager> clockProvider, a_2<BaseHandlerHelper> sessionProvider) {
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Resolves all three providers per call, yielding a new presenter each time.
    return newInstance(dataProvider.get(), clockProvider.get(), sessionProvider.get());
  }

  public static PushDialogFactory create(a_2<ModulesManager> dataProvider,
      a_2<AnalyticsManager> clockProvider, a_2<BaseHandlerHelper> sessionProvider) {
    return new PushDialogFactory(dataProvider, clockProvider, sessionProvider);
  }

  public static NotificationsPresenter newInstance(ModulesManager data, AnalyticsManager clock,
      BaseHandlerHelper session) {
    return new NotificationsPresenter(data, clock, session);
  }
}
