/*
 * The hosts are fixed when an instance is constructed, so hostOverride must be set before an
 * AzureEndpoints is created; later changes affect only new instances. Only the hosts follow the
 * override; apiKey still depends on useProduction alone. openIdConfigUrl, personsUrlTemplate,
 * personsUrl and policiesUrl are format strings whose %s takes a policy name or a personal
 * reference, and the two persons strings are identical.
 */
package azure.auth

/**
 * Addresses of the account's identity provider (B2C authority and its OpenID configuration) and of
 * the profile and product-subscription API. All derive from two hosts; [hostOverride], when set,
 * replaces both, so that a test or the start command can point the app at a server on this machine.
 */
class AzureEndpoints(useProduction: Boolean) {

    /**
     * The override wins over the production flag. With an override set, both hosts hold the same
     * string, so identity and API requests go to one server.
     */
    private val identityHost: String = hostOverride ?: if (useProduction) IDENTITY_HOST_PROD else IDENTITY_HOST_ACP
    private val apiHost: String = hostOverride ?: if (useProduction) API_HOST_PROD else API_HOST_ACP

    val apiKey: String = if (useProduction) API_KEY_PROD else API_KEY_ACP

    /**
     * The scope embeds the identity host, so an override changes it too.
     */
    val scopes: List<String> = listOf("$identityHost/$TENANT/api/user.read")

    /** The authority used for sign-in and for silent token renewal. */
    val signUpSignInUrl: String = "$identityHost/tfp/$TENANT/$SIGN_UP_SIGN_IN_POLICY/"

    /** OpenID configuration of a policy; the policy fills the placeholder. */
    val openIdConfigUrl: String = "$identityHost/$TENANT/%s/v2.0/.well-known/openid-configuration"

    /** The person of a personal reference. */
    val personsUrlTemplate: String = "$apiHost/api/v1/persons/%s"

    /** The person to delete, by personal reference. */
    val personsUrl: String = "$apiHost/api/v1/persons/%s"

    /** The policies (product subscriptions) of a personal reference. */
    val policiesUrl: String = "$apiHost/api/v1/persons/%s/policies"

    companion object {
        const val SIGN_UP_SIGN_IN_POLICY = "B2C_1A_SIGNUP_SIGNIN_MOBILE"
        private const val TENANT = "tcsaccount.example"
        private const val IDENTITY_HOST_PROD = "https://login.tcsaccount.example"
        private const val IDENTITY_HOST_ACP = "https://login-acp.tcsaccount.example"
        private const val API_HOST_PROD = "https://api.tcsaccount.example"
        private const val API_HOST_ACP = "https://api-acp.tcsaccount.example"
        private const val API_KEY_PROD = "tcs-mobile-app"
        private const val API_KEY_ACP = "tcs-mobile-app-acp"

        /** Base URL (without trailing slash) of a server that answers for both hosts, or null. */
        @JvmStatic
        var hostOverride: String? = null
    }
}
