/*
 * Subclass of HereAndNowFragment that obtains the nearby-transport manager singleton during
 * onCreate and inflates herenow_fragment when the superclass supplies no view. It keeps the
 * created view so that internalFindViewById can search it, and it fires its notifier in
 * onViewCreated. This class implements only HasViews and registers no listener, so that
 * notification reaches no listener from this class. builder() returns a builder that creates this
 * subclass.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.NearByTransportManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class HereAndNowFragment_
    extends HereAndNowFragment
    implements HasViews
{

    /**
     * Holds the root view between onCreateView and onDestroyView; internalFindViewById returns
     * null whenever it is unset.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced only around init_ and super.onCreate, and the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // herenow_fragment is inflated without attaching it to the container, because the
            // fragment manager attaches the returned view itself.
            contentView_ = inflater.inflate(R.layout.herenow_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view makes internalFindViewById return null until the next
        // onCreateView.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // The manager is assigned before super.onCreate runs, so the superclass can use it from
        // onCreate onward.
        nearByTransportManager = NearByTransportManager_.getInstance_(getActivity());
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HereAndNowFragment>
    {


        @Override
        public HereAndNowFragment build() {
            // Creates this subclass so that the onCreate injection above happens, and passes along
            // the arguments collected on the builder.
            HereAndNowFragment_ fragment_ = new HereAndNowFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
