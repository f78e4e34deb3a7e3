/*
 * Stand-in for the MSAL library (com.microsoft.identity.client), the client of the account's identity provider:
 * only the members the app calls. See PublicClientApplication for how sign-in works here.
 */
package com.microsoft.identity.client;

public class PublicClientApplicationConfiguration {
    private final String clientId;
    private final String redirectUri;
    private boolean powerOptCheckEnabled = true;

    PublicClientApplicationConfiguration(String clientId, String redirectUri) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setPowerOptCheckEnabled(boolean enabled) {
        powerOptCheckEnabled = enabled;
    }
}
