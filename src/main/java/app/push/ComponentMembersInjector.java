/*
 * Static helpers that write dependencies straight into the fields of a PushMessageHandler, one
 * field per method, with no checks. The handler only sees a value after the matching helper has
 * run.
 */
package app.push;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.notifications2.NotificationPayloadHandler;

import modules.ModulesManager;


public final class ComponentMembersInjector {
    /**
     * The argument named notificationDispatcher is stored in the handler's modulesManager field.
     */
    public static void injectNotificationDispatcher(final PushMessageHandler instance, final ModulesManager notificationDispatcher) {
        instance.modulesManager = notificationDispatcher;
    }

    public static void injectSystemNotificationsManager(final PushMessageHandler instance, final NotificationPayloadHandler systemNotificationsManager) {
        instance.systemNotificationsManager = systemNotificationsManager;
    }

    public static void injectComponentsProvider(final PushMessageHandler instance, final TCSComponentsProvider tcsComponentsProvider) {
        instance.tcsComponentsProvider = tcsComponentsProvider;
    }
}
