package ch.velridex.module.tcs.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.apache.cordova.engine.SystemWebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.velridex.module.tcs.android.helpers.ExoPlayerActivity;
import standin.benefits.BenefitsServer;

@RunWith(RobolectricTestRunner.class)
public class TCSBenefitsJobTest {
    /**
     * Kept so closeScreens can destroy the activity after the test; null when a test never opened
     * it.
     */
    private ActivityController<TCSBenefitsActivity> web;
    private ActivityController<ExoPlayerActivity> playerScreen;

    /**
     * The screens close as the user leaves them: the web app's page-load timer (Cordova's 20 s) and the player's
     * thread end here, not in a later test (the timer's "Application Error" dialog had shown in a later class).
     */
    @After
    public void closeScreens() {
        if (playerScreen != null) playerScreen.pause().stop().destroy();
        if (web != null) web.pause().stop().destroy();
    }

    @Test
    public void theCardOpensTheWebAppWhoseIntroPlaysThePromoVideo() throws Exception {
        BenefitsServer server = new BenefitsServer().addPartner(7, "Hotel", 0x1E88E5).addPartner(9, "Garage", 0x43A047);
        Application app = RuntimeEnvironment.getApplication();
        TCSBenefitsModule.serverUrl = server.baseUrl();
        // the app's start: the card on the dashboard, after the emergency card
        MainActivity dashboard = AppStart.INSTANCE.dashboard();
        // Module i's card is at i + 1, so the loop walks the modules list until it meets the
        // benefits module. If it is the second module, position ends at 2; if it is missing, get
        // throws IndexOutOfBoundsException.
        int position = 1;
        while (!(((TCSApplication) app).modulesManager.getModules().get(position - 1) instanceof TCSBenefitsModule)) position++;
        View card = AppStart.INSTANCE.card(dashboard, position);
        View video = card.findViewById(R.id.buttonVideo);
        // The video button shows only after the card's content has loaded asynchronously.
        waitFor(() -> video.getVisibility() == View.VISIBLE);

        video.performClick();
        // The click only records the web app's start; the test builds the activity from that
        // intent.
        Intent webApp = shadowOf(app).getNextStartedActivity();
        web = Robolectric.buildActivity(TCSBenefitsActivity.class, webApp).setup();
        TCSBenefitsActivity activity = web.get();
        // Searched through the whole view tree, since the web view sits nested inside Cordova's
        // layout.
        SystemWebView webView = find((ViewGroup) activity.getWindow().getDecorView(), SystemWebView.class);
        assertEquals(server.baseUrl() + "app/index.html", shadowOf((WebView) webView).getLastLoadedUrl());

        // Calls the plugin action the way the page's script would, with an empty JSON array of
        // arguments.
        webView.getCordovaWebView().getPluginManager().exec("TCSPlugin", "startPromoVideo", "TCSPlugin1", "[]");
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.baseUrl() + "media/promo-de.wav", player.getStringExtra("url"));
        playerScreen = Robolectric.buildActivity(ExoPlayerActivity.class, player).setup();
        ExoPlayerActivity playerActivity = playerScreen.get();
        Player exo = ((StyledPlayerView) playerActivity.findViewById(R.id.exoPlayerView)).getPlayer();
        // The player runs its own thread, which is why waitFor also sleeps between looper passes.
        waitFor(() -> exo.getPlaybackState() == Player.STATE_ENDED);
        assertTrue(exo.getPlayWhenReady() && exo.getDuration() > 0 && exo.getPlayerError() == null);
        server.stop();
    }

    @Test
    public void theVideoScreenTakesANewVideoWhileStopped() {
        // Loopback port 9: only a player's existence after the new intent is checked, not
        // playback.
        Intent video = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class).putExtra("url", "http://127.0.0.1:9/promo-de.wav");
        // Paused and stopped first, so the new intent arrives while the screen is stopped before
        // it starts and resumes again.
        playerScreen = Robolectric.buildActivity(ExoPlayerActivity.class, video).setup().pause().stop();
        playerScreen.newIntent(video).start().resume();
        assertTrue(((StyledPlayerView) playerScreen.get().findViewById(R.id.exoPlayerView)).getPlayer() != null);
    }

    /** Waits for the condition (the promo video alone plays two seconds), 30 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Alternates 20 ms of main-looper time with 20 ms of wall time, so both posted work and
        // other threads move on. The final check lets a condition that turns true right at the
        // deadline still pass.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first in child order: each child group is searched before the next sibling, and null
     * is returned when nothing matches.
     */
    static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
