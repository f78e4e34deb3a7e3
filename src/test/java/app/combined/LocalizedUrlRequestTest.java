/*
 * Builds the news feed request with the real URL builder, whose base URL comes from remote config
 * pointing at a NewsServer started in setUp. The test adds five teasers, fetches the feed through
 * the request's OkHttp callback, parses it with NewsRssDataSource and checks the total, the count,
 * the order, the teaser link and the locale sent. A CompletableFuture turns the asynchronous
 * callback into a blocking result with a ten-second limit, and tearDown stops the server after
 * each test.
 */
package app.combined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.annotation.NonNull;

import app.context.ContextServiceFactory;
import app.links.NewsUrlBuilder;
import app.links.NewsUrlBuilderFactory;
import app.news4.NewsRssDataSource;
import app.remoteconfig3.ConfigValuesProviderFactory;
import app.strings2.StringResources;
import ch.tcs.android.newsmodule.data.models.NewsRSS;
import ch.tcs.android.newsmodule.data.models.NewsTeaser;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import news.teaser.NewsTeaserKtKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.news.NewsServer;

/** The news card's feed request, as the news component builds it, against the feed the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class LocalizedUrlRequestTest {
    private NewsServer server;
    private NewsUrlBuilder urls;
    private LocalizedUrlRequest request;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialized with the application before the URL builder and the request are created.
        StringResources.Companion.getInstance().init(app);
        server = new NewsServer();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Points "infoFeedBaseUrl" at the server, so the builder's feed and teaser URLs are built
        // on that base.
        config.setRemoteValues(Collections.singletonMap("infoFeedBaseUrl", server.newsBaseUrl()));
        config.fetchAndActivate();
        urls = NewsUrlBuilderFactory.newInstance(app, ConfigValuesProviderFactory.newInstance(config));
        // The request under test gets the same builder that the teaser URL assertion uses later.
        request = CombinedProvider.provideCombined(urls, ContextServiceFactory.provideService(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedGivesTheNewestTeasersInTheAppLanguage() throws Exception {
        // Adds headlines 1 to 5 in order, each with its own story path.
        for (int i = 1; i <= 5; i++) server.addTeaser("Headline " + i, "Text " + i, "/news/story-" + i);

        NewsRSS rss = new NewsRssDataSource(new Gson()).fromJson(fetch());

        assertNotNull(rss);
        // The total is a string and counts all five, while only three teasers come back.
        assertEquals("5", rss.getTotal());
        assertEquals(3, rss.getTeasers().size());
        NewsTeaser newest = rss.getTeasers().get(0);
        // Index 0 holds the last one added, so the feed is newest first.
        assertEquals("Headline 5", NewsTeaserKtKt.getTeaserText(newest));
        // The teaser URL is the base, the story path and two fixed query flags, for example base +
        // "/news/story-5?appwebview=true&noheader=true".
        assertEquals(server.newsBaseUrl() + "/news/story-5?appwebview=true&noheader=true", urls.getTeaserUrl(newest));
        // The last request the server received carries locale "de", the app language the builder
        // sent.
        assertEquals("de", server.server.received.get(server.server.received.size() - 1).query.get("locale"));
    }

    private String fetch() throws Exception {
        // Completed from the OkHttp callback; a failure completes it exceptionally, so get throws
        // instead of hanging.
        CompletableFuture<String> body = new CompletableFuture<>();
        request.handleCallback(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                body.completeExceptionally(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reads the whole body as a string, which also closes it.
                body.complete(response.body().string());
            }
        });
        // Waits at most ten seconds; a timeout fails the test with TimeoutException.
        return body.get(10, TimeUnit.SECONDS);
    }
}
