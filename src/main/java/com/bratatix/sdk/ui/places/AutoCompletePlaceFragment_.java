/*
 * Wires AutoCompletePlaceFragment into the fragment lifecycle. onCreate installs this fragment's
 * notifier and injects the adapter and service beans, and onCreateView keeps the root view.
 * onViewCreated then fires the notifier, so onViewChanged binds the list and the input, hooks text
 * changes and calls afterViews. Overrides push the place look-ups onto background threads and the
 * list refresh back onto the main thread. The builder passes the starting text as the "INPUT"
 * argument, which is written into the box after afterViews. PlaceItemView_ and PlaceAdapter_ do
 * the same wiring for list rows and for the adapter.
 */
package com.bratatix.sdk.ui.places;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.LogManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the beans, binds the input and the list, runs the place look-ups in the
 * background and the list updates on the UI thread. Build it through builder().
 */
public final class AutoCompletePlaceFragment_
    extends AutoCompletePlaceFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This is the root returned from onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById then returns null.
     */
    private View contentView_;
    /**
     * Each instance has its own notifier. Registration in init_ goes to whichever notifier is
     * current, so this one must be swapped in first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the one it displaced.
        // The registration in init_ therefore attaches to this notifier, and putting the old one
        // back afterwards limits the swap to this method.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the adapter and the managers are already set
        // when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter gets this fragment as its root, and every bean is obtained from its
        // getInstance_ factory with the hosting activity.
        mAdapter = PlaceAdapter_.getInstance_(getActivity(), this);
        api = APIManager_.getInstance_(getActivity());
        storageManager = StorageManager_.getInstance_(getActivity());
        logManager = LogManager_.getInstance_(getActivity());
        displayNotifications = DisplayNotifications_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is kept. Only when it returns null is the default
        // layout inflated, without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.autocomplete_place_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared after the base teardown, so the fragment does not hold the
        // destroyed view tree between onDestroyView and the next onCreateView.
        super.onDestroyView();
        contentView_ = null;
        mAutoplaceRecyclerView = null;
        mPlaceInputView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing here, once the view exists, is the only way onViewChanged gets called; any
        // earlier lookup would return null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AutoCompletePlaceFragment_.FragmentBuilder_ builder() {
        return new AutoCompletePlaceFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the view lifetime. The cast to T is unchecked, so a wrong type
        // fails where the caller casts the result.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null instead of throwing; the watcher and
        // the starting text are applied only when the input was found.
        mAutoplaceRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.autoplace_recycler_view));
        mPlaceInputView = ((EditText) hasViews.internalFindViewById(R.id.place_input));
        if (mPlaceInputView != null) {
            mPlaceInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only afterTextChanged reacts, once per edit and after the text has changed;
                    // the other two callbacks do nothing.
                    AutoCompletePlaceFragment_.this.onInputTextChanged();
                }
            });
        }
        // afterViews runs after the fields are bound and the watcher is attached, but before the
        // starting text is set.
        afterViews();
        Bundle args_ = getArguments();
        // The starting text passes through the watcher that was just attached, so a preset input
        // starts a look-up just as typing does. A null string put in by the builder still passes
        // containsKey.
        if (args_ != null && args_.containsKey("INPUT") && mPlaceInputView != null) {
            mPlaceInputView.setText(args_.getString("INPUT"));
        }
    }

    @Override
    void updatePlaces() {
        // The base look-up runs as a BackgroundExecutor task with id "update_places_task", no
        // delay and serial "", so the caller returns at once. Errors go to the default
        // uncaught-exception handler, because no caller is left on the worker thread to catch
        // them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("update_places_task", 0L, "") {
            @Override
            public void execute() {
                try {
                    AutoCompletePlaceFragment_.super.updatePlaces();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getPlaceFromLocation(final Location location) {
        // location is final so the anonymous task can capture it; as with updatePlaces, the call
        // returns before the base look-up starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AutoCompletePlaceFragment_.super.getPlaceFromLocation(location);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void updateUI() {
        // Background tasks can call this; runTask posts the base updateUI to the main thread's
        // handler with no delay, so list changes happen on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AutoCompletePlaceFragment_.super.updateUI();
            }
        }, 0L);
    }

    /**
     * Collects the fragment arguments in args. build() hands them to a new
     * AutoCompletePlaceFragment_, so every fragment built this way gets the wiring above.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<AutoCompletePlaceFragment_.FragmentBuilder_, AutoCompletePlaceFragment>
    {

        /**
         * The text already typed in the search box; the list then starts from its matches.
         */
        public AutoCompletePlaceFragment_.FragmentBuilder_ input(String input) {
            // The key must match the "INPUT" that onViewChanged reads back.
            args.putString("INPUT", input);
            return this;
        }

        @Override
        public AutoCompletePlaceFragment build() {
            // Returns this subclass typed as the base class; only this subclass runs init_ and
            // onViewChanged.
            AutoCompletePlaceFragment_ fragment_ = new AutoCompletePlaceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * A list row: the constructor injects its beans, and build() calls onFinishInflate, so a row
     * made in code inflates place_list_item into itself and binds its views.
     */
    public static final class PlaceItemView_
        extends AutoCompletePlaceFragment.PlaceItemView
        implements HasViews, OnViewChangedListener
    {

        /**
         * Guards the one-time inflation: a second onFinishInflate call only reaches super.
         */
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public PlaceItemView_(Context context) {
            super(context);
            init_();
        }

        public static AutoCompletePlaceFragment.PlaceItemView build(Context context) {
            PlaceItemView_ instance = new PlaceItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            // Registering the listener needs this view's notifier to be current, so it is swapped
            // in just for the registration and the previous one is restored at once.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            displayNotifications = DisplayNotifications_.getInstance_(getContext());
            storageManager = StorageManager_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Inflating with this view as the root adds the row layout's children to it.
                // Notifying right afterwards binds them before super.onFinishInflate runs.
                inflate(getContext(), R.layout.place_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            return findViewById(id);
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            // Views missing from the row layout stay null. Only a click on place_item is wired,
            // and it goes to onPlaceItemClick.
            mPlaceDisplaynameView = ((TextView) hasViews.internalFindViewById(R.id.place_displayname));
            mPlaceInfoView = ((TextView) hasViews.internalFindViewById(R.id.place_info));
            iconView = ((TextView) hasViews.internalFindViewById(R.id.place_icon));
            View view_placeItem = hasViews.internalFindViewById(R.id.place_item);
            if (view_placeItem != null) {
                view_placeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlaceItemView_.this.onPlaceItemClick();
                    }
                });
            }
        }
    }

    /**
     * init_ copies context_ into the base adapter's context field, both at construction and on
     * rebind; rootFragment_ keeps the fragment passed to getInstance_.
     */
    public final static class PlaceAdapter_
        extends AutoCompletePlaceFragment.PlaceAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private PlaceAdapter_(Context context, Object rootFragment) {
            super();
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        /**
         * Each call builds a new adapter; nothing is cached.
         */
        public static PlaceAdapter_ getInstance_(Context context, Object rootFragment) {
            return new PlaceAdapter_(context, rootFragment);
        }

        /**
         * Replaces the stored context and writes it into the base field again.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private void init_() {
            context = context_;
        }
    }
}
