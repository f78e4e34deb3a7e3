/*
 * CountryDetector calls exactly one of these two methods for each position it processes,
 * synchronously and in the order it was given.
 */
package country;

import android.location.Location;

/**
 * Told by the country detector what country a position is in: onCountryChanged when it differs from the country
 * known before, onCountryDetected when it is the same one.
 */
public interface CountryChangeListener {
    /**
     * fallbackCountry is the last real country seen before this change, and newCountry may be the
     * unknown string.
     */
    void onCountryChanged(String fallbackCountry, String oldCountry, String newCountry, Location location, boolean ignoreLocation);

    void onCountryDetected(String countryIso, Location location, boolean force);
}
