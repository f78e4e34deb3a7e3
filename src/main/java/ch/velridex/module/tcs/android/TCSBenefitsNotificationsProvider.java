/*
 * Turns notifications for the benefits module into a JSON start payload for the web app. A click,
 * or a system notification whose data carries was_pressed_system_notification, goes through
 * handleNotification. That method builds {type: notification, title, message, data} into
 * TCSBenefitsModule.startupJSON. It then sends a notification event to the Cordova plugin when the
 * benefits activity is on top, or starts that activity otherwise. The other callbacks do nothing
 * or return fixed answers, and setContext must have run first, which displayOnDashboard does.
 */
package ch.velridex.module.tcs.android;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.velridex.plugin.tcs.TCSPlugin;
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage;
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider;
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener;

import kotlin.Unit;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class TCSBenefitsNotificationsProvider implements TCSModuleNotificationsProvider {

    private Context context;

    @Override
    public void getPushSubscriptionStatus(@NonNull Function1<? super String, Unit> function1) {
    }

    @Override
    public void handleSystemNotification(@NonNull InAppNotificationsCenterMessage inAppNotificationsCenterMessage) {
        // Only system notifications the user pressed are passed on; others, and ones without a
        // data map, are ignored.
        if (inAppNotificationsCenterMessage.getDataMap() != null && inAppNotificationsCenterMessage.getDataMap().containsKey("was_pressed_system_notification")) {
            handleNotification(inAppNotificationsCenterMessage);
        }
    }

    /**
     * A message with no data map is dropped, and no payload is stored.
     */
    private void handleNotification(@NonNull InAppNotificationsCenterMessage inAppNotificationsCenterMessage) {
        if (inAppNotificationsCenterMessage.getDataMap() != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", "notification");
                obj.put("title", inAppNotificationsCenterMessage.getTitle());
                // message is always an empty string, so only the title and the data map carry
                // content.
                obj.put("message", "");

                JSONObject dataObj = new JSONObject();
                // Each entry is removed from the returned map through its iterator as it is
                // copied, and values are stored as strings. For example, {offer: 7} becomes data
                // {offer: "7"}.
                for (Iterator<Map.Entry<String, String>> it = inAppNotificationsCenterMessage.getDataMap().entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    dataObj.put(entry.getKey().toString(), entry.getValue().toString());
                    it.remove();
                }

                obj.put("data", dataObj);
                TCSBenefitsModule.startupJSON = obj;

                if (TCSBenefitsModule.isCordovaActive(context)) {
                    TCSPlugin.sendCustomEvent("notification");
                } else {
                    Intent benefitsIntent = new Intent(this.context, TCSBenefitsActivity.class);
                    context.startActivity(benefitsIntent);
                }
            } catch (JSONException e) {}
        }
    }

    @Override
    public boolean isPushNotificationsCanBeReceived() {
        // Always reports that push notifications can be received; in-app notifications are
        // likewise always added automatically.
        return true;
    }

    @Override
    public void notificationClicked(@NonNull InAppNotificationsCenterMessage inAppNotificationsCenterMessage) {
        handleNotification(inAppNotificationsCenterMessage);
    }

    @Override
    public void notificationRemoved(@NonNull InAppNotificationsCenterMessage inAppNotificationsCenterMessage) {
    }

    @Override
    public void setNotificationUpdatesListener(@Nullable TCSNotificationUpdatesListener tcsNotificationUpdatesListener) {
    }

    @Override
    public boolean shouldAutomaticallyAddInAppNotification() {
        return true;
    }

    @Nullable
    @Override
    public String settingsDisplayTitle() {
        // Returns the static title set in TCSBenefitsModule.init, which is null before init runs.
        return TCSBenefitsModule.getTitle();
    }

    @Override
    public void updateReceivePushNotificationsStatus(boolean b) {
    }

    @Override
    public void handleSystemNotificationAction(@NonNull InAppNotificationsCenterMessage inAppNotificationsCenterMessage, @NonNull String s) {

    }

    public void setContext(Context context) {
        this.context = context;
    }

}
