/*
 * Cordova plugin whose execute dispatches on the action name the page sends. Each branch either
 * answers its callback at once or passes it to the module or the permission listener, which answer
 * later. registerEvents keeps one callback open in a static field, and sendCustomEvent reuses it
 * to push event names to the page.
 */
package ch.velridex.plugin.tcs;

import ch.velridex.module.tcs.android.TCSBenefitsModule;
import ch.velridex.module.tcs.android.TCSBenefitsView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridge between the benefits web app and the module: the page reads its start payload and the
 * member data, plays the promo video, asks for the location permission, and listens for the
 * events the module sends while the page is open.
 */
public class TCSPlugin extends CordovaPlugin {

    /** The page's event listener; null until the page registers one. */
    private static CallbackContext eventCallback;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        switch (action) {
            case "getStartupJSON":
                JSONObject startup = TCSBenefitsModule.startupJSON;
                // The page always gets an object, which is empty when no payload is waiting.
                callbackContext.success(startup != null ? startup : new JSONObject());
                return true;
            case "loadMemberData":
                // This branch sends no result itself; the module gets the callback so it can
                // answer.
                TCSBenefitsModule.loadMemberData(callbackContext);
                return true;
            case "startPromoVideo":
                TCSBenefitsView.startPromoVideo(cordova.getActivity());
                callbackContext.success();
                return true;
            case "requestLocationPermission":
                TCSBenefitsModule.getTcsPermissionManager().requestLocationPermission(cordova.getActivity(),
                        TCSBenefitsModule.getTitle(), new TCSBenefitsPermissionListener(callbackContext), null, null);
                return true;
            case "registerEvents":
                // A later registerEvents replaces the earlier listener, which then receives
                // nothing more.
                eventCallback = callbackContext;
                PluginResult pending = new PluginResult(PluginResult.Status.NO_RESULT);
                // NO_RESULT with keepCallback leaves the page's callback open, so several results
                // can follow on it.
                pending.setKeepCallback(true);
                callbackContext.sendPluginResult(pending);
                return true;
            default:
                // False tells Cordova the action is unknown.
                return false;
        }
    }

    /**
     * Tells the open page that a new start payload (a link or a notification) waits in
     * TCSBenefitsModule.startupJSON; dropped when no page listens.
     */
    public static void sendCustomEvent(String type) {
        if (eventCallback != null) {
            PluginResult result = new PluginResult(PluginResult.Status.OK, type);
            // Kept open again so the next event can use the same callback.
            result.setKeepCallback(true);
            eventCallback.sendPluginResult(result);
        }
    }
}
