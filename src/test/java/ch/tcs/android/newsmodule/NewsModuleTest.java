package ch.tcs.android.newsmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.di.module.CoreModule;
import app.news3.NewsModuleComponent;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.ShadowExpatXml;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import push.config.PushConfig;
import standin.news.NewsServer;

/**
 * The news jobs from the app's start (the launcher, then the dashboard; not signed in: remote config, applied when the
 * app comes to the foreground, lets the news in) and the dashboard's news card, against the stand-in's feed (remote
 * config's infoFeedBaseUrl) and push backend (PushConfig.serverUrl), set before the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowExpatXml.class, ShadowProgressDialog.class})
public class NewsModuleTest {
    // Fresh per test, so each test's teasers, devices and subscriptions start empty.
    private NewsServer server;
    private MainActivity main;
    // Holds the activities between onStart and onStop, so tearDown stops only those still visible.
    private final List<Activity> started = new ArrayList<>();

    /** The servers, set before the start; the screens that the test's start opens are kept track of. */
    @Before
    public void setUp() {
        server = new NewsServer();
        // This must happen before the app's start, since the feed URL is taken from remote config.
        FirebaseRemoteConfig.getInstance().setRemoteValues(Collections.singletonMap("infoFeedBaseUrl", server.newsBaseUrl()));
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) { started.add(activity); }
            @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The user leaves the app (the process lifecycle, one a JVM, goes to the background) and its process ends: the
     * news module, one a process, is built anew on the next test's application.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // The list is copied first: stopping an activity calls onActivityStopped, which removes it
        // from started, and iterating the live list would then fail.
        new ArrayList<>(started).forEach(a -> { new Instrumentation().callActivityOnPause(a); new Instrumentation().callActivityOnStop(a); });
        // Lets the background work queued by the stops run before the module is reset and the
        // server stops.
        AppStart.INSTANCE.idle(Duration.ofSeconds(2));
        NewsModule module = NewsModule.Companion.getInstance();
        // Kotlin stores the lazily built component in this generated delegate field. Replacing it
        // with a new lazy, built from the same id and context, means the next access builds a new
        // component.
        Field component = NewsModule.class.getDeclaredField("moduleComponent$delegate");
        component.setAccessible(true);
        component.set(module, LazyKt.lazy(() -> NewsModuleComponent.builder().setAppModule(new CoreModule(module.getId(), module.getContext())).build()));
        // Cleared so a later test does not reach this test's stopped push backend.
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void cardShowsThatThereIsNoNewsThenTheNewestTeasers() {
        NewsCardViewImpl card = newsCard();
        TextView message = card.findViewById(R.id.news_message);
        // Waits for the feed request (path ending in /app) as well as the visible message, so the
        // text is checked only after an empty feed was actually fetched.
        AppStart.INSTANCE.await(() -> server.server.received.stream().anyMatch(r -> r.path.endsWith("/app")) && message.getVisibility() == View.VISIBLE);
        assertEquals("Im Moment gibt es keine News.", message.getText().toString());

        // Teasers 1 to 5 are added in order; the card expects to show the newest three in reverse,
        // so the list reads 5, 4, 3.
        for (int i = 1; i <= 5; i++) server.addTeaser("Headline " + i, "Text " + i, "/news/story-" + i);
        // The feed was already fetched, so a connection change is what makes the card load the new
        // teasers.
        networkComesUp();
        RecyclerView list = card.findViewById(R.id.news_teaser_list);
        AppStart.INSTANCE.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        assertEquals("[Headline 5, Headline 4, Headline 3]", AppStart.INSTANCE.texts(list).toString());
    }

    @Test
    public void aTeaserWithoutTextIsShownEmpty() {
        server.addTeaser("Bern: new tunnel", "Text", "/news/tunnel");
        server.addTeaser(null, null, "/news/photo");
        RecyclerView list = newsCard().findViewById(R.id.news_teaser_list);
        // Both rows must be bound before the texts are read, yet only the first one yields a
        // headline.
        AppStart.INSTANCE.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("[Bern: new tunnel]", AppStart.INSTANCE.texts(list).toString());
    }

    @Test
    public void aTeaserOpensItsArticle() {
        server.addTeaser("Bern: new tunnel", "Text", "/news/tunnel");
        server.addTeaser("Zurich: road works", "Text", "/news/road-works");
        RecyclerView list = newsCard().findViewById(R.id.news_teaser_list);
        AppStart.INSTANCE.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Rows run newest first, so row 1 is the first teaser added, /news/tunnel.
        list.getChildAt(1).performClick();

        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(NewsDetailsActivity.class, article).setup().get().findViewById(R.id.news_web_view);
        // The details page loads the feed base plus the teaser path, with the two web-view query
        // flags appended.
        assertEquals(server.newsBaseUrl() + "/news/tunnel?appwebview=true&noheader=true", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newsPushesSwitchOnAndOffFromTheSettings() {
        NewsCardViewImpl card = newsCard();
        ((RecyclerView) main.findViewById(R.id.macModulesRecyclerView)).findContainingItemView(card).performClick(); // the news page
        AppStart.INSTANCE.idle(Duration.ofSeconds(2));
        // The click only records an intent on main; here the details screen is built from that
        // intent.
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The settings screen is taken from the intent this menu click starts.
        shadowOf(details).clickMenuItem(1);
        NewsSettingsActivity settings = Robolectric.buildActivity(NewsSettingsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TextView button = settings.findViewById(R.id.apcdFavoriteTextView);
        assertEquals("News-Pushes aktivieren", button.getText().toString());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The app registers its push token with the backend on its own; the wait holds until that
        // device is stored with language de.
        AppStart.INSTANCE.await(() -> "de".equals(server.devices.get(token)));

        settings.findViewById(R.id.favorite).performClick();
        AppStart.INSTANCE.await(() -> "News-Pushes deaktivieren".contentEquals(button.getText()));
        // Switching on subscribes the device to the language's topic, here info_de.
        assertEquals(Collections.singleton("info_de"), server.subscriptions.get(token).keySet());

        settings.findViewById(R.id.favorite).performClick();
        AppStart.INSTANCE.await(() -> "News-Pushes aktivieren".contentEquals(button.getText()));
        // Switching off leaves the device's entry in place with no topics, so the map is empty
        // rather than absent.
        assertEquals(Collections.emptyMap(), server.subscriptions.get(token));
    }

    /**
     * The app's start (with the process lifecycle's provider, which a device creates at the process start), then the
     * news card's content on the dashboard, as this dashboard shows it (a row may hold an earlier test's card at first).
     */
    private NewsCardViewImpl newsCard() {
        // Without this provider, the process lifecycle would not run, and the foreground event
        // that applies remote config would never come.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        main = AppStart.INSTANCE.dashboard();
        RecyclerView cards = main.findViewById(R.id.macModulesRecyclerView);
        TCSApplication app = (TCSApplication) RuntimeEnvironment.getApplication();
        // Same row as the module's place in the modules list plus one, since another card comes
        // first.
        int position = 1 + app.modulesManager.getModules().indexOf(NewsModule.Companion.getInstance());
        // A one-element array lets the lambda pass the found view out.
        View[] message = new View[1];
        AppStart.INSTANCE.await(() -> {
            // Scrolling on every poll makes the row get laid out and bound, because
            // findViewHolderForAdapterPosition returns null for a row that is not bound.
            cards.scrollToPosition(position);
            RecyclerView.ViewHolder row = cards.findViewHolderForAdapterPosition(position);
            // A row whose context is another activity is a card kept from an earlier test, so
            // polling goes on.
            return row != null && (message[0] = row.itemView.findViewById(R.id.news_message)) != null && message[0].getContext() == main;
        });
        // The message view sits directly in the card view, so its parent is the card.
        return (NewsCardViewImpl) message[0].getParent();
    }

    /** The network goes down and up again: the card then refreshes its feed. */
    private static void networkComesUp() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The receiver only reports changes, so the network is first dropped (null) and then
        // restored. Restoring the same network then counts as a change back to connected.
        for (NetworkInfo state : new NetworkInfo[] {null, network}) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(state);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppStart.INSTANCE.idle(Duration.ofSeconds(2));
        }
    }
}
