/*
 * Wires DeleteRegisteredJourneyActivity at run time. onCreate injects the FavoriteManager and
 * DisplayNotifications singletons before the base onCreate, then sets the confirmation layout.
 * Setting the content view notifies onViewChanged, which binds the remove button to onRemove;
 * there is no afterViews step on this screen. IntentBuilder_ lets callers start it from a Context
 * or from either kind of fragment.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.FavoriteManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import androidx.core.app.ActivityCompat;

public final class DeleteRegisteredJourneyActivity_
    extends DeleteRegisteredJourneyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; onViewChanged is registered on it during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class bean storage behind getBean and putBean; a second putBean for the same class
     * overwrites the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ target this activity's notifier.
        // Restoring the previous notifier afterwards leaves the global current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Both injected fields are filled before super.onCreate, so onRemove can rely on them once
        // the button is wired.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what first fires onViewChanged and binds the button.
        setContentView(R.layout.delete_registered_journey_dialog);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        favoriteManager = FavoriteManager_.getInstance_(this);
        displayNotifications = DisplayNotifications_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later layout swap binds the remove button again for the new views.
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
        View view_remove_btn = hasViews.internalFindViewById(R.id.remove_btn);
        // If the layout has no remove_btn, the screen still shows, but onRemove is never
        // connected.
        if (view_remove_btn!= null) {
            view_remove_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeleteRegisteredJourneyActivity_.this.onRemove();
                }

            }
            );
        }
    }

    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; the cast to T is unchecked.
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static DeleteRegisteredJourneyActivity_.IntentBuilder_ intent(Context context) {
        return new DeleteRegisteredJourneyActivity_.IntentBuilder_(context);
    }

    public static com.bratatix.sdk.ui.favorite.DeleteRegisteredJourneyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DeleteRegisteredJourneyActivity_.IntentBuilder_(supportFragment);
    }

    public static com.bratatix.sdk.ui.favorite.DeleteRegisteredJourneyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DeleteRegisteredJourneyActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Backs the view lookups in onViewChanged; a mismatched target type surfaces as
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DeleteRegisteredJourneyActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DeleteRegisteredJourneyActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment has to be attached
            // when intent(fragment) is called.
            super(fragment.getActivity(), DeleteRegisteredJourneyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DeleteRegisteredJourneyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment targets take priority, so the result returns to that fragment. For example,
            // a builder from intent(supportFragment) calls the support fragment's
            // startActivityForResult even though its context is also an Activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Without a fragment, an Activity context starts the screen for a result
                    // through ActivityCompat.
                    if (context instanceof Activity) {
                        Activity typedContext = ((Activity) context);
                        ActivityCompat.startActivityForResult(typedContext, intent, requestCode, lastOptions);
                    } else {
                        // Any other Context starts the activity without a request code, so no
                        // result can come back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
