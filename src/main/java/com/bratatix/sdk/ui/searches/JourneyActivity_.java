/*
 * Subclass of JourneyActivity that sets journey_activity as its layout and runs afterViews once
 * the layout exists. It binds no views of its own, because afterViews looks up the toolbar and the
 * container itself. onCreate registers this activity on its own OnViewChangedNotifier before
 * super.onCreate, and every setContentView overload notifies that notifier, which calls
 * onViewChanged. IntentBuilder_ starts the screen from a context or either kind of fragment and
 * takes no extras.
 */
package com.bratatix.sdk.ui.searches;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class JourneyActivity_ extends JourneyActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier; init_ registers this activity on it and each setContentView overload
     * notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class, filled only through putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    /**
     * With a plain Context both fragment fields stay null, so startForResult uses the Activity
     * branch or the plain-context branch.
     */
    public static JourneyActivity_.IntentBuilder_ intent(Context context) {
        return new JourneyActivity_.IntentBuilder_(context);
    }

    public JourneyActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, and restoring it below limits the
        // swap to init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is back in place. Each setContentView
        // override then notifies this activity's notifier, so afterViews finds the toolbar only
        // once a layout exists.
        this.setContentView(R.layout.journey_activity);
    }

    public void setContentView(int layoutResID) {
        // Notifying after super has set the layout lets afterViews find R.id.toolbar and the
        // fragment container.
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JourneyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new JourneyActivity_.IntentBuilder_(fragment);
    }

    public static JourneyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new JourneyActivity_.IntentBuilder_(fragment);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        // The registration lands on onViewChangedNotifier_ because onCreate made it current first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * This returns null for a class never passed to putBean. The cast is unchecked.
     */
    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // There are no fields to bind, so this only runs afterViews; a later setContentView runs
        // it again, and the container check in afterViews keeps that from adding a second
        // fragment.
        this.afterViews();
    }

    /**
     * A second bean of the same class replaces the first.
     */
    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, JourneyActivity_.class);
        }

        /**
         * The owning activity becomes the context, so the fragment must already be attached.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), JourneyActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), JourneyActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        /**
         * Senders are tried in this order: support fragment, platform fragment, then Activity. A
         * plain Context cannot receive a result, so the last branch starts the activity without
         * the request code.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                // This overload takes no options, so lastOptions is dropped for support fragments.
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            // Every branch returns this, built from the builder's context.
            return new PostActivityStarter(this.context);
        }
    }
}
