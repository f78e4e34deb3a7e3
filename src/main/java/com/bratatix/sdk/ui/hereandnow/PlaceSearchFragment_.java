/*
 * Extends the place search fragment with lifecycle wiring. onCreate installs a private view-change
 * notifier, fetches the search manager and registers this fragment as a listener. onViewCreated
 * then fires that notifier, so onViewChanged binds the text view and its click handler. Activity
 * results with request code 2 are unpacked into onPlaceToResult, and onDestroyView drops the view
 * references.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class PlaceSearchFragment_ extends PlaceSearchFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra key; onActivityResult reads the same literal key from the returned extras.
     */
    public final static String VALUE_EXTRA = "value";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance object store keyed by class; getBean returns null for any class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private void init_(Bundle savedInstanceState) {
        // The static call registers with whichever notifier is current. onCreate has just swapped
        // in onViewChangedNotifier_, which is what later routes onViewChanged to this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchManager = SearchManager_.getInstance_(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data!= null) {
                    String value;
                    // Substitutes an empty bundle when the result intent has no extras, so
                    // getString below yields null instead of failing.
                    Bundle extras_ = ((data.getExtras() == null)?new Bundle():data.getExtras());
                    value = extras_.getString("value");
                    onPlaceToResult(resultCode, data, value);
                } else {
                    // A result with no intent still reaches onPlaceToResult, with both data and
                    // value null.
                    onPlaceToResult(resultCode, data, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier for the duration of init_ and super.onCreate, then
        // restores the previous one so later registrations by other code don't land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the fragment's own layout is inflated only when
        // it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.place_search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root makes internalFindViewById return null until a new view is created.
        // Nulling the text view stops the fragment from holding the destroyed hierarchy.
        contentView_ = null;
        searchPlaceTextView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound on every view creation. When the layout lacks auto_text_to, the field stays null
        // and no click listener is attached.
        searchPlaceTextView = ((TextView) hasViews.internalFindViewById(R.id.auto_text_to));
        if (searchPlaceTextView!= null) {
            searchPlaceTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceSearchFragment_.this.onTextToClicked();
                }

            }
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PlaceSearchFragment_.FragmentBuilder_ builder() {
        return new PlaceSearchFragment_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PlaceSearchFragment_.FragmentBuilder_, PlaceSearchFragment>
    {


        @Override
        public PlaceSearchFragment build() {
            PlaceSearchFragment_ fragment_ = new PlaceSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
