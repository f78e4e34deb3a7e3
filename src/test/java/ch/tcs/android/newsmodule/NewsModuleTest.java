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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.module.CoreModule;
import app.news3.NewsModuleComponent;
import app.push3.PushModule;
import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity;
import ch.tcs.android.tcsframework.base.TCSSDK;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.ShadowExpatXml;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowConnectivityManager;

import push.config.PushConfig;
import standin.p11news.NewsServer;

/**
 * The news module's jobs, each from the start as the application makes it (the SDK, the push module with its token
 * updates, the module) and its card on the dashboard, against the feed and push backend of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowExpatXml.class, ShadowProgressDialog.class})
public class NewsModuleTest {
    private NewsServer server;
    private NewsModule module;
    private AppCompatActivity dashboard;
    private NewsCardViewImpl card;

    @Before
    public void setUp() {
        server = new NewsServer();
        FirebaseRemoteConfig.getInstance().setRemoteValues(Collections.singletonMap("infoFeedBaseUrl", server.newsBaseUrl()));
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
    }

    @After
    public void tearDown() {
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void cardShowsThatThereIsNoNewsThenTheNewestTeasersAndOpensAnArticle() {
        startAndShowCard();
        networkComesUp();
        TextView message = card.findViewById(R.id.news_message);
        await(() -> server.server.received.stream().anyMatch(r -> r.path.endsWith("/app")) && message.getVisibility() == View.VISIBLE);
        assertEquals("No news at the moment", message.getText().toString());

        for (int i = 1; i <= 5; i++) server.addTeaser("Headline " + i, "Text " + i, "/news/story-" + i);
        networkComesUp();
        RecyclerView list = card.findViewById(R.id.news_teaser_list);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Headline 5", ((TextView) list.getChildAt(0).findViewById(R.id.teaser_text_view)).getText().toString());

        list.getChildAt(0).performClick();
        Intent article = shadowOf(dashboard).getNextStartedActivity();
        String url = server.newsBaseUrl() + "/news/story-5?appwebview=true&noheader=true";
        assertEquals(url, article.getStringExtra("WEB_VIEW_LINK_KEY"));
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, article).setup().get();
        WebView page = details.findViewById(R.id.news_web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newsPushesSwitchOnAndOffFromTheSettings() {
        startAndShowCard();
        // this installation's token (an earlier test's application may still retry registering its own)
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> server.devices.containsKey(token));
        assertEquals("de", server.devices.get(token));

        module.getModuleView().openModuleDetails();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        details.onOptionsItemSelected(new RoboMenuItem(1));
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

    /** The start's steps for news and push, then the dashboard shows the module's card and refreshes it. */
    private void startAndShowCard() {
        Application app = RuntimeEnvironment.getApplication();
        TCSSDK.Companion.getInstance().init(app);
        PushModule push = PushModule.Companion.getInstanceLazy();
        push.initialize(app);
        push.getSubscriptionsComponent().clearSubscriptions();
        module = NewsModule.Companion.getInstance();
        try {
            // one module per process, whose component keeps the application it was first built on (maybe an
            // earlier test's): a fresh one on this application, as the first start builds it
            Field component = NewsModule.class.getDeclaredField("moduleComponent$delegate");
            component.setAccessible(true);
            component.set(module, LazyKt.lazy(() -> NewsModuleComponent.builder().setAppModule(new CoreModule(module.getId(), app)).build()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        module.init(app);
        dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        module.displayOnDashboard(dashboard);
        card = (NewsCardViewImpl) module.getModuleView().getContentView();
        dashboard.setContentView(card);
        module.getModuleView().displayFreshContent();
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
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
