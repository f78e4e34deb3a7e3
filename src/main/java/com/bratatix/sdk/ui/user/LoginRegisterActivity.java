/*
 * Registration screen: the register button stays disabled and half transparent until the terms box
 * is checked, and a click gathers every input field into a UserRequest, sends it to the
 * authentication service, and when a user comes back shows a success toast and closes. Errors from
 * the service are shown in a popup and leave the screen open. Other actions open the login screen
 * or the terms page in a browser.
 */
package com.bratatix.sdk.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.user.UserInfoExtension;
import com.bratatix.sdk.models.user.UserRequest;
import com.bratatix.sdk.models.user.UserResponse;
import com.bratatix.sdk.models.user_pref.UserPreference;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.NetworkHelpers;
import com.bratatix.sdk.utils.services.AuthenticationService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;

public class LoginRegisterActivity extends AppCompatActivity {

    EditText firstNameView;

    EditText lastNameView;

    EditText emailView;

    EditText passwordView;

    EditText passwordConformView;

    EditText streetView;

    EditText cityView;

    EditText zipView;

    EditText countryView;

    EditText phoneView;

    CheckBox acceptTermsCheckBox;

    Button registerButton;

    StorageManager storage;

    AuthenticationService auth;

    NetworkHelpers networkHelpers;

    DisplayNotifications displayNotifications;

    /**
     * Starts disabled at alpha 0.5 so registration requires accepting the terms; acceptedTerms is
     * what enables it again.
     */
    void afterViews() {
        setToolbar();
        registerButton.setAlpha(0.5f);
        registerButton.setEnabled(false);
    }

    void loginInsteadClicked() {
        LoginActivity_.intent(this).start();
        finish();
    }

    /**
     * Appends the default preference's two-letter language code and "terms" to the validation URL,
     * so a code of "en" gives the validation URL followed by /en/terms.
     */
    void linkToTerms() {
        // Create URL
        Uri uri = Uri.parse(Configuration.getValidationUrl())
                .buildUpon()
                .appendPath(UserPreference.DEFAULT.getISO2LangCode())
                .appendPath("terms")
                .build();

        // Create Intent
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Send the intent
        startActivity(browserIntent);
    }

    /**
     * Reads the current checked state each time, so unchecking disables the button again; the
     * enabled state and the alpha always change together.
     */
    void acceptedTerms() {
        if(acceptTermsCheckBox.isChecked()) {
            registerButton.setEnabled(true);
            registerButton.setAlpha(1f);
        } else {
            registerButton.setEnabled(false);
            registerButton.setAlpha(0.5f);
        }
    }

    /**
     * Fields are copied as typed, empty ones included; the zip code goes into a UserInfoExtension
     * rather than onto the request itself.
     */
    void registerClicked() {

        UserRequest contact = new UserRequest();
        contact.setFirstname(firstNameView.getText().toString());
        contact.setSurname(lastNameView.getText().toString());
        contact.setEmail(emailView.getText().toString());
        contact.setPassword(passwordView.getText().toString());
        contact.setPasswordConfirm(passwordConformView.getText().toString());
        contact.setAddress(streetView.getText().toString());
        contact.setCity(cityView.getText().toString());

        UserInfoExtension extension = new UserInfoExtension();
        extension.setZip(zipView.getText().toString());
        contact.setExtension(extension);

        contact.setCountry(countryView.getText().toString());
        contact.setPhone(phoneView.getText().toString());
        // The locale comes from the stored user preferences, as a two-letter language code.
        String locale = storage.getUserPreferences().getISO2LangCode();
        contact.setLocale(locale);

        UserResponse user;
        try {
            // Both calls share one catch block, so an HTTP client error from either one shows the
            // server's error body in a popup and no success toast appears. Any other REST failure
            // shows its message.
            auth.getUserHomeAddress(contact);
            user = auth.register(contact);
        } catch (HttpClientErrorException exception) {
            String errorMessage = networkHelpers.errorMessageFromBody(exception.getResponseBodyAsString());
            displayNotifications.usingPopup(this, errorMessage);
            user = null;
        } catch (RestClientException exception) {
            displayNotifications.usingPopup(this, exception.getLocalizedMessage());
            user = null;
        }

        // user is null after either catch, so a failure leaves the activity open with only the
        // popup shown.
        if (user != null) {
            displayNotifications.usingToast(this, getString(R.string.com_bratatix_sdk_register_success));
            dismissActivity();
        }
    }

    /**
     * Acting as a back press closes the screen and returns to whatever started it.
     */
    void dismissActivity() {
        onBackPressed();
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_register);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every menu item, including the up arrow, is handled as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
