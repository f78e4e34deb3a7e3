/*
 * Wires CarDetailsActivity to its layout and provides launch helpers. onCreate registers this
 * activity on its own notifier, then sets car_details_activity as the content view. Each
 * setContentView overload fires that notifier, which calls onViewChanged and so afterViews, where
 * the toolbar is built. The nested IntentBuilder_ starts the activity from a support fragment, a
 * platform fragment or a plain context, preferring them in that order.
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

public final class CarDetailsActivity_
    extends CarDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Current only while init_ and the superclass onCreate run; the notifier that was current
     * before is restored afterwards.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * putBean replaces a bean of the same class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static CarDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new CarDetailsActivity_.IntentBuilder_(context);
    }

    /**
     * The fragment overloads read their context from fragment.getActivity(), so the fragment must
     * be attached.
     */
    public static CarDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CarDetailsActivity_.IntentBuilder_(supportFragment);
    }

    public static CarDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CarDetailsActivity_.IntentBuilder_(fragment);
    }

    private void init_(Bundle savedInstanceState) {
        // Lands on onViewChangedNotifier_ only because onCreate made it current before calling
        // init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Must come after super.onCreate: afterViews runs inside this call and sets the support
        // action bar, which needs the activity already created.
        setContentView(R.layout.car_details_activity);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView call reruns afterViews on the new
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the whole window and returns null before a content view is set.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per content-view change, after the views exist.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CarDetailsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; startForResult checks them
         * to choose who launches.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CarDetailsActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CarDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CarDetailsActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference: support fragment, platform fragment, Activity context, then any other
            // context.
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
                        // used here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
