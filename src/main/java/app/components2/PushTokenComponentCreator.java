/*
 * Builds a PushTokenComponent from a PushEventListener and a Context in Dagger's factory form.
 * create() stores both providers, get() takes one instance from each, and newInstance passes them
 * to the constructor.
 */
package app.components2;

import android.content.Context;
import app.push2.PushEventListener;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the push component the modules get.
 */
public final class PushTokenComponentCreator implements Factory<PushTokenComponent> {
  private final Provider<PushEventListener> pushTokenUpdatesHelperProvider;

  private final Provider<Context> contextProvider;

  public PushTokenComponentCreator(Provider<PushEventListener> pushTokenUpdatesHelperProvider, Provider<Context> contextProvider) {
    this.pushTokenUpdatesHelperProvider = pushTokenUpdatesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTokenComponent get() {
    // The listener is fetched before the context. ApplicationDelegateComponentCreator also asks
    // for a PushEventListener, so one scoped provider gives both components the same listener.
    return newInstance(pushTokenUpdatesHelperProvider.get(), contextProvider.get());
  }

  public static PushTokenComponentCreator create(Provider<PushEventListener> pushTokenUpdatesHelperProvider, Provider<Context> contextProvider) {
    return new PushTokenComponentCreator(pushTokenUpdatesHelperProvider, contextProvider);
  }

  public static PushTokenComponent newInstance(PushEventListener pushTokenUpdatesHelper, Context context) {
    return new PushTokenComponent(pushTokenUpdatesHelper, context);
  }
}
