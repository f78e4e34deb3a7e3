/*
 * Routes an incoming dynamic link to the module that should handle it. The first path segment is
 * translated through a fixed alias table to a module id, or used as is. The resulting id then
 * either starts the login flow, ends at the dashboard case, or is matched against the loaded
 * modules. The remaining segments and the query parameters go to the matched module's dynamic link
 * handler.
 */
package app.deeplink

import android.net.Uri
import app.bulletins.link.DeepLinkHandler
import app.launcher.ScreenLauncher
import modules.ModulesManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class DynamicLinkRouter(private val modulesManager: ModulesManager,
                        private val tcsComponentsProvider: TCSComponentsProvider) : DeepLinkHandler {

    /**
     * Keys are the first path segment of a link and values are module ids; a segment missing here
     * is used as the module id directly.
     */
    private val moduleIdsByPath = mapOf("anniversary" to "anniversarymodule",
                                        "parking" to "parking2020",
                                        "traffic" to "trafficmodule",
                                        "webcam" to "webcammodule",
                                        "bratatix" to "routerankmodule",
                                        "travel_safety_module" to "travel_safety_module",
                                        "benefits" to "benefits",
                                        "audio_bulletins" to "audiobulletinsmodule",
                                        "news" to "newsmodule",
                                        "cyvaria" to "echargemodule",
                                        "events" to "tcsevents")

    override fun handle(dynamicLinkUri: Uri, navigator: ScreenLauncher) {
        val pathSegments = dynamicLinkUri.pathSegments
        if (pathSegments.isEmpty()) {
            // unexpected behaviour, do nothing
            return
        }

        // For example, "/cyvaria/x" resolves to "echargemodule", while "/foo" stays "foo".
        var module = moduleIdsByPath[pathSegments[0]] ?: pathSegments[0]

        when {
            module.equals("loginScreen", true) -> {
                navigator.runAfterLogin()
            }
            // A dashboard link stops here without any navigation.
            module.equals("dashboard", true) -> {

            }
            else -> {
                // Takes the first module whose id equals the resolved id ignoring case; if none
                // matches, the handler is null and the link is dropped below.
                val dynamicLinksHandler = modulesManager.modules
                        .filter { it.id.equals(module, true) }
                        .firstOrNull()
                        ?.dynamicLinksHandler

                // These are the segments after the module one, e.g. "/news/123/comments" gives
                // ["123", "comments"]; the list is empty when the link has a single segment.
                val paths = pathSegments.subList(1, pathSegments.size)
                val queryParams = dynamicLinkUri.queryParameterNames.map {
                    // Names whose value lookup returns null are skipped, so the map holds only
                    // parameters that have a value.
                    val value = dynamicLinkUri.getQueryParameter(it) ?: run {
                        return@map null
                    }
                    it to value
                }
                        .filterNotNull()
                        .toMap(HashMap())

                dynamicLinksHandler?.handleDynamicLink(module, paths, queryParams)
            }
        }

    }
}
