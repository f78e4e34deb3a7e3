/*
 * Hands out the ParkingMainActivity held by an ActivityHolder, calling getMainActivity() afresh on
 * each get() and keeping no copy, so each result reflects the holder at that moment.
 */
package activityholder;

import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MainActivityProvider implements Factory<ParkingMainActivity> {
  private final ActivityHolder holder;

  public MainActivityProvider(ActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public ParkingMainActivity get() {
    return provideMainActivity(holder);
  }

  public static MainActivityProvider create(ActivityHolder holder) {
    return new MainActivityProvider(holder);
  }

  /**
   * Static so code that already holds the holder can skip building the factory.
   */
  public static ParkingMainActivity provideMainActivity(ActivityHolder holder) {
    // A null from the holder fails here, as for every provides method.
    return Preconditions.checkNotNullFromProvides(holder.getMainActivity());
  }
}
