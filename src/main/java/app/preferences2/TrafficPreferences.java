/*
 * Wraps the private "traffic_preferences" file. Simple flags and strings are read straight from
 * SharedPreferences with fixed defaults and written one key at a time with apply(). Only the user
 * filters are stored as JSON through the JsonConverter, and they are kept in memory after the
 * first read. The two filter methods are synchronized on this object.
 */
package app.preferences2;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.List;

import ch.tcs.android.traffic2020.model.local.FilterModel;
import com.google.gson.reflect.TypeToken;
import json.JsonConverter;

/**
 * Settings of the traffic module kept on the device: map layers, screen, tutorial, the user's
 * filters and the traffic backend token.
 */
public class TrafficPreferences {
    private static final String NAME = "traffic_preferences";
    private static final String KEY_KEEP_SCREEN_ON = "keep_traffic_maps_screen_on";
    private static final String KEY_TRAFFIC_LAYER = "keep_traffic_layer_enabled";
    private static final String KEY_WEBCAMS_LAYER = "webcams_layer_enabled";
    private static final String KEY_TUTORIAL_SHOWN = "tutorial_shown";
    private static final String KEY_USER_FILTERS = "user_filters";
    private static final String KEY_TOKEN = "traffic_request_token";
    private static final String KEY_LAST_MAP_POSITION = "last_map_position";
    private static final String KEY_CAR_AUDIO_DEVICE = "car_audio_device";

    private final SharedPreferences preferences;
    private final JsonConverter converter;
    /** The filters as last read or saved: one shared list, so changes to its entries are seen by every reader. */
    private List<FilterModel> userFilters;

    public TrafficPreferences(Context context, JsonConverter converter) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.converter = converter;
    }

    public boolean isKeepTrafficMapsScreenOn() {
        return preferences.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public void setKeepTrafficMapsScreenOn(boolean value) {
        preferences.edit().putBoolean(KEY_KEEP_SCREEN_ON, value).apply();
    }

    public boolean isKeepTrafficLayerEnabled() {
        // The traffic and webcam layers default to on; the screen and tutorial flags default to
        // off.
        return preferences.getBoolean(KEY_TRAFFIC_LAYER, true);
    }

    public void setKeepTrafficLayerEnabled(boolean value) {
        preferences.edit().putBoolean(KEY_TRAFFIC_LAYER, value).apply();
    }

    public boolean isWebcamsLayerEnabled() {
        return preferences.getBoolean(KEY_WEBCAMS_LAYER, true);
    }

    public void setWebcamsLayerEnabled(boolean value) {
        preferences.edit().putBoolean(KEY_WEBCAMS_LAYER, value).apply();
    }

    public boolean isTutorialShown() {
        return preferences.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public void setTutorialShown(boolean value) {
        preferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, value).apply();
    }

    public void clearTutorialShown() {
        // Removes the key rather than writing false, so isTutorialShown falls back to its default,
        // false.
        preferences.edit().remove(KEY_TUTORIAL_SHOWN).apply();
    }

    public synchronized List<FilterModel> getUserFilters() {
        if (userFilters == null) {
            // Parsed only while the cache is empty. Once it is filled, later changes to the stored
            // string by other writers are not picked up by this instance.
            String json = preferences.getString(KEY_USER_FILTERS, null);
            // If nothing has been saved yet, null is returned and not cached, so the next call
            // reads the file again.
            if (json == null) return null;
            // An anonymous TypeToken keeps the element type FilterModel, which a plain List.class
            // would lose to erasure.
            Type type = new TypeToken<List<FilterModel>>() {}.getType();
            userFilters = converter.fromType(json, type);
        }
        return userFilters;
    }

    public synchronized void setUserFilters(List<FilterModel> filters) {
        // The cache takes the caller's list itself. Later edits to it appear in getUserFilters at
        // once but reach the file only on the next setUserFilters.
        userFilters = filters;
        preferences.edit().putString(KEY_USER_FILTERS, converter.toJson(filters)).apply();
    }

    public String getTrafficRequestToken() {
        // The token and the map position default to null when never written.
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setTrafficRequestToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getLastMapPosition() {
        return preferences.getString(KEY_LAST_MAP_POSITION, null);
    }

    public void setLastMapPosition(String position) {
        preferences.edit().putString(KEY_LAST_MAP_POSITION, position).apply();
    }

    /** Name of the car's Bluetooth audio device that incidents are read aloud on, or null for any output. */
    public String getCarAudioDevice() {
        return preferences.getString(KEY_CAR_AUDIO_DEVICE, null);
    }

    public void setCarAudioDevice(String name) {
        preferences.edit().putString(KEY_CAR_AUDIO_DEVICE, name).apply();
    }
}
