/*
 * Static setup for the SwissPass login and mobile clients. Callers set the environment, and
 * optionally the redirect URL, and then call setup with a Context. setup maps the environment to a
 * server environment and a settings name, initializes SwissPassLoginClient, and then initializes
 * SwissPassMobileClient with that login client.
 */
package com.bratatix.sdk.swisspass;

import android.content.Context;

import ch.sbb.spc.Settings;
import ch.sbb.spc.SwissPassLoginClient;
import ch.sbb.spc.SwissPassMobileClient;

import app.auth2.ServerEnvironment;

public class SwissPassConfiguration {

    public enum ENVIRONMENT {PRODUCTION, INTEGRATION, DEVELOPMENT};

    /**
     * Read by setup, so setRedirectAppUrl only takes effect if it is called before setup.
     */
    private static String redirectAppUrl = "sidapp://oauth/callback";

    /**
     * Starts as null. setEnvironment must run before setup, because a switch on a null enum throws
     * NullPointerException.
     */
    private static ENVIRONMENT environment;

    public static void setup(Context context) {
        // Each environment uses its own server with its own client id.
        ServerEnvironment serverEnvironment = ServerEnvironment.PRODUCTION;
        String settingsName = "YOUR_CLIENT_ID";
        // PRODUCTION has no case and keeps the default server and id.
        switch (environment) {
            case INTEGRATION:
                serverEnvironment = ServerEnvironment.INTEGRATION;
                settingsName = "YOUR_CLIENT_ID_INTE";
                break;
            case DEVELOPMENT:
                serverEnvironment = ServerEnvironment.DEVELOPMENT;
                settingsName = "YOUR_CLIENT_ID_TEST";
                break;
        }

        SwissPassLoginClient loginClient = SwissPassLoginClient.initialize(context,
                new Settings(settingsName, "YOUR_CLIENT_SECRET", redirectAppUrl, serverEnvironment));
        // Needs the login client from the previous statement, so the two initializations must stay
        // in this order.
        SwissPassMobileClient.initialize(context, loginClient);
    }

    public static ENVIRONMENT getEnvironment() {
        return environment;
    }

    public static String getRedirectAppUrl() {
        return redirectAppUrl;
    }

    public static void setEnvironment(ENVIRONMENT environment) {
        SwissPassConfiguration.environment = environment;
    }

    public static void setRedirectAppUrl(String redirectAppUrl) {
        SwissPassConfiguration.redirectAppUrl = redirectAppUrl;
    }

}
