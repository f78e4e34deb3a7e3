/*
 * Resolves each position to an uppercase country code with a one-result geocoder lookup, and
 * compares that code with the current country kept in preferences. It then calls every listener
 * once: onCountryChanged after the new value is stored, or onCountryDetected when the code
 * matches. The current and last known countries sit in preferences, so they outlive this object. A
 * failed lookup returns the stored country, so it never counts as a change.
 */
package country;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import app.core.CommonUtils;
import app.core.Logger2;
import app.tracking.LocationCallback;

import com.pellefen.pellefen_tcs_module_android.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the country of each position it is given (through the device's geocoder) and tells its listeners whether
 * it changed. Travel mode is on while the current country is known and is not one of the home countries.
 */
public class CountryDetector implements LocationCallback {
    private static final String TAG = "CountryDetector";
    /**
     * A fixed-size list of uppercase codes that is compared with the uppercased geocoder result.
     * Its first entry is the fallback used before any country has been stored.
     */
    private static final List<String> HOME_COUNTRIES = Arrays.asList("CH", "LI");

    private final Context context;
    private final Geocoder geocoder;
    /**
     * Iteration runs over a snapshot, so a listener may add other listeners during a callback.
     * Adding the same listener twice makes it get called twice.
     */
    private final List<CountryChangeListener> listeners = new CopyOnWriteArrayList<>();

    public CountryDetector(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    public void addListener(CountryChangeListener listener) {
        listeners.add(listener);
    }

    public void enable() {
        CommonUtils.getPreferences(context).edit().putBoolean(TAG + "_enabled", true).apply();
    }

    /** Forgets the current country, so the next position counts as a change; the last known one stays as fallback. */
    public void reset() {
        // If the next position also resolves to the unknown string, it equals this default, so it
        // goes to onCountryDetected and is not reported as a change.
        CommonUtils.getPreferences(context).edit().remove(TAG + "_currentCountry").apply();
    }

    public String getCurrentCountry() {
        return CommonUtils.getPreferences(context).getString(TAG + "_currentCountry", unknown());
    }

    public List<String> getHomeCountries() {
        return HOME_COUNTRIES;
    }

    public boolean isTravelModeOn() {
        String current = getCurrentCountry();
        // Example: "DE" gives true, while "CH" or the unknown string gives false.
        return !unknown().equals(current) && !HOME_COUNTRIES.contains(current);
    }

    @Override
    public void onLocation(Location location) {
        processLocation(location, false);
    }

    /**
     * ignoreIfNotChanged is not read here; it reaches every listener unchanged as its last
     * argument.
     */
    public void processLocation(Location location, boolean ignoreIfNotChanged) {
        if (location == null) {
            return;
        }
        String country = countryOf(location);
        String old = getCurrentCountry();
        if (!country.equals(old)) {
            // This is read before the store below, so listeners get the previous real country. For
            // example, with last known "CH" and a new position in "DE", listeners receive fallback
            // "CH", old "CH" and new "DE".
            String fallback = CommonUtils.getPreferences(context).getString(TAG + "_lastKnownCountry", HOME_COUNTRIES.get(0));
            // The new country is stored before the listeners run, so getCurrentCountry and
            // isTravelModeOn already return the new value inside a callback.
            CommonUtils.getPreferences(context).edit().putString(TAG + "_currentCountry", country).apply();
            // The unknown string is never kept as the last known country, so the fallback is
            // always a real code.
            if (!unknown().equals(country)) {
                CommonUtils.getPreferences(context).edit().putString(TAG + "_lastKnownCountry", country).apply();
            }
            Logger2.logDebugWithFlag(TAG, true, "Country changed from " + old + " to " + country);
            for (CountryChangeListener listener : listeners) {
                listener.onCountryChanged(fallback, old, country, location, ignoreIfNotChanged);
            }
        } else {
            for (CountryChangeListener listener : listeners) {
                listener.onCountryDetected(country, location, ignoreIfNotChanged);
            }
        }
    }

    private String countryOf(Location location) {
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                // Locale.ROOT keeps the case mapping independent of the device language, so the
                // codes match HOME_COUNTRIES.
                return addresses.get(0).getCountryCode().toUpperCase(Locale.ROOT);
            }
        } catch (IOException e) {
            Logger2.logWarnWithFlagAndException(TAG, true, "Geocoder failed", e);
            return getCurrentCountry();
        }
        // No result, or a result with no country code, gives the unknown string, which counts as a
        // change from a real country.
        return unknown();
    }

    private String unknown() {
        return context.getString(R.string.common_unknown);
    }
}
