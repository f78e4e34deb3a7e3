/*
 * Supplies the DateFormat from the SDK module's provideDateFormat, asking the module again on each
 * get() and holding no instance itself.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import java.text.DateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory providing the DateFormat from the SDK module
 */
public final class DateFormatProviderFactory implements Factory<DateFormat> {
  private final TCSSDKModule module;

  public DateFormatProviderFactory(TCSSDKModule module) {
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return provide(module);
  }

  public static DateFormatProviderFactory create(TCSSDKModule module) {
    return new DateFormatProviderFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw here rather than being injected.
   */
  public static DateFormat provide(TCSSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormat());
  }
}
