/*
 * Lets the user view and edit their stored profile. afterViews sets up the toolbar and loads the
 * saved info and birthdate into the form. A date picker edits the birthdate, and updateClicked
 * sends the edited details to the authentication service and then saves them to preferences. The
 * helper and view fields are assigned by the UpdateProfileActivity_ subclass, which also decides
 * which thread each step runs on.
 */
package com.bratatix.sdk.ui.user;

import android.app.DatePickerDialog;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.user.UserInfo;
import com.bratatix.sdk.models.user.UserInfoExtension;
import com.bratatix.sdk.models.user_pref.UserPreference;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.NetworkHelpers;
import com.bratatix.sdk.utils.services.AuthenticationService;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;

public class UpdateProfileActivity extends AppCompatActivity {

  AuthenticationService auth;
  DisplayNotifications displayNotifications;
  StorageManager storage;
  NetworkHelpers networkHelpers;

  EditText firstNameView;
  EditText lastNameView;
  EditText emailView;
  EditText streetView;
  EditText cityView;
  EditText zipView;
  EditText countryView;
  EditText phoneView;
  TextView birthdateView;
  CheckBox acceptTermsCheckBox;

  Date birthdate;
  UserInfo info;

  private void displayBirthdatePicker() {
    // Seeds the picker with the current birthdate, or today when none is set. The same Calendar is
    // then changed in place, so the seed's time of day is kept.
    final Calendar chosenDate = Calendar.getInstance();
    chosenDate.setTime(birthdate == null ? new Date() : birthdate);

    DatePickerDialog.OnDateSetListener datePickerListener = (DatePicker view, int yearSelected, int monthStarting0,
                                                             int daySelected) -> {
      chosenDate.set(Calendar.YEAR, yearSelected);
      // DatePicker and Calendar both count months from zero, so the value passes straight through:
      // choosing 5 March 1990 gives monthStarting0 = 2 and Calendar.MONTH 2.
      chosenDate.set(Calendar.MONTH, monthStarting0);
      chosenDate.set(Calendar.DAY_OF_MONTH, daySelected);
      setBirthdate(chosenDate.getTime());
    };

    new DatePickerDialog(this, datePickerListener,
        chosenDate.get(Calendar.YEAR),
        chosenDate.get(Calendar.MONTH), chosenDate.get(Calendar.DAY_OF_MONTH)
    ).show();
  }

  void afterViews() {
    setToolbar();
    getUserInfo();
  }

  public String getReadableDate(Date date) {

    if (date == null) {
      return "";
    }
    // Gives 1990-03-05 for 5 March 1990 in the default time zone. A new formatter per call avoids
    // sharing SimpleDateFormat, which is not thread-safe.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    return dateFormat.format(date);
  }

  void getUserInfo() {
    // The birthdate is read even when no user info is stored. The form is filled only when info
    // exists and stays blank otherwise.
    birthdate = storage.getUserPreferences().getBirthdate();
    info = storage.getUserPreferences().getUserInfo();
    if (info != null) {
      updateUI();
    }
  }

  /**
   * Builds a fresh UserInfo from the form; only the user id is carried over from the loaded info,
   * so nothing is sent while that info has not been loaded.
   */
  void updateClicked() {
    UserInfo info = new UserInfo();
    info.setFirstname(firstNameView.getText().toString());
    info.setSurname(lastNameView.getText().toString());
    info.setEmail(emailView.getText().toString());
    info.setAddress(streetView.getText().toString());
    info.setCity(cityView.getText().toString());
    UserInfoExtension infoExtension = new UserInfoExtension();
    infoExtension.setZip(zipView.getText().toString());
    info.setExtension(infoExtension);
    info.setCountry(countryView.getText().toString());
    info.setPhone(phoneView.getText().toString());
    if (this.info == null) {
      return;
    }
    info.setUserId(this.info.getUserId());

    try {
      // The home address is resolved before the update is sent, so if that lookup fails nothing is
      // sent or stored.
      Place address = auth.getUserHomeAddress(info);
      auth.updateUserInfo(info);
      // Preferences are written only after the server call succeeds. The saved birthdate is the
      // one last chosen in the picker or loaded from storage.
      UserPreference preference = storage.getUserPreferences();
      preference.setUserInfo(info);
      preference.setHomeAddress(address);
      preference.setBirthdate(birthdate);
      storage.storeUserPreference(preference);
      displayNotifications.usingToast(this,
          getString(R.string.com_bratatix_sdk_update_successful));
      dismissActivity();
    } catch (HttpClientErrorException e) {
      String errorMessage = networkHelpers.errorMessageFromBody(e.getResponseBodyAsString());
      displayNotifications.usingPopup(this, errorMessage);
    } catch (RestClientException e) {
      displayNotifications.usingPopup(this, e.getLocalizedMessage());
    }
  }

  void updateUI() {
    // Overwrites every form field from info. When info has no extension, the zip field keeps
    // whatever text it already had.
    firstNameView.setText(info.getFirstname());
    lastNameView.setText(info.getSurname());
    emailView.setText(info.getEmail());
    streetView.setText(info.getAddress());
    cityView.setText(info.getCity());
    if (info.getExtension() != null) {
      zipView.setText(info.getExtension().getZip());
    }
    countryView.setText(info.getCountry());
    phoneView.setText(info.getPhone());
    birthdateView.setText(getReadableDate(birthdate));
  }

  void dismissActivity() {
    onBackPressed();
  }

  private void setToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setTitle(R.string.com_bratatix_sdk_my_profile);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
  }

  /**
   * Treats every menu item, including the Up arrow enabled in setToolbar, as a back press and
   * reports it handled.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    onBackPressed();
    return true;
  }

  void onProfileBirthdateClicked() {
    displayBirthdatePicker();
  }

  void onProfileInputBirthdateClicked() {
    displayBirthdatePicker();
  }

  public Date getBirthdate() {
    return birthdate;
  }

  public void setBirthdate(Date birthdate) {
    // Changes only the in-memory date and its label. It reaches storage only when updateClicked
    // succeeds.
    this.birthdate = birthdate;
    birthdateView.setText(getReadableDate(birthdate));
  }
}
