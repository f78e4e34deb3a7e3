package ch.sbb.spc

import app.auth2.ServerEnvironment

internal data class SwissPassMobileSettings(
    val environment: ServerEnvironment,
    val tokenProviderClassName: String
) {

    /**
     * This when is an expression, so a new ServerEnvironment value will not compile until every
     * mapping covers it.
     */
    private fun hostLogin(environment: ServerEnvironment) = when (environment) {
        ServerEnvironment.TEST -> "https://www-test.swisspass.ch"
        ServerEnvironment.INT -> "https://www-int.swisspass.ch"
        ServerEnvironment.PROD -> "https://www.swisspass.ch"
    }

    private fun novaProxy(environment: ServerEnvironment) = when (environment) {
        ServerEnvironment.TEST -> "spm-novaproxy-dev"
        ServerEnvironment.INT -> "spm-novaproxy-int"
        ServerEnvironment.PROD -> "spm-novaproxy"
    }

    /**
     * Both URLs are rebuilt on each read from the current environment.
     */
    val swissPassMobileAgbUrl: String get() = "${hostLogin(this.environment)}/swisspassmobile-agb"
    val swissPassMobileBaseUrl: String get() = "https://${novaProxy(this.environment)}.app.sbb.ch/swisspassmobile"
}
