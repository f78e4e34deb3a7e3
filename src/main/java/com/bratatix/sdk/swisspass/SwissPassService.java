/*
 * Wraps the SwissPass login and mobile clients in one Observable service: each public method
 * starts one request on a client singleton and handles the answer in a callback. Successful
 * results update the shared token or swissPassMobileActivated fields and then broadcast one of the
 * string constants to observers. Failures go to handleError, which shows a toast using the context
 * field. That field is assigned by SwissPassService_.init_, so the error path relies on the
 * instance coming from SwissPassService_.getInstance_. Observers read token and
 * swissPassMobileActivated after receiving LOGGED_IN, TOKEN or the activation events.
 */
package com.bratatix.sdk.swisspass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.auth2.AccountStatusResponse;
import app.auth2.AuthResponse;
import app.auth2.ReauthenticationMethod;
import app.auth2.ResponseListener;
import app.auth2.Scope;
import app.auth2.SwissPassPage;
import app.auth2.TokenResponse;

import ch.sbb.spc.SwissPassLoginClient;
import ch.sbb.spc.SwissPassMobileClient;

import com.bratatix.sdk.R;

import java.util.Observable;

public class SwissPassService extends Observable {

    /**
     * Used only by handleError to build toasts; it is filled in by the SwissPassService_ subclass,
     * not by this class.
     */
    Context   context;

    /**
     * Event names passed as the argument to notifyObservers; an observer's update receives one of
     * these strings and can switch on it to tell which operation finished.
     */
    public static String REGISTERED = "REGISTERED";
    public static String LOGGED_IN = "LOGGED_IN";
    public static String TOKEN = "TOKEN";
    public static String USER_INFO = "USER_INFO";
    public static String LOGGED_OUT = "LOGGED_OUT";
    public static String SWISSPASS_MOBILE_ACTIVATED = "SWISSPASS_MOBILE_ACTIVATED";
    public static String SWISSPASS_MOBILE_DEACTIVATED = "SWISSPASS_MOBILE_DEACTIVATED";

    /**
     * Last access token from login, refreshToken or requestToken; it is null as soon as login or
     * logout starts, and after a failed requestToken.
     */
    public String token;
    /**
     * Changed only by successful activation or deactivation callbacks; it starts false, and the
     * account status request does not update it.
     */
    public boolean swissPassMobileActivated = false;

    public void login(){
        // Cleared before the request so that observers never see a token from an earlier session
        // while this login is pending.
        this.token = null;
        SwissPassLoginClient.getInstance().requestLogin(new Scope(), new ResponseListener<TokenResponse>() {
            @Override
            public void onResult(TokenResponse tokenResponse) {
                // Success needs both a zero error code and a non-null token. A zero code with a
                // null token still goes to handleError, which then shows nothing because it only
                // reacts to non-zero codes.
                if (tokenResponse.getErrorCode() == 0 && tokenResponse.getAccessToken() != null){
                    token = tokenResponse.getAccessToken();
                    // java.util.Observable only delivers notifyObservers when the changed flag is
                    // set, so every broadcast in this class is preceded by setChanged.
                    setChanged();
                    notifyObservers(LOGGED_IN);
                } else {
                    handleError(tokenResponse);
                }

            }
        });
    }

    public void logout(){
        // The token is dropped right away, before the client answers.
        this.token = null;
        SwissPassLoginClient.getInstance().requestLogout(new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                // LOGGED_OUT is broadcast for every answer, including ones with an error code, and
                // nothing is passed to handleError.
                setChanged();
                notifyObservers(LOGGED_OUT);
            }
        });
    }

    /**
     * Only the method choice depends on the flag: true asks for FINGERPRINT_ONLY, false keeps
     * DEVICE_SCREENLOCK. The result produces no observer event; only a non-zero code has any
     * visible effect, through the error toast.
     */
    public void reAuthenticate(boolean fingerprinOnly){
        ReauthenticationMethod method = ReauthenticationMethod.DEVICE_SCREENLOCK;
        if (fingerprinOnly){
            method = ReauthenticationMethod.FINGERPRINT_ONLY;
        }

        SwissPassLoginClient.getInstance().requestAuthentication(method,
                "Fingerprint custom infotext",
                new ResponseListener<AuthResponse>() {

                    @Override
                    public void onResult(AuthResponse authResponse) {
                        handleError(authResponse);
                    }
                });
    }

    // Maps a SwissPass client error code to its constant name
    private String responseCodeToString(AuthResponse authResponse) {
        final int errorCode = authResponse.getErrorCode();

        switch (errorCode) {
            case 30002:
                return "SPC_ERROR_INVALID_TOKEN";
            case 20002:
                return "SPC_ERROR_CANCELLED";
            case 20000:
                return "SPC_ERROR_IO";
            case 20001:
                return "SPC_ERROR_ACCESS_DENIED";
            case 20003:
                return "SPC_ERROR_NO_WEB_BROWSER_FOUND";
            case 50000:
                return "SPC_ERROR_TERMS_NOT_ACCEPTED";
            case 0:
                return "SPC_ERROR_NO_ERROR";
            case 20004:
                return "SPC_ERROR_USER_LOGGED_IN";
            default:
                return "";
        }
    }

    public void activateSwissPassMobile(){
        SwissPassMobileClient.getInstance().requestSwissPassMobileActivation(new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                // Only a zero code flips the flag, and the event is sent after the field is
                // updated, so observers read the new value.
                if (authResponse.getErrorCode() == 0){
                    swissPassMobileActivated = true;
                    setChanged();
                    notifyObservers(SWISSPASS_MOBILE_ACTIVATED);
                } else {
                    handleError(authResponse);
                }
            }
        });
    }

    public void checkSwissPassMobileStatus(){
        SwissPassMobileClient.getInstance().requestSwissPassMobileAccountStatus(new ResponseListener<AccountStatusResponse>() {
            @Override
            public void onResult(AccountStatusResponse accountStatusResponse) {
            }
        });
    }

    public void deactivateSwissPassMobile(){
        SwissPassMobileClient.getInstance().requestSwissPassMobileDeactivation(new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                if (authResponse.getErrorCode() == 0){
                    // Same rule as activation: the flag is cleared only on a zero code, before
                    // DEACTIVATED is broadcast.
                    swissPassMobileActivated = false;
                    setChanged();
                    notifyObservers(SWISSPASS_MOBILE_DEACTIVATED);
                } else {
                    handleError(authResponse);
                }
            }
        });
    }

    public void infoAbo(){
        // Opens a SwissPass page; the callback only surfaces errors and sends no event on success.
        // The same pattern repeats in linkCard, manageAccount, manageLoginData, manageTokens,
        // viewContact and viewInfoSwissPass, each with its own page constant.
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.INFO_ABOS, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void linkCard(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.LINK_CARD_MANAGEMENT, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void manageAccount(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.ACCOUNT_MANAGEMENT, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void manageLoginData(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.LOGIN_DATA_MANAGEMENT, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void manageTokens(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.TOKEN_MANAGEMENT, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void refreshToken(){
        // Same success test as login, but the event is TOKEN, and a failure leaves the previous
        // token in place instead of clearing it.
        SwissPassLoginClient.getInstance().requestToken(true, new ResponseListener<TokenResponse>() {
            @Override
            public void onResult(TokenResponse tokenResponse) {
                if (tokenResponse.getErrorCode() == 0 && tokenResponse.getAccessToken() != null){
                    token = tokenResponse.getAccessToken();
                    setChanged();
                    notifyObservers(TOKEN);
                } else {
                    // handleError accepts this TokenResponse, so TokenResponse is an AuthResponse
                    // subtype.
                    handleError(tokenResponse);
                }
            }
        });
    }


    public void register(){
        SwissPassLoginClient.getInstance().requestRegistration(new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                // REGISTERED is sent for every answer, and the error code is never checked.
                setChanged();
                notifyObservers(REGISTERED);
            }
        });
    }

    public void requestToken(){
        // Unlike refreshToken, this passes false as the first argument and always broadcasts
        // TOKEN. On failure token becomes null, so observers must check token for null rather than
        // rely on the event alone.
        SwissPassLoginClient.getInstance().requestToken(false, new ResponseListener<TokenResponse>() {
            @Override
            public void onResult(TokenResponse tokenResponse) {
                if (tokenResponse.getErrorCode() == 0 && tokenResponse.getAccessToken() != null){
                    token = tokenResponse.getAccessToken();
                } else {
                    token = null;
                }
                setChanged();
                notifyObservers(TOKEN);
            }
        });
    }

    public void viewContact(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.CONTACT_FORM, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    public void viewInfoSwissPass(){
        SwissPassLoginClient.getInstance().openSwissPass(SwissPassPage.INFO_SWISSPASS, new ResponseListener<AuthResponse>() {
            @Override
            public void onResult(AuthResponse authResponse) {
                handleError(authResponse);
            }
        });
    }

    /**
     * Shows one short generic toast for any non-zero code; the code itself is not shown to the
     * user. The SwissPass clients answer on their own threads, so the toast goes to the main one.
     */
    private void handleError(AuthResponse authResponse){
        // Posting through a Handler on the main Looper means the toast appears after this callback
        // returns, not during it.
        if (authResponse.getErrorCode() != 0){
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, context.getText(R.string.com_bratatix_sdk_swisspass_error_text), Toast.LENGTH_SHORT).show());
        }
    }

}
