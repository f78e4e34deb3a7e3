/*
 * Stand-in for Firebase Messaging's token API (com.google.firebase.messaging.FirebaseMessaging). Its token fetch
 * needs Google Play services, which the host here lacks; the rest of firebase-messaging (the push service and its
 * messages) is the real library. The token is this installation's: made once and kept in the app's preferences.
 * See README, "Stand-ins".
 */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFERENCES = "fcm_stand_in";
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** This installation's registration token; the same on every call, from whichever thread. */
    public synchronized Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // The library gets its token from the FCM backend. Here it is a random UUID without
            // dashes, and the task is already complete when returned.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
