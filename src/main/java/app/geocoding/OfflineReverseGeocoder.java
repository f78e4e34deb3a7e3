/*
 * Finds which region a location lies in, offline, by testing it against border polygons from a
 * bundled JSON asset. The first getCountryProperty call runs loadBorders, which parses the asset
 * into the shared countries array once. Each lookup then walks the features in order and returns a
 * string property of the first one whose polygon contains the point, or null.
 */
package app.geocoding;

import android.content.Context;
import android.location.Location;

import app.core.Logger2;

import app.location.CountryDetector;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineReverseGeocoder {

    private static final String TAG = "";

    private Context context;
    private JSONArray countries = new JSONArray();
    /**
     * Starts true and turns false only when a load attempt fails, so isLoaded reports true before
     * any load has run.
     */
    private boolean loaded = true;
    /**
     * Set after the first load attempt even when it failed, so a failed load is never retried and
     * lookups see an empty array.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);


    public OfflineReverseGeocoder(Context context) {
        this.context = context;
    }

    /**
     * Re-checks the flag inside the lock, so concurrent first lookups wait and only one thread
     * parses the asset.
     */
    synchronized private void loadBorders() {
        if(initialized.get()) {
            return;
        }

        Logger2.logDebugWithFlag(TAG, true,"OfflineReverseGeocoder init started");

        long startTime = new Date().getTime();

        try {
            // Chosen by CountryDetector.mode at first load; a later mode change does not reload.
            String fileName = CountryDetector.mode == CountryDetector.GeocoderMode.COMMUNE ? "communes-border-code.json" : "countries-border-code.json";

            InputStream is = context.getAssets().open(fileName);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder jsonBuilder = new StringBuilder();

                // Read the JSON file content
                String line;
                while ((line = reader.readLine()) != null) {
                    jsonBuilder.append(line);
                }
                is.close();

                // Parse the JSON content as a JSONArray
                this.countries = new JSONArray(jsonBuilder.toString());
                loaded = true;
            }
        } catch (FileNotFoundException e) {
            Logger2.logError(TAG, "Countries file not found: " + e.toString());
            loaded = false;
        } catch (IOException e) {
            Logger2.logError(TAG, "Can not read countries file: " + e.toString());
            loaded = false;
        } catch (JSONException e) {
            Logger2.logError(TAG, "JSON error while reading countries file: " + e.toString());
            loaded = false;
        } catch (OutOfMemoryError e) {
            Logger2.logError(TAG, "Offline geocoder not available" + e.toString());
            loaded = false;
        }

        Logger2.logDebugWithFlag(TAG, true,"OfflineReverseGeocoder inited, time: " + (new Date().getTime() - startTime));

        initialized.set(true);
    }

    private boolean isPointInPolygon(double lat, double lng, JSONArray polygon) throws JSONException {
        boolean result = false;
        // j trails i, starting at the last vertex, so the closing edge from the last vertex to the
        // first is also tested.
        for (int i = 0, j = polygon.length() - 1; i < polygon.length(); j = i++) {
            JSONArray coord1 = polygon.getJSONArray(i);
            JSONArray coord2 = polygon.getJSONArray(j);

            double xi = coord1.getDouble(0);
            double yi = coord1.getDouble(1);
            double xj = coord2.getDouble(0);
            double yj = coord2.getDouble(1);

            // Vertices are [longitude, latitude]. An edge counts when it straddles the latitude
            // and crosses east of the point; the straddle test runs first, so yj - yi is never
            // zero here. Example: square (0,0),(10,0),(10,10),(0,10) and point (5,5): only the
            // edge at x=10 counts, giving one crossing, so the point is inside.
            boolean intersect = ((yi > lat) != (yj > lat)) && (lng < (xj - xi) * (lat - yi) / (yj - yi) + xi);
            if (intersect) {
                result = !result;
            }
        }
        return result;
    }

    public String getCountryProperty(String propertyName, Location location) {
        if(!initialized.get()) {
            loadBorders();
        }

        double lat = location.getLatitude();
        double lng = location.getLongitude();

        for (int j = 0; j < countries.length(); j++) {
            try {
                JSONObject country = countries.getJSONObject(j);
                JSONObject geometry = country.getJSONObject("geometry");
                JSONArray coordinates = geometry.getJSONArray("coordinates");

                if (geometry.get("type").equals("Polygon")) {
                    // Only the first ring of the polygon is tested.
                    JSONArray polygon = coordinates.getJSONArray(0);
                    if (isPointInPolygon(lat, lng, polygon)) {
                        JSONObject properties = (JSONObject) country.get("properties");
                        return properties.getString(propertyName);
                    }
                } else if (geometry.get("type").equals("MultiPolygon")) {
                    for (int k=0; k < coordinates.length(); k++) {
                        JSONArray polygon = coordinates.getJSONArray(k).getJSONArray(0);
                        if (isPointInPolygon(lat, lng, polygon)) {
                            JSONObject properties = country.getJSONObject("properties");
                            return properties.getString(propertyName);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed feature or a missing property is logged and skipped, and the search
                // goes on with the next feature.
                Logger2.logError(TAG, "Cannot convert country with index " + j + " to JSONObject");
            }
        }

        return null;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
