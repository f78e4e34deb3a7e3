/*
 * Hooks PlannerFragment into the view-changed notifier and supplies its layout. onCreate scopes
 * this fragment's own notifier around super.onCreate. onCreateView inflates planner_fragment
 * unless the superclass already returned a view, and onViewCreated notifies once that view exists.
 * internalFindViewById searches only the current content view, which is dropped in onDestroyView.
 */
package com.bratatix.sdk.ui.searches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PlannerFragment that inflates planner_fragment, which holds the search box as the
 * child fragment searchbox_fragment. Create it with new PlannerFragment_() or builder().
 */
public final class PlannerFragment_
    extends PlannerFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners that register during super.onCreate attach to this fragment's notifier, and
        // the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass takes precedence, and the layout is inflated only when super
        // returns null. attachToRoot is false because the framework adds the returned view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.planner_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, internalFindViewById returns null instead of searching a
        // detached hierarchy.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public static PlannerFragment_.FragmentBuilder_ builder() {
        return new PlannerFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PlannerFragment_.FragmentBuilder_, PlannerFragment>
    {

        @Override
        public PlannerFragment build() {
            PlannerFragment_ fragment_ = new PlannerFragment_();
            // The arguments collected by the builder become the fragment's arguments, so they are
            // kept when the fragment is recreated.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
