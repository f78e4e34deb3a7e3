/*
 * Screen for SwissPass login and SwissPass Mobile that mirrors the state of a SwissPassService as
 * an Observer. The service and view fields are filled in by SwissPassActivity_, which then calls
 * afterViews. afterViews subscribes to the service, asks for a token and starts a periodic
 * refresh. Service notifications arrive in update, which switches between paired view groups based
 * on the service's token and swissPassMobileActivated fields. Button handlers forward to the
 * matching service call or open one of the SwissPass Mobile screens.
 */
package com.bratatix.sdk.swisspass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bratatix.sdk.R;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class SwissPassActivity extends AppCompatActivity implements Observer {

    /**
     * Package-private and unset here; the subclass assigns the service during its init and assigns
     * the views once the layout is bound.
     */
    SwissPassService swissPassService;

    View notLoggedInVisibleGroup;

    View loggedInVisibleGroup;

    View swissPassMobileDeactivatedVisibleGroup;

    View swissPassMobileActivatedVisibleGroup;

    Timer refreshTokenTimer;

    /**
     * Needs swissPassService and the view fields assigned before it runs.
     */
    void afterViews() {
        swissPassService.addObserver(this);
        swissPassService.requestToken();
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // refresh the token every ten minutes
        refreshTokenTimer = new Timer();
        // Delay and period are both 600000 ms, so the first refresh comes ten minutes after start
        // rather than at once. The task runs on the Timer's own thread, not the UI thread.
        refreshTokenTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                swissPassService.refreshToken();
            }
        },600000,600000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer only exists once afterViews has run, hence the null check; cancelling it stops
        // further refreshes after the screen is destroyed.
        if (refreshTokenTimer != null) {
            refreshTokenTimer.cancel();
        }
    }

    /**
     * No layout is set here; the subclass sets it after this call returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void update(Observable observable, Object o) {
        // A null argument carries no event and is ignored.
        if (o == null) {
            return;
        }
        // The two checks are independent; a value that matches neither leaves the views unchanged.
        if (o.equals(SwissPassService.TOKEN) || o.equals(SwissPassService.LOGGED_IN) || o.equals(SwissPassService.LOGGED_OUT)) {
            updateLoginLogoutView();
        }
        if (o.equals(SwissPassService.SWISSPASS_MOBILE_ACTIVATED) || o.equals(SwissPassService.SWISSPASS_MOBILE_DEACTIVATED)) {
            updateSwissPassMobileView();
        }
    }

    void updateLoginLogoutView() {
        // A non-null token counts as logged in; afterwards exactly one of the two groups is
        // visible.
        if (swissPassService.token != null) {
            loggedInVisibleGroup.setVisibility(View.VISIBLE);
            notLoggedInVisibleGroup.setVisibility(View.GONE);
        }
        else {
            loggedInVisibleGroup.setVisibility(View.GONE);
            notLoggedInVisibleGroup.setVisibility(View.VISIBLE);
        }
    }

    void updateSwissPassMobileView() {
        if (swissPassService.swissPassMobileActivated) {
            swissPassMobileActivatedVisibleGroup.setVisibility(View.VISIBLE);
            swissPassMobileDeactivatedVisibleGroup.setVisibility(View.GONE);
        }
        else {
            swissPassMobileActivatedVisibleGroup.setVisibility(View.GONE);
            swissPassMobileDeactivatedVisibleGroup.setVisibility(View.VISIBLE);
        }
    }

    public void onLogin() {
        swissPassService.login();
    }

    public void onRegister() {
        swissPassService.register();
    }

    public void onLogout() {
        swissPassService.logout();
    }

    public void onAccountManagement() {
        swissPassService.manageAccount();
    }

    public void onLoginDataManagement() {
        swissPassService.manageLoginData();
    }

    public void onSwissPassInfo() {
        swissPassService.viewInfoSwissPass();
    }

    public void onAboInfo() {
        swissPassService.infoAbo();
    }

    public void onLinkCard() {
        swissPassService.linkCard();
    }

    public void onActivateSwissPassMobile() {
        swissPassService.activateSwissPassMobile();
    }

    public void onContact() {
        swissPassService.viewContact();
    }

    public void onSwissPassMobileShow(View view) {
        startActivity(new Intent(this, SwissPassMobileActivity.class));
    }

    public void onSwissPassMobileShowCard(View view) {
        startActivity(new Intent(this, SwissPassMobileCardActivity.class));
    }

    public void onDeactivateSwissPassMobile() {
        swissPassService.deactivateSwissPassMobile();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
