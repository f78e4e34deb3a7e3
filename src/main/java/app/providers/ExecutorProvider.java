/*
 * Supplies an Executor by calling AppComponent.createExecutor on every get. Whether that yields a
 * new Executor each time depends on the component, and a null result throws NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class ExecutorProvider implements Factory<Executor> {
  private final AppComponent component;

  public ExecutorProvider(AppComponent component) {
    this.component = component;
  }

  public static ExecutorProvider create(AppComponent component) {
    return new ExecutorProvider(component);
  }

  public static Executor provideExecutor(AppComponent component) {
    return checkNotNull(component.createExecutor());
  }

  @Override
  public Executor get() {
    return provideExecutor(component);
  }
}
