/*
 * Stand-in for MSAL's PublicClientApplication (com.microsoft.identity.client), the client of the account's identity
 * provider. It reads the app's raw MSAL configuration (client_id, redirect_uri), keeps the signed-in account and its
 * refresh token in the app's preferences, and talks to the authority it is handed over the B2C token endpoint
 * (<authority>oauth2/v2.0/token): the interactive sign-in posts the credentials that the sign-in page would take
 * (signInCredentials, set only by a test or the start command; none means the user closes the page), the silent one
 * the stored refresh token. Results come back on the main thread, as with the library.
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    /** What the user enters on the sign-in page: {username, password}; null: the user closes the page. */
    public static volatile String[] signInCredentials;

    private static final String PREFS = "msal_standin_accounts";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final SharedPreferences preferences;
    private final PublicClientApplicationConfiguration configuration;

    private PublicClientApplication(Context context, PublicClientApplicationConfiguration configuration) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.configuration = configuration;
    }

    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            IMultipleAccountApplicationCreatedListener listener) {
        PublicClientApplicationConfiguration configuration;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject json = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            // Only client_id and redirect_uri are read, and other keys such as authorities and
            // account_mode go unchecked, where MSAL validates the configuration file and reports
            // an error on a mismatch.
            configuration = new PublicClientApplicationConfiguration(json.getString("client_id"), json.optString("redirect_uri"));
        } catch (Exception e) {
            MsalException error = new MsalClientException("invalid_configuration", String.valueOf(e.getMessage()));
            MAIN.post(() -> listener.onError(error));
            return;
        }
        PublicClientApplication application = new PublicClientApplication(context, configuration);
        MAIN.post(() -> listener.onCreated(application));
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        EXECUTOR.execute(() -> {
            List<IAccount> accounts = getAccounts();
            MAIN.post(() -> callback.onTaskCompleted(accounts));
        });
    }

    @Override
    public List<IAccount> getAccounts() {
        // Only one account is kept: each sign-in overwrites the stored id, username and refresh
        // token, so this list has zero or one entry, unlike MSAL's multiple-account cache.
        String id = preferences.getString("id", null);
        if (id == null) return Collections.emptyList();
        List<IAccount> accounts = new ArrayList<>();
        accounts.add(new Account(id, preferences.getString("username", "")));
        return accounts;
    }

    @Override
    public boolean removeAccount(IAccount account) {
        if (account == null || !account.getId().equals(preferences.getString("id", null))) return false;
        preferences.edit().clear().commit();
        return true;
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        String[] credentials = signInCredentials;
        EXECUTOR.execute(() -> {
            if (credentials == null) {
                MAIN.post(parameters.callback::onCancel);
                return;
            }
            // The activity, prompt and extra query parameters are never read: no page is shown and
            // the same form is posted whatever prompt is asked for, where MSAL opens the
            // authorization page with them.
            Map<String, String> form = new LinkedHashMap<>();
            form.put("grant_type", "password");
            form.put("username", credentials[0]);
            form.put("password", credentials[1]);
            requestToken(parameters.authority, parameters.scopes, form, false, parameters.callback);
        });
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        EXECUTOR.execute(() -> {
            String refreshToken = preferences.getString("refresh_token", null);
            if (parameters.account == null || refreshToken == null
                    || !parameters.account.getId().equals(preferences.getString("id", null))) {
                MsalException error = new MsalUiRequiredException("no_tokens_found", "No refresh token for the account");
                MAIN.post(() -> parameters.callback.onError(error));
                return;
            }
            // Every silent call goes to the token endpoint with the stored refresh token and no
            // access token is cached or reused, unlike MSAL, which returns a cached access token
            // that has not yet expired.
            Map<String, String> form = new LinkedHashMap<>();
            form.put("grant_type", "refresh_token");
            form.put("refresh_token", refreshToken);
            requestToken(parameters.authority, parameters.scopes, form, true, parameters.callback);
        });
    }

    private void requestToken(String authority, List<String> scopes, Map<String, String> form, boolean silent,
            SilentAuthenticationCallback callback) {
        form.put("client_id", configuration.getClientId());
        form.put("scope", scopes == null ? "" : String.join(" ", scopes));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(authority + "oauth2/v2.0/token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(form).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject json = new JSONObject(new String(readAll(stream), StandardCharsets.UTF_8));
            if (status >= 400) {
                String code = json.optString("error", "server_error");
                String description = json.optString("error_description", "HTTP " + status);
                MsalException error = silent && "invalid_grant".equals(code)
                        ? new MsalUiRequiredException(code, description) : new MsalServiceException(code, description);
                MAIN.post(() -> callback.onError(error));
                return;
            }
            String accessToken = json.getString("access_token");
            JSONObject claims = new JSONObject(new String(Base64.decode(accessToken.split("\\.")[1], Base64.URL_SAFE),
                    StandardCharsets.UTF_8));
            Account account = new Account(claims.getString("sub"), claims.optString("name", ""));
            preferences.edit().putString("id", account.getId()).putString("username", account.getUsername())
                    .putString("refresh_token", json.optString("refresh_token", form.get("refresh_token"))).commit();
            Date expiresOn = new Date(System.currentTimeMillis() + json.optLong("expires_in", 3600) * 1000);
            IAuthenticationResult result = new Result(accessToken, expiresOn, account);
            MAIN.post(() -> callback.onSuccess(result));
        } catch (IOException | JSONException | RuntimeException e) {
            MsalException error = new MsalClientException("io_error", String.valueOf(e.getMessage()));
            MAIN.post(() -> callback.onError(error));
        }
    }

    private static String encode(Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
        }
        return body.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return "{}".getBytes(StandardCharsets.UTF_8);
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static final class Account implements IAccount {
        private final String id;
        private final String username;

        Account(String id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUsername() {
            return username;
        }
    }

    private static final class Result implements IAuthenticationResult {
        private final String accessToken;
        private final Date expiresOn;
        private final IAccount account;

        Result(String accessToken, Date expiresOn, IAccount account) {
            this.accessToken = accessToken;
            this.expiresOn = expiresOn;
            this.account = account;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public Date getExpiresOn() {
            return expiresOn;
        }

        @Override
        public IAccount getAccount() {
            return account;
        }
    }
}
