/*
 * Builds service URLs from the chosen ServerEnvironment, and Settings.hostOverride replaces the
 * host in both URLs when it is set. Each of the three environments maps to its own login host and
 * proxy host name. The getters recompute on every read, so a later change to the override takes
 * effect.
 */
package ch.sbb.spc

import app.auth2.ServerEnvironment

data class SwissPassMobileSettings(
    val environment: ServerEnvironment,
    val tokenProviderClassName: String
) {

    private fun hostLogin(environment: ServerEnvironment) = when (environment) {
        ServerEnvironment.DEVELOPMENT -> "https://www-test.swisspass.ch"
        ServerEnvironment.INTEGRATION -> "https://www-int.swisspass.ch"
        ServerEnvironment.PRODUCTION -> "https://www.swisspass.ch"
    }

    private fun novaProxy(environment: ServerEnvironment) = when (environment) {
        ServerEnvironment.DEVELOPMENT -> "spm-novaproxy-dev"
        ServerEnvironment.INTEGRATION -> "spm-novaproxy-int"
        ServerEnvironment.PRODUCTION -> "spm-novaproxy"
    }

    val swissPassMobileAgbUrl: String get() = "${Settings.hostOverride ?: hostLogin(this.environment)}/swisspassmobile-agb"
    /**
     * Without an override, the proxy name is placed inside a fixed host pattern. With an override,
     * only the path is appended.
     */
    val swissPassMobileBaseUrl: String get() = "${Settings.hostOverride ?: "https://${novaProxy(this.environment)}.app.sbb.ch"}/swisspassmobile"
}
