/*
 * Builds a real ZaltevelManager from the app's own preference, language, permission and speech
 * objects on Robolectric shadows, and drives it through a TrafficViewModel. The test speaks once
 * with read-aloud off and asserts that no TextToSpeech instance exists yet. It then turns on
 * messages and auto repeat, sets the repeat count to 2, and speaks again. Finally it speaks with
 * "My Car" as the second argument and checks that nothing with "Gotthard" reaches the shadow
 * engine's spoken list.
 */
package app.traffic6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.List;

import app.context2.LanguageProvider;
import app.dashboard.DashboardStateDispatcher;
import app.dialog.ErrorDialogHelper;
import app.preferences2.AudioPreferences;
import app.strings2.StringResources;
import app.zaltevel.PermissionHelper;
import app.zaltevel.TtsManager;
import app.zaltevel.ZaltevelController;
import app.zaltevel.ZaltevelManager;
import appstate.ApplicationStateManager;
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils;
import og.permissions.AndroidPermissionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The read-aloud settings (messages on, auto repeat, how often) decide how a traffic message is
 * spoken by the host's speech engine; with read-aloud off nothing is spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficViewModelTest {

    @Test
    public void messageIsSpokenWithTheChosenRepeat() {
        Application app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPreferences preferences = new AudioPreferences(app);
        LanguageProvider language = new LanguageProvider(app);
        ZaltevelManager zaltevel = new ZaltevelManager(app, preferences,
                new PermissionHelper(new AndroidPermissionManager(new ErrorDialogHelper(),
                        new DashboardStateDispatcher(new BaseHandlerUtils()), new ApplicationStateManager())),
                new TtsManager(app, language), language);
        TrafficViewModel viewModel = new TrafficViewModel(preferences, new ZaltevelController(activity, zaltevel));

        zaltevel.speak("A1 Bern: traffic jam", null);
        assertEquals(null, ShadowTextToSpeech.getLastTextToSpeechInstance());

        viewModel.onToggleClicked(toggle(viewModel, ToggleType.ACTIVATE_MESSAGES));
        viewModel.onToggleClicked(toggle(viewModel, ToggleType.AUTO_REPEAT));
        viewModel.setRepeatCount(2);
        // Both toggles and the repeat count are set before the next speak call, so that call
        // already sees them; the list then holds four items.
        assertEquals(4, viewModel.getItems().getValue().size());

        zaltevel.speak("A1 Bern: traffic jam", null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never initialises by itself, so SUCCESS is delivered by hand. Idling
        // the main looper then runs any speech work posted until init.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // A repeat count of 2 gives the message twice, joined by ". ".
        assertEquals("A1 Bern: traffic jam. A1 Bern: traffic jam", shadowOf(tts).getLastSpokenText());

        zaltevel.speak("A2 Gotthard: closed", "My Car");
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // The whole spoken list is the failure message, so a failing run shows everything that was
        // said.
        assertTrue(spoken.toString(), spoken.stream().noneMatch(text -> text.contains("Gotthard")));
    }

    /**
     * Reads the items afresh on each call and returns the first ToggleItem of the given type. If
     * no item matches, it fails with an AssertionError that names the type.
     */
    private static ToggleItem toggle(TrafficViewModel viewModel, ToggleType type) {
        for (ListItem item : viewModel.getItems().getValue()) {
            if (item instanceof ToggleItem && ((ToggleItem) item).getType() == type) return (ToggleItem) item;
        }
        throw new AssertionError("no toggle " + type);
    }
}
