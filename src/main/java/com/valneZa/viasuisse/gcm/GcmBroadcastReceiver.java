/*
 * Broadcast receiver that readdresses each incoming intent to GcmIntentService and starts the
 * service under a wake lock.
 */
package com.valneZa.viasuisse.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.valneZa.viasuisse.ViasuisseApplication;

/**
 * Receives the push messages and hands each to GcmIntentService, keeping the device awake until
 * the service has handled it.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	@Override
	public void onReceive(Context p_context, Intent p_intent) {
		ViasuisseApplication.attach(p_context);
		// An explicit component within the same package, so the original intent and its extras
		// reach only that service.
		ComponentName m_component = new ComponentName(p_context.getPackageName(), GcmIntentService.class.getName());
		// startWakefulService holds a wake lock until the service calls completeWakefulIntent with
		// this intent.
		startWakefulService(p_context, p_intent.setComponent(m_component));
		// Marks the broadcast as handled for ordered-broadcast senders.
		setResultCode(Activity.RESULT_OK);
	}
}
