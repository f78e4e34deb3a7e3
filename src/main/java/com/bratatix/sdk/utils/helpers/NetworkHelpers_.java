/*
 * Supplies one lazily created NetworkHelpers bound to the application context. getInstance_
 * constructs it with the view-change notifier temporarily cleared. init_ then copies the stored
 * context into the parent's context field, which errorMessageFromBody needs for its localized
 * strings.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class NetworkHelpers_
    extends NetworkHelpers
{

    private Context context_;
    private Object rootFragment_;
    private static NetworkHelpers_ instance_;

    private NetworkHelpers_(Context context) {
        context_ = context;
    }

    private NetworkHelpers_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    // Later calls return the first instance, whatever context they pass.
    public static NetworkHelpers_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            NetworkHelpers_ instance = new NetworkHelpers_(context.getApplicationContext());
            instance_ = instance;
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    // Must run before errorMessageFromBody is used, because that method reads context on every
    // path.
    private void init_() {
        context = context_;
    }

}
