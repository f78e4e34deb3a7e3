/*
 * Keeps one app-wide login state: the current Session, the current user, and the stored user
 * preferences, and tells Observers when the user logs in or out. getSessionToken serves a cached
 * session token, lazily loading it from storage and replacing it with a default session built from
 * configured API credentials when it is missing or expired. A login creates a session from a
 * username and password, stores it, fills the stored preferences with the login info, the current
 * user and a home address, then notifies observers. Credentials are saved to and read from the
 * Play Services Credentials API with the password encrypted by CryptoHelper. afterInject must run
 * before any call so that APIService knows its root URL.
 */
package com.bratatix.sdk.utils.services;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.common.Session;
import com.bratatix.sdk.models.common.SessionAuthentication;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.user.UserInfo;
import com.bratatix.sdk.models.user.UserRequest;
import com.bratatix.sdk.models.user.UserResponse;
import com.bratatix.sdk.models.user_pref.UserPreference;
import com.bratatix.sdk.utils.helpers.CryptoHelper;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

import java.util.Calendar;
import java.util.List;
import java.util.Observable;

/**
 * Observers receive the strings LOGGED_IN or LOGGED_OUT as the notifyObservers argument.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AuthenticationService extends Observable {

    public static final String LOGGED_IN = "LOGGED_IN";
    public static final String LOGGED_OUT = "LOGGED_OUT";

    /**
     * The same key encrypts in saveCredential and decrypts in login(Credential), so both uses must
     * stay in step for saved passwords to be readable.
     */
    private final String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    /**
     * Request codes passed to startResolutionForResult; the given activity gets them back in its
     * result callback.
     */
    public static final int SELECT_CREDENTIAL = 1;
    public static final int STORE_CREDENTIAL = 2;

    @Bean
    APIManager api;

    @RestService
    APIService apiService;

    @Bean
    StorageManager storageManager;

    @Bean
    DisplayNotifications displayNotifications;

    @RootContext
    Context context;

    /**
     * In-memory copy of the active session; reads and replacements go through the synchronized
     * getSessionToken and updateSession.
     */
    Session currentSession;
    UserInfo currentUserInfo;
    CredentialsClient credentialsClient;

    /**
     * Runs after the injected fields are set, so apiService and context are available; without it,
     * requests would go to an empty root URL.
     */
    @AfterInject
    void afterInject() {
        apiService.setRootUrl(Configuration.getApiUrl());
        credentialsClient = Credentials.getClient(context);
    }

    /**
     * On success, refreshes currentUserInfo; on any exception, logs it, returns null and leaves
     * the earlier cached value in place.
     */
    public UserInfo getCurrentUser() {
        try {
            currentUserInfo = apiService.getCurrentUser();
            return currentUserInfo;
        } catch (Exception e) {
            Log.i("LOGIN", "error while getting user: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * If createNewSession throws, the exception propagates before any stored preferences are
     * cleared. On success, login info, user info and home address are nulled, so no user data
     * stays attached to the default session.
     */
    private Session createDefaultSession() {
        SessionAuthentication sessionAuth = new SessionAuthentication(Configuration.getProduct(), Configuration.getApiUsername(), Configuration.getApiPassword());
        Session session = apiService.createNewSession(sessionAuth);
        UserPreference userPreference = storageManager.getUserPreferences();
        if (userPreference != null) {
            userPreference.setLoginInfo(null);
            userPreference.setUserInfo(null);
            userPreference.setHomeAddress(null);
            storageManager.storeUserPreference(userPreference);
        }

        return session;
    }

    /**
     * Looks in memory first, then storage, then creates a default session; it counts as expired
     * when getExpiresAt is before the current time. A default session made here is held only in
     * memory, not stored. Any exception is logged and null is returned.
     */
    public synchronized String getSessionToken() {
        try {
            if (currentSession == null) {
                currentSession = storageManager.getSession();
            }

            if (currentSession == null || currentSession.getExpiresAt().before(Calendar.getInstance().getTime())) {
                currentSession = createDefaultSession();
            }

            return currentSession.getAccessToken();

        } catch (Exception e) {
            Log.i("SEARCH", "error while creating session: " + e.getLocalizedMessage());
        }
        return null;
    }

    public Place getUserHomeAddress(UserInfo userInfo) {
        // For example, city "Lyon" and address "1 Rue X" give the query "Lyon, 1 Rue X".
        String query = String.format("%s, %s", userInfo.getCity(), userInfo.getAddress());
        List<Place> places = api.getAutocompletePlaces(query);
        if (places != null && places.size() > 0) {
            Place place = places.get(0);
            // Only the first autocomplete result is checked. It is accepted only when its city
            // matches the user's city ignoring case; otherwise the method returns null.
            if (place.getCity() != null && place.getCity().toLowerCase().equals(userInfo.getCity().toLowerCase())) {
                place.setPlaceType(PlaceType.HOME_LOCATION);
                return place;
            }
        }
        return null;
    }

    /**
     * The credential id is the username; the stored password is decrypted with ENCRYPTION_KEY
     * before the normal login runs.
     */
    public void login(Credential credential) {
        String name = credential.getId();
        String password = CryptoHelper.decrypt(credential.getPassword(), ENCRYPTION_KEY);
        login(name, password);
    }

    public void loginWithSavedCredentials(final Activity activity) {
        // Request a credential.
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        // The result arrives asynchronously. Success logs in with the retrieved credential; a
        // resolvable failure opens the picker with SELECT_CREDENTIAL; any other failure shows a
        // toast.
        credentialsClient.request(request).addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
            @Override
            public void onComplete(Task<CredentialRequestResponse> task) {
                if (task.isSuccessful()) {
                    onCredentialRetrieved(task.getResult().getCredential());
                } else {
                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        // Let the user resolve the request, e.g. by picking a saved credential.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        try {
                            rae.startResolutionForResult(activity, SELECT_CREDENTIAL);
                        } catch (IntentSender.SendIntentException ex) {
                            Toast.makeText(context, "Failed to login with saved credentials", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Failed to login with saved credentials", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            private void onCredentialRetrieved(Credential credential) {
                login(credential);
            }
        });
    }

    /**
     * Swaps in a default session and removes the stored one, since storeValue is false. Observers
     * are notified only if creating the default session succeeds; otherwise the error is just
     * logged.
     */
    public void logout() {
        try {
            updateSession(createDefaultSession(), false);
            setChanged();
            notifyObservers(LOGGED_OUT);
        } catch (Exception e) {
            Log.e("LOGOUT", e.getMessage() != null ? e.getMessage() : "Failed to log out");
        }
    }

    public void saveCredential(final Activity activity, String userName, String password) {
        // The built options are not passed on to the client.
        new CredentialsOptions.Builder().forceEnableSaveDialog().build();

        // The password is encrypted before it is handed to the Credentials API, which is why
        // login(Credential) decrypts it.
        Credential credential = new Credential.Builder(userName)
                .setPassword(CryptoHelper.encrypt(password, ENCRYPTION_KEY))
                .build();

        // A successful save needs nothing more; a resolvable failure asks the user through the
        // activity with STORE_CREDENTIAL.
        credentialsClient.save(credential).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    return;
                }

                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    try {
                        rae.startResolutionForResult(activity, STORE_CREDENTIAL);
                    } catch (IntentSender.SendIntentException r) {

                    }
                }
            }
        });
    }

    /**
     * With storeValue true the session is persisted; with false any stored session is removed
     * while the given one still becomes current in memory.
     */
    public synchronized void updateSession(Session session, boolean storeValue) {
        this.currentSession = session;
        if (storeValue) {
            storageManager.storeSession(session);
        } else {
            storageManager.removeSession();
        }
    }

    /**
     * A failed session request shows a toast and returns null without notifying anyone. On
     * success, the user info and home address are set only when getCurrentUser succeeds, and the
     * home address may be set to null when no place matches.
     */
    public Session login(String username, String password) {
        Session session = null;
        SessionAuthentication sessionAuthentication = new SessionAuthentication(Configuration.getProduct(), username, password);

        try {
            session = createNewSession(sessionAuthentication);
        } catch (Exception e) {
            String error = context.getResources().getString(R.string.com_bratatix_sdk_login_error);
            displayNotifications.usingToast(error);
        }

        if (session != null) {
            updateSession(session, true);
            UserPreference userPreference = storageManager.getUserPreferences();
            userPreference.setLoginInfo(sessionAuthentication);

            UserInfo currentUser = getCurrentUser();
            if (currentUser != null) {
                userPreference.setUserInfo(currentUser);
                Place homeLocation = getUserHomeAddress(currentUser);
                userPreference.setHomeAddress(homeLocation);
            }
            storageManager.storeUserPreference(userPreference);
            setChanged();
            notifyObservers(LOGGED_IN);
        }
        return session;
    }

    /**
     * Follows the same steps as login(String, String), but reports failure with a popup on the
     * activity, and on success also saves the credential before notifying observers.
     */
    public Session login(Activity activity, String username, String password) {
        Session session = null;
        SessionAuthentication sessionAuthentication = new SessionAuthentication(Configuration.getProduct(), username, password);

        try {
            session = createNewSession(sessionAuthentication);
        } catch (Exception e) {
            String error = context.getResources().getString(R.string.com_bratatix_sdk_login_error);
            displayNotifications.usingPopup(activity, error);
        }
        if (session != null) {
            updateSession(session, true);

            UserPreference userPreference = storageManager.getUserPreferences();
            userPreference.setLoginInfo(sessionAuthentication);
            UserInfo currentUser = getCurrentUser();
            if (currentUser != null) {
                userPreference.setUserInfo(currentUser);
                Place homeLocation = getUserHomeAddress(currentUser);
                userPreference.setHomeAddress(homeLocation);

            }
            storageManager.storeUserPreference(userPreference);

            saveCredential(activity, username, password);
            setChanged();
            notifyObservers(LOGGED_IN);
        }
        return session;
    }

    public Session createNewSession(SessionAuthentication sessionAuthentication) {
        return apiService.createNewSession(sessionAuthentication);
    }

    public UserInfo getCurrentUserInfo() {
        // Returns the value cached by the last successful getCurrentUser call, and null before any
        // such call.
        return currentUserInfo;
    }

    public UserResponse register(UserRequest registrationRequest) {
        return apiService.register(registrationRequest);
    }

    public void updateUserInfo(UserInfo currentUserInfo) {
        // The path id comes from the same UserInfo object that forms the request body.
        apiService.updateUserInfo(currentUserInfo.getUserId(), currentUserInfo);
    }

}
