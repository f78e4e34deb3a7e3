/*
 * Builds the ParseController configuration for the production and development backends from string
 * resources; the two differ only in server address and tag. It also converts HTML into styled text
 * on every API level.
 */
package com.pellefen.pellefen_tcs_module_android.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import app.parse.ParseController
import com.pellefen.pellefen_tcs_module_android.R

/**
 * Helpers of the travel-safety module: the backend configurations of its two environments and HTML texts.
 */
object TravelSafetyModuleUtils {

    /**
     * The backend's address. The module's own setting: null keeps the address of the environment's resources; a
     * test or the start points it at the backend on this machine.
     */
    @JvmStatic
    var parseServerUrl: String? = null

    @JvmStatic
    fun getParseConfig(context: Context): ParseController.ParseConfig =
        config(context, context.getString(R.string.travel_safety_parse_server_prod), "prod")

    @JvmStatic
    fun getDevParseConfig(context: Context): ParseController.ParseConfig =
        config(context, context.getString(R.string.travel_safety_parse_server_dev), "dev")

    /**
     * parseServerUrl, when set, replaces the resource address for both environments. It is read on
     * each call, so a config built before it was set keeps the old address.
     */
    private fun config(context: Context, server: String, tag: String) = ParseController.ParseConfig(
        null,
        context.getString(R.string.terms_module_view_link_url),
        parseServerUrl ?: server,
        context.getString(R.string.travel_safety_parse_application_id),
        tag
    )

    @JvmStatic
    fun compatFromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(html)
}
