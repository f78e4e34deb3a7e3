/*
 * Gives POIsMapSearchFragment a default view and a builder. When the superclass returns no view,
 * onCreateView inflates pois_map_search_fragment and keeps it as the root for internalFindViewById
 * until onDestroyView clears it. onViewCreated fires this fragment's notifier, but init_ registers
 * no listener, so nothing is bound here.
 */
package com.bratatix.sdk.ui.pois;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class POIsMapSearchFragment_
    extends POIsMapSearchFragment
    implements HasViews
{

    /**
     * Current only while init_ and the superclass onCreate run; onCreate then restores the earlier
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * putBean overwrites a bean of the same class; getBean gives null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static POIsMapSearchFragment_.FragmentBuilder_ builder() {
        return new POIsMapSearchFragment_.FragmentBuilder_();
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
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated unattached, because the fragment manager adds it to container.
            contentView_ = inflater.inflate(R.layout.pois_map_search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * build creates the subclass and hands it the builder's arguments, typed as the base fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<POIsMapSearchFragment_.FragmentBuilder_, POIsMapSearchFragment>
    {


        @Override
        public POIsMapSearchFragment build() {
            POIsMapSearchFragment_ fragment_ = new POIsMapSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
