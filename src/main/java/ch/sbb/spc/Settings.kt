/*
 * Builds every endpoint URL of the login service from one host, which is taken from hostOverride
 * or chosen by environment, and computes them all once in init. The URL fields are mutable, so
 * callers can replace them individually. Changing clientId or environment afterwards does not
 * recompute them.
 */
package ch.sbb.spc

import app.auth2.ServerEnvironment

open class Settings(
    clientId: String,
    provider: String,
    redirectAppUrl: String,
    environment: ServerEnvironment
) {
    var clientId: String
    var provider: String
    var redirectAppUrl: String
    var environment: ServerEnvironment
    private val host: String
    private val loginUrlPrefix: String
    private val infoUrlPrefix: String

    var authorizeUrl: String
    var tokenUrl: String
    var refreshTokenUrl: String
    var reauthenticateUrl: String
    var logoutUrl: String
    var userinfoUrl: String
    var ssoUrl: String
    var registerUrl: String
    var tokenManagementUrl: String
    var accountManagementUrl: String
    var loginDataManagementUrl: String
    var linkCardManagementUrl: String
    var swissPassInfoUrl: String
    var abosInfoUrl: String
    var contactFormUrl: String

    init {
        this.clientId = clientId
        this.provider = provider
        this.redirectAppUrl = redirectAppUrl
        this.environment = environment

        // hostOverride is read only here, so it must be set before a Settings is constructed to
        // take effect.
        host = hostLogin(environment)
        this.loginUrlPrefix = host + "/v2/oevlogin/oauth2/"
        this.infoUrlPrefix = "$host/v2/oevlogin"
        this.authorizeUrl = this.loginUrlPrefix + this.clientId
        this.tokenUrl = host + "/v2/oev-oauth/oauth2/" + this.clientId
        // Refresh uses the same endpoint as the token request.
        this.refreshTokenUrl = tokenUrl
        this.reauthenticateUrl = this.infoUrlPrefix + "/oauth2-password-check"
        this.logoutUrl = this.infoUrlPrefix + "/logout"
        this.userinfoUrl = host + "/v2/oev-oauth/oauth2-resource/" + this.clientId + "/userinfo"
        // Same value as infoUrlPrefix, with no trailing slash.
        this.ssoUrl = infoUrlPrefix

        this.registerUrl = "$host/register"

        // These management and profile URLs hang directly off the host, without the "/v2" prefix
        // used above.
        this.tokenManagementUrl = "$host/oev-oauth/oauth2-manage"
        this.accountManagementUrl = "$host/profile"

        this.loginDataManagementUrl = "$host/profile/login-data"
        this.linkCardManagementUrl = "$host/profile/link-card"
        this.swissPassInfoUrl = "$host/info/swisspass"
        this.abosInfoUrl = "$host/info/abos"
        this.contactFormUrl = "$host/contact"
    }

    private fun hostLogin(environment: ServerEnvironment): String {
        // A non-null override is used for every environment.
        return hostOverride ?: when (environment) {
            ServerEnvironment.DEVELOPMENT -> "https://www-test.passlogin.example"
            ServerEnvironment.INTEGRATION -> "https://www-int.passlogin.example"
            ServerEnvironment.PRODUCTION -> "https://www.passlogin.example"
        }
    }

    companion object {
        /**
         * Base URL (without trailing slash) of a server on this machine that stands for the
         * SwissPass login and SwissPass Mobile hosts; null uses the environment's hosts.
         */
        @JvmStatic
        var hostOverride: String? = null
    }
}
