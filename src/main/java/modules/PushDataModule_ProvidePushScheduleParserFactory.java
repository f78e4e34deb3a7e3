/*
 * Supplies the PushScheduleParser from PushDataModule's providePushScheduleParser. The schedule
 * repository factory takes the same type as its second input. With no other dependency, this
 * factory is created from the module alone, and a null parser throws NullPointerException.
 */
package modules;

import app.push.di.PushDataModule;
import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushDataModule_ProvidePushScheduleParserFactory implements Factory<PushScheduleParser> {
  private final PushDataModule module;

  public PushDataModule_ProvidePushScheduleParserFactory(PushDataModule module) {
    this.module = module;
  }

  @Override
  public PushScheduleParser get() {
    return providePushScheduleParser(module);
  }

  public static PushDataModule_ProvidePushScheduleParserFactory create(PushDataModule module) {
    return new PushDataModule_ProvidePushScheduleParserFactory(module);
  }

  public static PushScheduleParser providePushScheduleParser(PushDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushScheduleParser());
  }
}
