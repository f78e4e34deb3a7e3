/*
 * Supplies ObservableFlag by calling CoreModule.provideCardStateManager with no inputs. Each get
 * repeats the call, and a null flag throws NullPointerException.
 */
package app.di.module;

import app.state.ObservableFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObservableFlagFactory implements Factory<ObservableFlag> {
  private final CoreModule module;

  public ObservableFlagFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ObservableFlag get() {
    return provideCardStateManager(module);
  }

  public static ObservableFlagFactory create(CoreModule module) {
    return new ObservableFlagFactory(module);
  }

  public static ObservableFlag provideCardStateManager(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardStateManager());
  }
}
