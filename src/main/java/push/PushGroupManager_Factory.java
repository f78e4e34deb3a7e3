/*
 * A Dagger factory for PushGroupManager: it keeps one provider per constructor argument and, on
 * each get, asks every provider once and passes the results positionally to the constructor.
 * Several field names differ from their types (a PushGroupRepository, a PushTokenRegistrar, a
 * DataStore), so the type decides what each one supplies. The argument order of create, the
 * constructor, newInstance and the call in get must match the manager's constructor exactly.
 */
package push;

import android.content.Context;
import app.model.DataStore;
import app.push3.PushGroupManager;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.data.PushGroupRepository;
import push.data.PushTokenRegistrar;

public final class PushGroupManager_Factory implements Factory<PushGroupManager> {
  private final Provider<Context> contextProvider;
  /**
   * Supplies a PushGroupRepository despite the name; it goes in as the second constructor
   * argument.
   */
  private final Provider<PushGroupRepository> subscriptionRepositoryProvider;
  private final Provider<TCSApplicationStateManager> appStateManagerProvider;
  /**
   * Supplies a PushTokenRegistrar; it goes in as the fourth argument.
   */
  private final Provider<PushTokenRegistrar> pushTokenRepositoryProvider;
  /**
   * Supplies a DataStore; it goes in as the fifth argument.
   */
  private final Provider<DataStore> preferenceManagerProvider;
  private final Provider<TCSPushComponent> pushComponentProvider;

  public PushGroupManager_Factory(Provider<Context> contextProvider, Provider<PushGroupRepository> subscriptionRepositoryProvider, Provider<TCSApplicationStateManager> appStateManagerProvider, Provider<PushTokenRegistrar> pushTokenRepositoryProvider, Provider<DataStore> preferenceManagerProvider, Provider<TCSPushComponent> pushComponentProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.pushComponentProvider = pushComponentProvider;
  }

  @Override
  public PushGroupManager get() {
    // Each get asks the providers in parameter order; providers that are not scoped give fresh
    // objects on every call.
    return newInstance(contextProvider.get(), subscriptionRepositoryProvider.get(), appStateManagerProvider.get(), pushTokenRepositoryProvider.get(), preferenceManagerProvider.get(), pushComponentProvider.get());
  }

  /**
   * The same as the constructor; it is the static entry point that wiring code calls.
   */
  public static PushGroupManager_Factory create(Provider<Context> contextProvider, Provider<PushGroupRepository> subscriptionRepositoryProvider, Provider<TCSApplicationStateManager> appStateManagerProvider, Provider<PushTokenRegistrar> pushTokenRepositoryProvider, Provider<DataStore> preferenceManagerProvider, Provider<TCSPushComponent> pushComponentProvider) {
    return new PushGroupManager_Factory(contextProvider, subscriptionRepositoryProvider, appStateManagerProvider, pushTokenRepositoryProvider, preferenceManagerProvider, pushComponentProvider);
  }

  /**
   * Builds the manager from objects the caller already holds, without any providers.
   */
  public static PushGroupManager newInstance(Context context, PushGroupRepository subscriptionRepository, TCSApplicationStateManager appStateManager, PushTokenRegistrar pushTokenRepository, DataStore preferenceManager, TCSPushComponent pushComponent) {
    return new PushGroupManager(context, subscriptionRepository, appStateManager, pushTokenRepository, preferenceManager, pushComponent);
  }
}
