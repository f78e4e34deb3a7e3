/*
 * Adds launch helpers and view-change plumbing to POIsMapSearchActivity. onCreate sets
 * pois_map_search_activity as the content view, and every setContentView overload then fires this
 * activity's notifier, though nothing here registers a listener on it. The nested IntentBuilder_
 * collects the intent, with an optional POI extra, and starts the activity from a support
 * fragment, a platform fragment or a plain context, preferring them in that order.
 */
package com.bratatix.sdk.ui.pois;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class POIsMapSearchActivity_
    extends POIsMapSearchActivity
    implements HasViews
{

    /**
     * Current only while init_ and the superclass onCreate run; the notifier that was current
     * before is then restored.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * putBean replaces a bean of the same class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static POIsMapSearchActivity_.IntentBuilder_ intent(Context context) {
        return new POIsMapSearchActivity_.IntentBuilder_(context);
    }

    /**
     * Both fragment overloads take their context from fragment.getActivity(), so the fragment must
     * be attached; a result then comes back to that fragment.
     */
    public static POIsMapSearchActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new POIsMapSearchActivity_.IntentBuilder_(supportFragment);
    }

    public static POIsMapSearchActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new POIsMapSearchActivity_.IntentBuilder_(fragment);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier restore; the override below still notifies
        // onViewChangedNotifier_, because it uses the field directly.
        setContentView(R.layout.pois_map_search_activity);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the whole window, so it returns null until a content view is set.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<POIsMapSearchActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; startForResult checks them
         * to choose who launches.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        /**
         * The POI that was tapped on the map; the screen shows it through POIManager.CURRENT_POI_ID,
         * which the caller sets.
         */
        public IntentBuilder_ poi(com.bratatix.sdk.models.pois.POI poi) {
            // Stored under the key poi; a second call replaces the earlier value.
            return super.extra("poi", poi);
        }

        public IntentBuilder_(Context context) {
            super(context, POIsMapSearchActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), POIsMapSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), POIsMapSearchActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, platform fragment, Activity context, then any
            // other context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is not
                        // used on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
