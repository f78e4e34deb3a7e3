/*
 * One process-wide instance holds a map of collected device values and a random session id.
 * collect merges caller properties and then writes fixed keys; refresh replaces the id and
 * getSession reads it. All three lock the same instance, so writes from one thread are seen by the
 * others.
 */
package app.devicedata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The device data sent with a payment for the gateway's fraud checks, kept for one session. */
public final class DeviceReporter {
    /**
     * Built when the class initializes, so getInstance never returns null and every caller shares
     * this one reporter.
     */
    private static final DeviceReporter INSTANCE = new DeviceReporter();
    private final Map<String, Object> data = new HashMap<>();
    private String session = UUID.randomUUID().toString();

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(Context context, Carrier carrier, String appVersion, Map<String, Object> properties) {
        // Properties go in first so the three fixed keys below override them. For example,
        // properties {carrier=x} with Carrier.UNKNOWN end as carrier=UNKNOWN. Keys accumulate
        // across calls; nothing here removes them.
        data.putAll(properties);
        data.put("carrier", carrier.name());
        data.put("appVersion", appVersion);
        data.put("package", context.getPackageName());
    }

    public synchronized void refresh() {
        // Only the id changes; values already collected stay in the map.
        session = UUID.randomUUID().toString();
    }

    public synchronized String getSession() {
        return session;
    }
}
