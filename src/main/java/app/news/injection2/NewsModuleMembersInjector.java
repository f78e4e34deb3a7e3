package app.news.injection2;

import app.links.NewsUrlBuilder;
import app.news.data.NewsRepository;
import news.notifications.NewsNotificationsModule;
import news.notifications.PushManager;
import app.state.ObservableFlag;
import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver;
import ch.tcs.android.newsmodule.NewsModule;

/**
 * Static setters write straight into NewsModule fields; parameter names do not match the field
 * each one fills, so follow the assignment, not the name.
 */
public final class NewsModuleMembersInjector {
  public static void injectPreferences(NewsModule instance, ObservableFlag preferences) {
    // An ObservableFlag passed as "preferences" becomes cardStateManager.
    instance.cardStateManager = preferences;
  }

  public static void injectNetworkReceiver(NewsModule instance,
      NetworkChangeReceiver networkReceiver) {
    instance.networkChangeReceiver = networkReceiver;
  }

  public static void injectRepository(NewsModule instance, NewsUrlBuilder repository) {
    // A NewsUrlBuilder passed as "repository" lands in newUrlUtils.
    instance.newUrlUtils = repository;
  }

  public static void injectLoader(NewsModule instance, NewsRepository loader) {
    instance.newsDataProvider = loader;
  }

  public static void injectCache(NewsModule instance, NewsNotificationsModule cache) {
    // NewsNotificationsModule passed as "cache" is stored as newsNotificationsManager.
    instance.newsNotificationsManager = cache;
  }

  public static void injectSessionStore(NewsModule instance, PushManager sessionStore) {
    instance.pushManager = sessionStore;
  }
}
