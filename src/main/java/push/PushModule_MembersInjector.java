/*
 * Assigns PushModule's pushSubscriptionsComponent directly, so that field must stay reachable from
 * this package.
 */
package push;

import app.push3.PushModule;
import app.push3.PushSubscriptions;

public final class PushModule_MembersInjector {
  public static void injectSubscriptions(PushModule instance, PushSubscriptions subscriptions) {
    instance.pushSubscriptionsComponent = subscriptions;
  }
}
