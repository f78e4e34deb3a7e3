/*
 * Supplies PushScheduleParser instances for Dagger: create() returns a lazily built singleton
 * factory, and both get() and newInstance() construct a new parser each call.
 */
package ch.tcs.android.pushmodulebase.data.models;

import dagger.internal.Factory;

public final class PushScheduleParser_Factory implements Factory<PushScheduleParser> {
    @Override
    public PushScheduleParser get() {
        return newInstance();
    }

    public static PushScheduleParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PushScheduleParser newInstance() {
        return new PushScheduleParser();
    }

    private static final class InstanceHolder {

        private static final PushScheduleParser_Factory INSTANCE = new PushScheduleParser_Factory();
    }
}
