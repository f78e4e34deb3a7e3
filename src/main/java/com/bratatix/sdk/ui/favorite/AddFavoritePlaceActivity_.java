/*
 * Wires AddFavoritePlaceActivity at run time. onCreate injects the FavoriteManager and
 * SearchManager singletons and then sets the layout. Every setContentView call notifies
 * onViewChanged, which looks up the name field, attaches the add button's click to onAdd and then
 * runs afterViews. The nested IntentBuilder_ launches the screen from a Context, a support
 * fragment or a platform fragment, and getBean and putBean keep a per-class object map for the
 * activity.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import androidx.core.app.ActivityCompat;

public final class AddFavoritePlaceActivity_
    extends AddFavoritePlaceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; its listeners are called each time the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one object per class key; putBean with an existing key replaces the previous
     * entry.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this activity's notifier current while init_ runs lets
        // registerOnViewChangedListener attach this activity to it. The previous notifier is put
        // back after super.onCreate, so other components see the same current notifier as before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so the manager fields are set before any base
        // class code or view callback can use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, which is where the views are bound and
        // afterViews runs.
        setContentView(R.layout.favorite_place_add_dialog);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        favoriteManager = FavoriteManager_.getInstance_(this);
        searchManager = SearchManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change re-runs onViewChanged, so the view field, click listener and
        // afterViews are refreshed for the new view hierarchy.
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
        // Looked up again on each view change; the field is null if the current layout has no view
        // with this id.
        favoriteNameInput = ((EditText) hasViews.internalFindViewById(R.id.favorite_name_input));
        View view_add_btn = hasViews.internalFindViewById(R.id.add_btn);
        // Without an add button in the layout, no click handler is set and onAdd cannot be
        // reached.
        if (view_add_btn!= null) {
            view_add_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddFavoritePlaceActivity_.this.onAdd();
                }

            }
            );
        }
        // afterViews runs after the views are bound, and therefore after the managers injected by
        // init_ are in place.
        afterViews();
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast: the result is whatever putBean stored for this class, or null when
        // nothing was stored.
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static AddFavoritePlaceActivity_.IntentBuilder_ intent(Context context) {
        return new AddFavoritePlaceActivity_.IntentBuilder_(context);
    }

    public static AddFavoritePlaceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddFavoritePlaceActivity_.IntentBuilder_(supportFragment);
    }

    public static AddFavoritePlaceActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddFavoritePlaceActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets the notifier's HasViews lookup resolve against this activity's content view. The
        // cast is unchecked, so a wrong target type fails with ClassCastException where the result
        // is assigned.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddFavoritePlaceActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddFavoritePlaceActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), AddFavoritePlaceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddFavoritePlaceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses who starts the activity, in this order: a support fragment, then a platform
            // fragment, then an Activity context with a request code. For example,
            // intent(someActivity).startForResult(7) has no fragments, sees an Activity and goes
            // through ActivityCompat with code 7.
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
                        // A plain Context cannot receive a result, so the request code is dropped
                        // here and the screen is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
