package ch.tcs.android.newsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module.CoreModule;
import app.news3.NewsModuleComponent;
import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.ShadowExpatXml;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import azure.auth.AzureEndpoints;
import com.microsoft.identity.client.PublicClientApplication;
import push.config.PushConfig;
import standin.p3account.AccountServer;
import standin.p11news.NewsServer;

/**
 * The news module's jobs from the app's start: the dashboard's news card, the article it opens, and the news pushes
 * switched in the news settings that the module's screen opens, against the feed and push backend of the stand-in
 * server (set before the start, so the class runs in a JVM of its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowExpatXml.class, ShadowProgressDialog.class})
public class NewsModuleTest {
    private static NewsServer server;
    private static AccountServer accounts;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = new NewsServer();
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
        accounts = new AccountServer();
        accounts.addAccount("anna@example.ch", "secret", "1234567890", "Anna", "Muster").personJson =
                "{\"personal-reference\":\"1234567890\",\"physical-person\":{\"first-name\":\"Anna\",\"last-name\":\"Muster\"},"
                        + "\"engagement\":{\"active-membership\":true},\"emails\":[{\"email-address\":\"anna@example.ch\"}]}";
        AzureEndpoints.setHostOverride(accounts.host());
    }

    @AfterClass
    public static void stopServer() {
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        accounts.stop();
    }

    @Before
    public void feed() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(Collections.singletonMap("infoFeedBaseUrl", server.newsBaseUrl()));
    }

    /** The process ends: the module (one a process) builds its component anew on the next start's application. */
    @After
    public void newProcess() throws ReflectiveOperationException {
        NewsModule module = NewsModule.Companion.getInstance();
        Field component = NewsModule.class.getDeclaredField("moduleComponent$delegate");
        component.setAccessible(true);
        component.set(module, LazyKt.lazy(() -> NewsModuleComponent.builder().setAppModule(new CoreModule(module.getId(), module.getContext())).build()));
    }

    @Test
    public void cardShowsThatThereIsNoNewsThenTheNewestTeasersAndOpensAnArticle() {
        NewsCardViewImpl card = showCard();
        networkComesUp();
        TextView message = card.findViewById(R.id.news_message);
        await(() -> server.server.received.stream().anyMatch(r -> r.path.endsWith("/app")) && message.getVisibility() == View.VISIBLE);
        assertEquals("No news at the moment", message.getText().toString());

        for (int i = 1; i <= 5; i++) server.addTeaser("Headline " + i, "Text " + i, "/news/story-" + i);
        RecyclerView list = card.findViewById(R.id.news_teaser_list);
        // the card reloads when the network comes up; while an earlier load still runs, it takes no new one
        await(() -> {
            if (list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3) return true;
            networkComesUp();
            return false;
        });
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Headline 5", ((TextView) list.getChildAt(0).findViewById(R.id.teaser_text_view)).getText().toString());

        list.getChildAt(0).performClick();
        Intent article = started(NewsDetailsActivity.class);
        String url = server.newsBaseUrl() + "/news/story-5?appwebview=true&noheader=true";
        assertEquals(url, article.getStringExtra("WEB_VIEW_LINK_KEY"));
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, article).setup().get();
        WebView page = details.findViewById(R.id.news_web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newsPushesSwitchOnAndOffFromTheSettings() {
        showCard();
        // the start registered this installation's token
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> server.devices.containsKey(token));
        assertEquals("de", server.devices.get(token));

        // a tap on the card opens the news, whose menu opens the news settings
        AppStart.INSTANCE.card(main, position()).performClick();
        AppStart.INSTANCE.idle(Duration.ofSeconds(1));
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, started(NewsDetailsActivity.class)).setup().get();
        shadowOf(details).clickMenuItem(1);
        NewsSettingsActivity settings = Robolectric.buildActivity(NewsSettingsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        TextView button = settings.findViewById(R.id.apcdFavoriteTextView);
        assertEquals("Activate news pushes", button.getText().toString());

        settings.findViewById(R.id.favorite).performClick();
        await(() -> "Deactivate news pushes".contentEquals(button.getText()));
        Map<String, String> groups = server.subscriptions.get(token);
        assertTrue(groups.containsKey("info_de"));
        assertTrue(groups.get("info_de").startsWith("M0001"));

        settings.findViewById(R.id.favorite).performClick();
        await(() -> "Activate news pushes".contentEquals(button.getText()));
        assertTrue(server.subscriptions.get(token).isEmpty());
    }

    private int position() {
        return 1 + ((TCSApplication) RuntimeEnvironment.getApplication()).modulesManager.getActiveModules().indexOf(NewsModule.Companion.getInstance());
    }

    /** The app's start: the user signs in from the dashboard's profile button (news are for signed-in users), and the dashboard shows the news card. */
    private NewsCardViewImpl showCard() {
        main = AppStart.INSTANCE.dashboard();
        PublicClientApplication.signInCredentials = new String[] {"anna@example.ch", "secret"};
        main.findViewById(R.id.vlgProfileButton).performClick();
        // the sign-in opens My TCS; the dashboard, started again, shows the news card
        await(() -> shadowOf(main).getNextStartedActivity() != null);
        main = AppStart.INSTANCE.dashboard();
        await(() -> NewsModule.Companion.getInstance().getModuleView() != null);
        AppStart.INSTANCE.card(main, position());
        return (NewsCardViewImpl) NewsModule.Companion.getInstance().getModuleView().getContentView();
    }

    /** The next screen that the dashboard opened of this kind. */
    private Intent started(Class<?> screen) {
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getName() + " not opened");
    }

    /** The card refreshes its feed whenever the network comes up (again). */
    private static void networkComesUp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        connectivity.setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
