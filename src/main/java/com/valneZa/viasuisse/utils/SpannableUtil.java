/*
 * Builds a "label: date" text from the LastUpdated string and colors the label with
 * lastUpdateColor.
 */
package com.valneZa.viasuisse.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.valneZa.viasuisse.R;

public class SpannableUtil {
	private static final String FORMAT_LAST_UPDATE = "%s: %s";

	public static Spannable getLastUpdateSpan(Context context, String date) {
		String lastUpdated = context.getString(R.string.LastUpdated);
		String s = String.format(FORMAT_LAST_UPDATE, lastUpdated, date);
		Spannable span = new SpannableString(s);
		int lastUpdateColor = context.getResources().getColor(R.color.lastUpdateColor);
		// The exclusive end is one past the label, so the colon is included. For example, a
		// 7-letter label colors indices 0 to 7, leaving the space and the date uncolored.
		span.setSpan(new ForegroundColorSpan(lastUpdateColor), 0, lastUpdated.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return span;
	}

}
