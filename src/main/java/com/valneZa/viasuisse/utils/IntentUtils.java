/*
 * Factory for an explicit intent to ViasuisseDrawerActivity, carrying fixed screen and tab extras
 * and no flags.
 */
package com.valneZa.viasuisse.utils;

import android.content.Context;
import android.content.Intent;

import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;

/** Intents that open the traffic app. */
public class IntentUtils {
	/** Opens the drawer on the traffic map, the extras that ViasuisseDrawerActivity reads. */
	public static Intent getViasuisseDrawerActivityIntent(Context p_context) {
		Intent m_intent = new Intent(p_context, ViasuisseDrawerActivity.class);
		m_intent.putExtra("screen_name", "Verkehr_screen");
		m_intent.putExtra("tab_name", "tab_karte");
		return m_intent;
	}
}
