/*
 * Assigns dependencies into a NewsModule's fields, one static method per field. Because NewsModule
 * sits in another package, those fields must be public for these assignments to compile.
 */
package app.news.injection2;

import app.links.NewsUrlBuilder;
import app.news.data.NewsRepository;
import news.notifications.NewsNotificationsModule;
import news.notifications.PushManager;
import app.state.ObservableFlag;
import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver;
import ch.tcs.android.newsmodule.NewsModule;

/**
 * Static setters write straight into NewsModule fields.
 */
public final class NewsModuleMembersInjector {
  /**
   * Each setter only overwrites its own field; calling one twice keeps the last value, and nothing
   * here rejects a null argument.
   */
  public static void injectCardStateManager(NewsModule instance, ObservableFlag cardStateManager) {
    instance.cardStateManager = cardStateManager;
  }

  public static void injectNetworkChangeReceiver(NewsModule instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectNewUrlUtils(NewsModule instance, NewsUrlBuilder newUrlUtils) {
    instance.newUrlUtils = newUrlUtils;
  }

  public static void injectNewsDataProvider(NewsModule instance, NewsRepository newsDataProvider) {
    instance.newsDataProvider = newsDataProvider;
  }

  public static void injectNewsNotificationsManager(NewsModule instance, NewsNotificationsModule newsNotificationsManager) {
    instance.newsNotificationsManager = newsNotificationsManager;
  }

  public static void injectPushManager(NewsModule instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
