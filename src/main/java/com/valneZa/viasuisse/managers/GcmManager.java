/*
 * Registers the device for push messages and keeps the stored registration id in step with the
 * push backend through PushManager. gcmRegister gets a new id when none is stored, when a recheck
 * is forced, or when the stored version marker is not 133. It then takes one of three paths: it
 * moves subscriptions over from the previous id, sends a first-time token, or refreshes the
 * language and subscriptions. doGsmRegister wraps this in up to three attempts, with a blocking
 * register call and Thread.sleep, so callers run it off the main thread. The current id, the old
 * id and the version marker live in PushPreferences, which PushManager callbacks may update later.
 */
package com.valneZa.viasuisse.managers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.constants.PushConstants;
import com.valneZa.viasuisse.misc.L;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.misc.preferences.PushPreferences;
import com.valneZa.viasuisse.network.OnLoadingListener;
import ch.tcs.android.pushmodulebase.data.models.PushGroup;

import java.util.ArrayList;

public class GcmManager {
    private static final int REGISTRATION_TRY_COUNT = 3;
    private static GcmManager instance;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Static, but assigned in the private constructor, so it is null until getInstance has run
     * once.
     */
    private static PushManager pushManager;
    private Context context;

    public static synchronized GcmManager getInstance() {
        if (instance == null) {
            instance = new GcmManager();
        }
        return instance;
    }

    private GcmManager() {
        context = ViasuisseApplication.get();
        pushManager = PushManager.getInstance();
    }

    /**
     * Returns false only when something in the body throws. Failures reported later to the
     * asynchronous listeners do not change the result.
     */
    public boolean gcmRegister(final Context context, boolean recheck) {
        boolean success = true;
        try {
            boolean isRegIdShouldbeSaved = false;

            String regid = PushPreferences.getRegistrationKey();
            // A forced recheck moves any stored id into the old-key slot and clears the current
            // one. The code below then requests a fresh id and takes the migration branch.
            if (recheck) {
                if (Strings.isNotEmpty(regid)) {
                    PushPreferences.setOldRegistrationKey(regid);
                }
                PushPreferences.setRegistrationKey("");
                regid = "";
            }

            // If there is no registration ID, the app isn't registered.
            if (TextUtils.isEmpty(regid) || !isAppVersionActual()) {
                // if empty regid. on app version update get new reg id.
                L.d(!TextUtils.isEmpty(regid) ? "get new regid due to app version updated " : "regId empty");
                final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                String newRegid = gcm.register(PushConstants.GCM_SENDER_ID);
                // If the backend returns the id already stored, only the version marker is set to
                // 133 and nothing is saved again. Otherwise a previous non-empty id becomes the
                // old key, so its subscriptions can be moved to the new id.
                if (regid.equals(newRegid)) {
                    L.d("regid equals");
                    PushPreferences.setLastRegisteredOnPushAppVersion(133);
                } else {
                    if (Strings.isNotEmpty(regid)) {
                        PushPreferences.setOldRegistrationKey(regid);
                    }
                    regid = newRegid;
                    isRegIdShouldbeSaved = true;
                }
            }
            L.e("registration id %s", Strings.checkNull(regid));

            // Copied into a final local so the anonymous listeners below can capture it.
            final String newDeviceToken = regid;
            // A pending old id means its subscriptions are loaded, and on success the new token is
            // sent in re-subscription mode. With no stored current id, the token is sent as a
            // first registration. Otherwise the token is already known, so only the language and
            // subscriptions are refreshed.
            if (Strings.isNotEmpty(PushPreferences.getOldRegistrationKey())) {
                String oldDeviceToken = PushPreferences.getOldRegistrationKey();
                pushManager.loadListOfSubscriptions(oldDeviceToken, new OnLoadingListener<ArrayList<PushGroup>>() {
                    @Override
                    public void onSuccess(ArrayList<PushGroup> result) {
                        setNewDeviceToken(newDeviceToken, true);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Error code -10 from the subscription load drops the old id and sends the
                        // new token without re-subscribing. Any other error clears the current id,
                        // so the next registration starts over.
                        if (errorCode == -10) {
                            setNewDeviceToken(newDeviceToken, false);
                            PushPreferences.setOldRegistrationKey("");
                        } else {
                            PushPreferences.setRegistrationKey("");
                        }
                    }
                });
            } else if (Strings.isEmpty(PushPreferences.getRegistrationKey())) {
                //                    not registered in manage push
                setNewDeviceToken(newDeviceToken, false);
            } else {
                // update language
                checkPushLanguage();
                //                if was registered but before update
                pushManager.loadListOfSubscriptions(newDeviceToken, null);
            }
            // Saved immediately, even though the token send above may still be pending. The later
            // callbacks can overwrite or clear it.
            if (isRegIdShouldbeSaved) {
                PushPreferences.setRegistrationKey(newDeviceToken);

            }
        } catch (Throwable ex) {
            L.e(ex);
            success = false;
        }
        return success;
    }

    /**
     * Sends the stored registration id again, with the current app language, only when that
     * language differs from the one stored for the push token.
     */
    public void checkPushLanguage() {
        String currentLanguage = LanguageManager.getInstance().getCurrentLanguage();
        if (!currentLanguage.equals(PushPreferences.getPushTokenLanguage())) {
            pushManager.saveDeviceToken(PushPreferences.getRegistrationKey(), currentLanguage);
        }
    }

    public boolean doGsmRegister(final Context context) {
        return doGsmRegister(context, false);
    }

    /**
     * Returns true on the first successful attempt and false after three failures. No sleep
     * follows the last attempt, and an interrupted sleep moves straight on to the next attempt.
     */
    private boolean doGsmRegister(final Context context, boolean recheck) {
        boolean success = true;
        for (int i = 0; i < REGISTRATION_TRY_COUNT; i++) {
            if (gcmRegister(context, recheck)) {
                return success;
            } else {
                // exponential back-off between attempts: 2s, 4s
                if (i != REGISTRATION_TRY_COUNT - 1) {
                    long sleepTime = (long) (Math.pow(2, i) * 2 * 1000);
                    try {
                        L.v(sleepTime);
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Forces a recheck: the stored id becomes the old id, a new one is requested, and the same
     * blocking retries run on the caller's thread.
     */
    public void needRegisterAgain(Context context) {
        doGsmRegister(context, true);
    }

    /**
     * After a successful send, re-subscription mode moves the old groups to the new token before
     * the token is stored. The other mode stores the token and loads its subscriptions. A failed
     * send clears the stored id only in re-subscription mode, so a first-time registration keeps
     * the id saved at the end of gcmRegister.
     */
    private void setNewDeviceToken(final String newDeviceToken, final boolean isResubscribeGroups) {
        pushManager.saveDeviceToken(newDeviceToken, new PushManager.SendingTokenToServerListener() {
            @Override
            public void onSuccess() {
                if (isResubscribeGroups) {
                    resubscribeOldGroups(newDeviceToken);
                } else {
                    PushPreferences.setRegistrationKey(newDeviceToken);
                    pushManager.loadListOfSubscriptions(newDeviceToken, null);
                }
            }

            @Override
            public void onFailure() {
                if (isResubscribeGroups) {
                    PushPreferences.setRegistrationKey("");
                }
            }
        });
    }

    /**
     * Only after the backend confirms re-subscription is the new token stored and the old id
     * cleared, which ends the migration. On error the current id is cleared, but the old id stays,
     * so the next gcmRegister tries the migration again.
     */
    private void resubscribeOldGroups(final String deviceToken) {
        pushManager.reSubscribeToWelreVelForOldDeviceToken(new OnLoadingListener<String>() {
            @Override
            public void onSuccess(String data) {
                PushPreferences.setRegistrationKey(deviceToken);
                PushPreferences.setOldRegistrationKey("");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                PushPreferences.setRegistrationKey("");
            }
        });
    }


    public static void checkCurrentLanguage(Context view) {
    }


    /**
     * Compares the stored marker with 133, the value written when a re-registration returns an
     * unchanged id. Any other stored value makes gcmRegister request a new id.
     */
    public static boolean isAppVersionActual() {
        return PushPreferences.getLastRegisteredOnPushAppVersion() == 133L;
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    public static boolean checkPlayServices(Context context) {
        // Returns true only when Play Services reports SUCCESS. The resolution dialog appears only
        // for recoverable errors when the context is an Activity, and any exception during the
        // check counts as unavailable.
        try {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode) && context instanceof Activity) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    L.i("This device is not supported.");
                }
                return false;
            }
        } catch (Throwable t) {
            L.e("checkPlayServices error: " + t.toString());
            return false;
        }
        return true;
    }

}
