/*
 * Wires FavoritePlacesActivity at run time without injecting any services. onCreate registers this
 * activity on its own view notifier and sets the favorite places layout. Each setContentView call
 * notifies onViewChanged, which runs afterViews to set up the toolbar. IntentBuilder_ starts the
 * screen from a Context or from either kind of fragment, and getBean and putBean provide a
 * per-class object store.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import androidx.core.app.ActivityCompat;

public final class FavoritePlacesActivity_
    extends FavoritePlacesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier whose listeners, this activity included, run after each content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this activity's notifier
        // is made current first and the earlier one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here leads to afterViews, so the toolbar exists before it is looked
        // up.
        setContentView(R.layout.favorite_places_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView again re-runs afterViews, which installs the action bar again
        // from the new toolbar.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only afterViews runs here; this screen has no views to cache and no clicks to bind.
        afterViews();
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast of the stored value; the result is null when no bean was put for the
        // class.
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static FavoritePlacesActivity_.IntentBuilder_ intent(Context context) {
        return new FavoritePlacesActivity_.IntentBuilder_(context);
    }

    public static com.bratatix.sdk.ui.favorite.FavoritePlacesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FavoritePlacesActivity_.IntentBuilder_(supportFragment);
    }

    public static com.bratatix.sdk.ui.favorite.FavoritePlacesActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FavoritePlacesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FavoritePlacesActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FavoritePlacesActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the fragment's activity as the context; getActivity gives null for a fragment
            // that is not attached.
            super(fragment.getActivity(), FavoritePlacesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FavoritePlacesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then platform fragment, then Activity context,
            // then plain Context, and the first non-null fragment wins. For example, a builder
            // from intent(applicationContext) falls through to startActivity, and the request code
            // goes unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity typedContext = ((Activity) context);
                        ActivityCompat.startActivityForResult(typedContext, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
