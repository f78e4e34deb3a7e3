/*
 * Stand-in for the MSAL library (com.microsoft.identity.client), the client of the account's identity provider:
 * only the members the app calls. See PublicClientApplication for how sign-in works here.
 */
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
