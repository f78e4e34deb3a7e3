/*
 * Holds one picker row. The flag is looked up by name only when init is called with a context, so
 * before that getFlagResource gives -1.
 */
package ch.tcs.android.parking2020.ui.views.countrypicker

import android.content.Context

/**
 * A country of the vehicle plate picker: its two-letter code and name, and the flag drawable named
 * "flag_<code>" when the app has one (-1 otherwise).
 */
open class CountryItem(val alpha2Code: String, private val name: String) {

    private var flagResource = -1

    fun getName(): String = name

    fun getFlagResource(): Int = flagResource

    fun init(context: Context) {
        // The code is lowercased for the resource name, so "CH" looks up flag_ch; getIdentifier
        // gives 0 when no such drawable exists.
        val id = context.resources.getIdentifier("flag_" + alpha2Code.lowercase(), "drawable", context.packageName)
        flagResource = if (id != 0) id else -1
    }
}
