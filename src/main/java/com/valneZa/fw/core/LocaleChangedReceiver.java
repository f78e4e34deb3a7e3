/*
 * Listens for broadcasts and, when the action is the system locale change, logs it and sets the
 * shared ViasuisseConstants.CONTEXT field to null. Broadcasts with any other action are ignored.
 */
package com.valneZa.fw.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valneZa.viasuisse.core.ViasuisseConstants;

public class LocaleChangedReceiver extends BroadcastReceiver {

    private static final String TAG = LocaleChangedReceiver.class.getSimpleName();
    
    @Override
    public void onReceive(Context p_context, Intent p_intent) {
        if (p_intent.getAction().equals("android.intent.action.LOCALE_CHANGED")) {
        	CustomLogHandler.printDebuglog(TAG, "============Locale Changed==========");
            ViasuisseConstants.CONTEXT = null;
        }
    }

}
