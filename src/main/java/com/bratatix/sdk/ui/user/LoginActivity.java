/*
 * Login screen: reads the e-mail and password fields, passes them to the authentication service,
 * and when a session comes back shows a success toast and closes itself; the widget and service
 * fields are filled in by LoginActivity_, which also runs loginClicked on a background thread.
 */
package com.bratatix.sdk.ui.user;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.common.Session;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.NetworkHelpers;
import com.bratatix.sdk.utils.services.AuthenticationService;
import com.bratatix.sdk.utils.storage.StorageManager;

public class LoginActivity extends AppCompatActivity {

    EditText emailView;

    EditText passwordView;

    StorageManager storage;

    AuthenticationService auth;

    NetworkHelpers networkHelpers;

    DisplayNotifications displayNotifications;

    void afterViews() {
        setToolbar();
    }

    void loginClicked() {
        String email = emailView.getText().toString();
        String pass = passwordView.getText().toString();

        // A null session leaves the screen open, with no message shown here.
        Session user = auth.login(this, email, pass);
        if (user != null) {
            displayNotifications.usingToast(this, getString(R.string.com_bratatix_sdk_login_success));
            dismissActivity();
        }
    }

    void registerClicked() {
        LoginRegisterActivity_.intent(this).start();
        // finish() removes login from the back stack, so going back from registration does not
        // return here.
        finish();
    }

    void dismissActivity() {
        onBackPressed();
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_login);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every menu item, including the home-as-up arrow, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
