/*
 * Stand-in for the MSAL library (com.microsoft.identity.client), the client of the account's identity provider:
 * only the members the app calls. See PublicClientApplication for how sign-in works here.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface SilentAuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);
}
