/*
 * Stand-in for the MSAL library (com.microsoft.identity.client), the client of the account's identity provider:
 * only the members the app calls. See PublicClientApplication for how sign-in works here.
 */
package com.microsoft.identity.client;

import java.util.List;

/**
 * Holds the silent-token settings, which build() copies from the builder. Unlike MSAL's class, it
 * has no getters, so these values can be read only through its package-private fields.
 */
public class AcquireTokenSilentParameters {
    final List<String> scopes;
    final IAccount account;
    final String authority;
    final SilentAuthenticationCallback callback;

    AcquireTokenSilentParameters(Builder builder) {
        scopes = builder.scopes;
        account = builder.account;
        authority = builder.authority;
        callback = builder.callback;
    }

    public static class Builder {
        private List<String> scopes;
        private IAccount account;
        private String authority;
        private SilentAuthenticationCallback callback;

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
