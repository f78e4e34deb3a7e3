/*
 * Singleton that calls PushService with the SDK's device ID to set a push schedule, read
 * subscriptions, find a group and change group membership. findGroup and subscribeGroups both load
 * the current subscriptions first and then work on the returned groups through ResultCallback
 * subclasses. subscribeGroups sends a second request with the full group list built by
 * buildGroupParams.
 */
package repository;

import android.text.TextUtils;

import ch.valneza.dalnonor.data.model.Pushgroup;
import ch.valneza.dalnonor.data.model.Subscriptions;
import ch.valneza.dalnonor.data.network.PushService;

import app.resources3.DalnoNorSdk;

import api.ApiCallback;
import api.PushApi;
import api.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PushGroupRepository {

    private static PushGroupRepository instance;
    private final PushService pushService;
    private final DalnoNorSdk session;

    private PushGroupRepository() {
        pushService = PushApi.getService();
        session = DalnoNorSdk.getInstance();
    }

    public static PushGroupRepository getInstance() {
        if (instance == null) {
            instance = new PushGroupRepository();
        }
        return instance;
    }

    /**
     * Keys are group_name[n], with n taken from the map's current size, so the indices stay
     * contiguous from 0. With previous [a, b, c] and forGroups [b]: subscribe true gives [0]=a,
     * [1]=c, [2]=b, and subscribe false gives only [0]=a, [1]=c, which drops b. With null previous
     * groups, the result is just forGroups when subscribing and empty when not.
     */
    private Map<String, String> buildGroupParams(String[] forGroups, boolean subscribe, List<Pushgroup> previousGroups) {
        Map<String, String> params = new HashMap<>();
        if (previousGroups != null) {
            // collect previous groups that are not in forGroups
            for (int pos = 0; pos < previousGroups.size(); pos++) {
                Pushgroup group = previousGroups.get(pos);
                boolean found = false;
                for (String forGroup : forGroups) {
                    if (forGroup.equals(group.name)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    String key = String.format(Locale.US, "group_name[%d]", params.size());
                    params.put(key, group.name);
                }
            }
        }
        if (subscribe) {
            for (String forGroup : forGroups) {
                String key = String.format(Locale.US, "group_name[%d]", params.size());
                params.put(key, forGroup);
            }
        }
        return params;
    }

    /**
     * Any other value, including null, falls back to "audio_de".
     */
    public String getAudioKey(String language) {
        if ("fr".equals(language)) {
            return "audio_fr";
        } else if ("it".equals(language)) {
            return "audio_it";
        }
        return "audio_de";
    }

    public void setPushSchedule(String language, String schedule, ApiCallback<Pushgroup> callback) {
        // The ResultCallback is built with the language as its first argument, and the caller's
        // callback receives the outcome.
        pushService.setPushSchedule(session.getDeviceId(), language, schedule).enqueue(new ResultCallback<>(language, callback));
    }

    public void loadSubscriptions(ApiCallback<Subscriptions> callback) {
        pushService.subscriptions(session.getDeviceId()).enqueue(callback);
    }

    public void findGroup(String[] forGroups, ApiCallback<Pushgroup> callback) {
        // convert scans the server's groups in the outer loop, so the first group in server order
        // that matches any name in forGroups wins. The result is null when there are no groups or
        // no match.
        loadSubscriptions(new ResultCallback<Pushgroup, Subscriptions>(null, callback) {
            @Override
            protected Pushgroup convert(Subscriptions subscriptions) {
                if (subscriptions.groups != null && subscriptions.groups.size() > 0) {
                    for (Pushgroup group : subscriptions.groups) {
                        for (String forGroup : forGroups) {
                            if (TextUtils.equals(forGroup, group.name)) {
                                return group;
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    public void subscribeGroups(String[] forGroups, boolean subscribe, ApiCallback<Pushgroup> callback) {
        loadSubscriptions(new ResultCallback<Pushgroup, Subscriptions>(null, callback) {
            @Override
            public void handleResult(final Subscriptions subscriptions) {
                Map<String, String> params = buildGroupParams(forGroups, subscribe, subscriptions.groups);
                // Only the first requested name, or null for a null or empty array, goes with the
                // subscribe result.
                String groupName = forGroups != null && forGroups.length > 0 ? forGroups[0] : null;
                pushService.subscribe(session.getDeviceId(), params).enqueue(new ResultCallback<>(groupName, callback));
            }
        });
    }

}
