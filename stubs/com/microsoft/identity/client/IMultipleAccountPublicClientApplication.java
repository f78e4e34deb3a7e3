/*
 * Stand-in for the MSAL library (com.microsoft.identity.client), the client of the account's identity provider:
 * only the members the app calls. See PublicClientApplication for how sign-in works here.
 */
package com.microsoft.identity.client;

import java.util.List;

/**
 * Blocking methods here throw no MsalException, unlike MSAL's.
 */
public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void getAccounts(LoadAccountsCallback callback);

    /** Blocking: not on the main thread. */
    List<IAccount> getAccounts();

    /** Blocking: not on the main thread. */
    boolean removeAccount(IAccount account);
}
