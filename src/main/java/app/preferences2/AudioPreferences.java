/*
 * Each getter reads the private "traffic_audio_preferences" file with its default: off, off and 1
 * repeat. Each setter writes one key with apply(), so the new value is readable at once while the
 * disk write finishes in the background.
 */
package app.preferences2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Read-aloud settings of the traffic module: whether incidents are spoken, auto repeat and how
 * often each is repeated.
 */
public class AudioPreferences {
    private static final String NAME = "traffic_audio_preferences";
    private static final String KEY_ACTIVE = "audio_messages_active";
    private static final String KEY_AUTO_REPEAT = "audio_auto_repeat";
    private static final String KEY_REPEAT_COUNT = "audio_repeat_count";

    private final SharedPreferences preferences;

    public AudioPreferences(Context context) {
        // Every instance opens the same named file, so values written by one are seen by all in
        // the process.
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isAudioMessagesActive() {
        return preferences.getBoolean(KEY_ACTIVE, false);
    }

    public void setAudioMessagesActive(boolean value) {
        preferences.edit().putBoolean(KEY_ACTIVE, value).apply();
    }

    public boolean isAutoRepeat() {
        return preferences.getBoolean(KEY_AUTO_REPEAT, false);
    }

    public void setAutoRepeat(boolean value) {
        preferences.edit().putBoolean(KEY_AUTO_REPEAT, value).apply();
    }

    public int getRepeatCount() {
        return preferences.getInt(KEY_REPEAT_COUNT, 1);
    }

    public void setRepeatCount(int count) {
        // Stored as given, with no range check, so zero or a negative count is kept as is.
        preferences.edit().putInt(KEY_REPEAT_COUNT, count).apply();
    }
}
