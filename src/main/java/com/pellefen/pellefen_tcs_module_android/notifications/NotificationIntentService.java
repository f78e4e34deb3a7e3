/*
 * Handles taps on notification actions in the background. The static factories build explicit
 * intents aimed at this service, each carrying an action string and extras. IntentService then
 * calls onHandleIntent on its worker thread, one intent at a time, and it dispatches on that
 * action. Alert actions pass their push data to WorkScheduler. Headcount and POI actions first
 * cancel the notification whose id is the hashCode of the headcount or POI id, then report the
 * user's answer to WorkScheduler or ParseController. Nothing runs unless ParseController reports
 * that it is initialized.
 */
package com.pellefen.pellefen_tcs_module_android.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus;

import app.parse.ParseController;

import app.core.Logger2;
import app.core.WorkScheduler;
import app.core.CommonUtils;

import java.util.Date;

public class NotificationIntentService extends IntentService {
    private static final String TAG = NotificationIntentService.class.getSimpleName();

    /**
     * onHandleIntent matches these with equals, so an intent built by hand must use exactly these
     * values.
     */
    private static final String ACTION_ALERT_OPENED = "com.pellefen.pellefen_mobile_app.parse_utils.action.ALERT_OPENED";
    private static final String ACTION_ALERT_DISMISSED = "com.pellefen.pellefen_mobile_app.parse_utils.action.ALERT_DISMISSED";
    private static final String ACTION_HEADCOUNT_LOCATION = "com.pellefen.pellefen_mobile_app.parse_utils.action.ACTION_HEADCOUNT_LOCATION";
    private static final String ACTION_HEADCOUNT_SAFE = "com.pellefen.pellefen_mobile_app.parse_utils.action.HEADCOUNT_SAFE";


    /**
     * Public because callers pass one of these as stateAction to createPellefenPOIStateAction.
     */
    public static final String ACTION_PELLEFEN_POI_APPROVE = "com.pellefen.pellefen_mobile_app.parse_utils.action.ACTION_PELLEFEN_POI_APPROVE";
    public static final String ACTION_PELLEFEN_POI_CANCEL = "com.pellefen.pellefen_mobile_app.parse_utils.action.ACTION_PELLEFEN_POI_CANCEL";
    private static final String EXTRA_PELLEFEN_POI_OBJECT_ID = "com.pellefen.pellefen_mobile_app.parse_utils.extra.OBJECT_ID";

    private static final String EXTRA_ALERT_PUSH_DATA = "com.pellefen.pellefen_mobile_app.parse_utils.extra.EXTRA_ALERT_PUSH_DATA";
    private static final String EXTRA_HEADCOUNT_ID = "com.pellefen.pellefen_mobile_app.parse_utils.extra.EXTRA_HEADCOUNT_ID";
    private static final String EXTRA_HEADCOUNT_LOCATION = "com.pellefen.pellefen_mobile_app.parse_utils.extra.EXTRA_HEADCOUNT_LOCATION";
    private static final String EXTRA_HEADCOUNT_SAFE = "com.pellefen.pellefen_mobile_app.parse_utils.extra.EXTRA_HEADCOUNT_SAFE";

    /**
     * Set in onCreate, which runs before any onHandleIntent call, so the headcount handlers can
     * rely on it.
     */
    private NotificationManager mNotificationManager;


    public static Intent createAlertDeletedIntent(Context context, String pushData) {
        return new Intent(context, NotificationIntentService.class)
                .setAction(ACTION_ALERT_DISMISSED)
                .putExtra(EXTRA_ALERT_PUSH_DATA, pushData);
    }

    public static Intent createHeadcountLocationIntent(Context context, String headcountId, boolean grantLocation) {
        return new Intent(context, NotificationIntentService.class)
                .setAction(ACTION_HEADCOUNT_LOCATION)
                .putExtra(EXTRA_HEADCOUNT_ID, headcountId)
                .putExtra(EXTRA_HEADCOUNT_LOCATION, grantLocation);
    }

    /**
     * The boolean goes under EXTRA_HEADCOUNT_SAFE, and onHandleIntent hands it to
     * handleActionHeadcountSafe as isUserSafe, where true records SAFE and false records UNSAFE.
     */
    public static Intent createHeadcountSafeIntent(Context context, String headcountId, boolean grantLocation) {
        return new Intent(context, NotificationIntentService.class)
                .setAction(ACTION_HEADCOUNT_SAFE)
                .putExtra(EXTRA_HEADCOUNT_ID, headcountId)
                .putExtra(EXTRA_HEADCOUNT_SAFE, grantLocation);
    }

    /**
     * Any stateAction other than the two POI constants reaches onHandleIntent but matches no
     * branch, so the intent is dropped and the id is never read.
     */
    public static Intent createPellefenPOIStateAction(Context context, String stateAction, String poiObjectId) {
        return new Intent(context, NotificationIntentService.class)
                .setAction(stateAction)
                .putExtra(EXTRA_PELLEFEN_POI_OBJECT_ID, poiObjectId);
    }

        /**
         * IntentService uses this name for its worker thread.
         */
        public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // An intent that arrives before ParseController is initialized is dropped rather than
        // queued, so the user's tap has no effect.
        if (intent == null || !ParseController.getInstance().getInitialized()) {
            return;
        }

        final String action = intent.getAction();

        Logger2.logDebugWithFlag(TAG, true, "Received action : " + action);

        // Read for every action but used only by the two alert branches; the intents built for the
        // other actions do not set it.
        String pushData = intent.getStringExtra(EXTRA_ALERT_PUSH_DATA);
        if (ACTION_ALERT_OPENED.equals(action)) {

            WorkScheduler.getInstance().openAlert(pushData);

        } else if (ACTION_ALERT_DISMISSED.equals(action)) {

            WorkScheduler.getInstance().dismissAlert(pushData);

        } else if (ACTION_HEADCOUNT_LOCATION.equals(action)) {

            final String headcountId = intent.getStringExtra(EXTRA_HEADCOUNT_ID);
            // A missing extra defaults to false, meaning location not granted.
            final boolean grantLocation = intent.getBooleanExtra(EXTRA_HEADCOUNT_LOCATION, false);
            handleActionHeadcountLocation(headcountId, grantLocation);

        } else if (ACTION_HEADCOUNT_SAFE.equals(action)) {

            final String headcountId = intent.getStringExtra(EXTRA_HEADCOUNT_ID);
            // A missing extra defaults to false, which is recorded as UNSAFE.
            final boolean grantLocation = intent.getBooleanExtra(EXTRA_HEADCOUNT_SAFE, false);
            handleActionHeadcountSafe(headcountId, grantLocation);

        } else if (ACTION_PELLEFEN_POI_APPROVE.equals(action) ||
                ACTION_PELLEFEN_POI_CANCEL.equals(action)) {

            handlePellefenPOIStateAction(action, intent.getStringExtra(EXTRA_PELLEFEN_POI_OBJECT_ID));
        }

    }

    private void handleActionHeadcountLocation(String headcountId, boolean isLocationPermission) {
        // Removes only a notification posted under this same hashCode id; headcountId must be
        // non-null or this line throws before anything is recorded.
        mNotificationManager.cancel(headcountId.hashCode());
        Logger2.logDebugWithFlag(TAG, true, "Headcount : Got permission to retrieve location : " + isLocationPermission);

        // The device's current battery level is sent together with the location answer.
        WorkScheduler.getInstance().updateHeadcount(headcountId, isLocationPermission, CommonUtils.getBatteryLevel(this));
    }

    private void handleActionHeadcountSafe(String headcountId, boolean isUserSafe) {
        mNotificationManager.cancel(headcountId.hashCode());
        Logger2.logDebugWithFlag(TAG, true, "Headcount : User safe : " + isUserSafe);

        WorkScheduler.getInstance().enqueueHeadcountStatus(headcountId, isUserSafe ? HeadcountStatus.HeadcountStatusValue.SAFE : HeadcountStatus.HeadcountStatusValue.UNSAFE, CommonUtils.getBatteryLevel(this), true);
    }

    private void handlePellefenPOIStateAction(String action, String poiObjectId) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same hashCode id convention as the headcount handlers, keyed by the POI object
        // id, which must be non-null.
        mNotificationManager.cancel(poiObjectId.hashCode());

        if (ACTION_PELLEFEN_POI_APPROVE.equals(action)){

            // new Date() stamps the decision with the time this intent is handled.
            ParseController.getInstance().approvePoi(poiObjectId, new Date(), null);

        } else if (ACTION_PELLEFEN_POI_CANCEL.equals(action)){

            ParseController.getInstance().cancelPoi(poiObjectId, new Date(), null);
        }
    }

}
