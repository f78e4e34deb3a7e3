/*
 * Turns an incoming dynamic link into a JSON start payload for the web app and delivers it. The
 * link's path components and query parameters are packed as {type: dynamicLink, pathComponents,
 * data} into TCSBenefitsModule.startupJSON. If the benefits activity is on top, the Cordova plugin
 * gets a dynamicLink event; otherwise the activity is started. setContext must have run before a
 * link arrives, and displayOnDashboard calls it.
 */
package ch.velridex.module.tcs.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import ch.velridex.plugin.tcs.TCSPlugin;
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TCSBenefitsDynamicLinksHandler implements TCSDynamicLinksHandler {

    private Context context;

    @Override
    public void handleDynamicLink(@NonNull String path, @NonNull List<String> pathComponents, @NonNull HashMap<String, String> queryParameters) {
        Log.d("TCSBenefits", "handleDynamicLink");
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", "dynamicLink");
            obj.put("pathComponents", new JSONArray(pathComponents));

            JSONObject queryParams = new JSONObject();
            // Each entry is removed from the caller's map as it is copied, so queryParameters is
            // empty afterwards. For ?a=1&b=2, data becomes {a: "1", b: "2"}.
            for (Iterator<Map.Entry<String, String>> it = queryParameters.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                queryParams.put(entry.getKey().toString(), entry.getValue().toString());
                it.remove();
            }
            obj.put("data", queryParams);

            // Replaces whatever payload was stored before, whether from a link or a notification,
            // so only the latest one is kept.
            TCSBenefitsModule.startupJSON = obj;
            Log.d("TCSBenefits", obj.toString());

            if (TCSBenefitsModule.isCordovaActive(context)) {
                Log.d("TCSBenefits", "Cordova is active");
                TCSPlugin.sendCustomEvent("dynamicLink");
            } else {
                Log.d("TCSBenefits", "Cordova is not active");
                Intent benefitsIntent = new Intent(this.context, TCSBenefitsActivity.class);
                context.startActivity(benefitsIntent);
            }

        } catch (JSONException e) {
            // A JSON failure is only logged; no event is sent and no activity is started.
            Log.e("TCSBenefits", e.getMessage());
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
