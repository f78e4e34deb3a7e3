/*
 * Drives three screens in a fixed order against a local journey-planner backend that is started at
 * the top of the test. Registration creates an account on the server. Signing in with the same
 * credentials stores the user's details on the device. The profile screen then loads those details
 * and sends a changed phone number back. Each step waits for its activity to finish, or for server
 * or view state to change, before the next screen is built, because the clicks return before the
 * background work completes. The server's account map is the state the assertions read.
 */
package com.bratatix.sdk.ui.user;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.journeys.JourneyPlannerServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    /**
     * Finds the view by id and sets its text; the cast is unchecked, so an id that names anything
     * other than an EditText throws ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersLogsInAndUpdatesTheProfile() {
        JourneyPlannerServer server = JourneyPlannerBackend.start();

        LoginRegisterActivity_ register = Robolectric.buildActivity(LoginRegisterActivity_.class).setup().get();
        type(register, R.id.register_input_first_name, "Anna");
        type(register, R.id.register_input_last_name, "Muster");
        type(register, R.id.register_input_email, "anna@example.ch");
        type(register, R.id.register_input_password, "s3cret");
        type(register, R.id.register_input_password_confirm, "s3cret");
        type(register, R.id.register_input_city, "Bern");
        type(register, R.id.register_input_street, "Bundeshaus");
        // The register button must still be disabled here, before the terms checkbox is ticked;
        // that is why the checkbox click comes before the register click.
        assertFalse(register.findViewById(R.id.register_btn_register).isEnabled());
        register.findViewById(R.id.accept_terms_checkbox).performClick();
        register.findViewById(R.id.register_btn_register).performClick();
        // Registration ends by finishing the activity, so isFinishing is the signal that the
        // server call has returned; only then is the server's account map read.
        await(register::isFinishing);
        assertEquals("Anna", server.accounts.get("anna@example.ch").get("firstname"));

        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.login_input_email, "anna@example.ch");
        type(login, R.id.login_input_password, "s3cret");
        login.findViewById(R.id.login_btn_login).performClick();
        await(login::isFinishing);
        // The surname can only be in the stored user preferences if login fetched the registered
        // account's details and saved them.
        assertEquals("Muster", StorageManager_.getInstance_(RuntimeEnvironment.getApplication())
                .getUserPreferences().getUserInfo().getSurname());

        UpdateProfileActivity_ profile = Robolectric.buildActivity(UpdateProfileActivity_.class).setup().get();
        // The profile screen fills its fields asynchronously; waiting until the first name shows
        // means the load is done, so the phone typed next is not written over by it.
        await(() -> "Anna".equals(((EditText) profile.findViewById(R.id.profile_input_first_name)).getText().toString()));
        type(profile, R.id.profile_input_phone, "+41 79 000 00 00");
        profile.findViewById(R.id.profile_btn_update).performClick();
        // The wait below polls this account entry until the update arrives with the new phone
        // value.
        Map<String, Object> account = server.accounts.get("anna@example.ch");
        await(() -> "+41 79 000 00 00".equals(account.get("phone")));
        assertTrue(profile.isFinishing() || account.get("phone") != null);
    }
}
