/*
 * Holds the single constant UNKNOWN. DeviceReporter.collect stores carrier.name(), the string
 * "UNKNOWN", under the "carrier" key.
 */
package app.devicedata;

/** The mobile network the device reports its risk data from. */
public enum Carrier {
    UNKNOWN
}
