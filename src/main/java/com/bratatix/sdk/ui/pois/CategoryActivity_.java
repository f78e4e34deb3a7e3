/*
 * Activity subclass that connects view setup to the parent's afterViews and offers intent builders
 * for starting it. onCreate registers the activity with its own view-change notifier and then sets
 * the category_activity layout. Every setContentView variant fires that notifier, and its callback
 * runs afterViews, so the toolbar is configured only once a content view exists. The nested
 * builder starts the activity from a context, a framework fragment or an androidx fragment, and
 * picks which of them launches it.
 */
package com.bratatix.sdk.ui.pois;

import android.app.Activity;
import android.app.Fragment;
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

import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class CategoryActivity_ extends CategoryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier that the setContentView overloads fire; it calls back onViewChanged on this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind putBean and getBean; it holds one value per class, and a second put
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static CategoryActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryActivity_.IntentBuilder_(context);
    }

    public static CategoryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CategoryActivity_.IntentBuilder_(fragment);
    }

    public static CategoryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CategoryActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is swapped in as the current one so that the registration inside
        // init_ attaches this activity to it; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged, which leads to afterViews.
        setContentView(R.layout.category_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never put returns null.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CategoryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment itself
            // is kept so it can start the activity for a result.
            super(fragment.getActivity(), CategoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher precedence is androidx fragment, then framework fragment, then an Activity
            // context; a context that is not an Activity cannot receive results, so it starts the
            // activity without the request code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built on the builder's context whichever branch launched the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
