/*
 * Keeps the given Context and opens the private SharedPreferences file preference_UDIDUtils in the
 * constructor; udid starts as null.
 */
package app.udid;

import android.content.Context;
import android.content.SharedPreferences;

public class UdidUtils {
    private final Context context;
    private final SharedPreferences preferences;

    private String udid = null;

    public UdidUtils(final Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("preference_UDIDUtils", Context.MODE_PRIVATE);
    }
}
