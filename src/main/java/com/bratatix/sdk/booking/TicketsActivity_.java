/*
 * Extends TicketsActivity and fills its fields through AndroidAnnotations' OnViewChangedNotifier.
 * In onCreate, this activity's notifier is made current while init_ registers the activity and
 * sets storageManager, bookingService and adapter. The previous notifier is then restored and the
 * layout is set. Each setContentView override notifies listeners, and onViewChanged then finds
 * recyclerView and calls afterViews. IntentBuilder_ starts the activity from a context or either
 * kind of fragment. TicketAdapter_ and TicketItemView_ do the same field wiring for the nested
 * adapter and item view.
 */
package com.bratatix.sdk.booking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class TicketsActivity_
    extends TicketsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier; setContentView fires it
     * so views are bound after the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class; getBean returns null for a class never put, and putBean replaces any earlier
     * value for the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means registerOnViewChangedListener in init_ targets it;
        // the returned notifier is restored after super.onCreate so components built later do not
        // register here.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the services and adapter are already set when the parent's
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Called after the notifier is restored; the override below inflates the layout and
        // triggers onViewChanged, which binds recyclerView and calls afterViews.
        setContentView(R.layout.tickets_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storageManager = StorageManager_.getInstance_(this);
        bookingService = BookingService_.getInstance_(this);
        // The adapter gets this activity as context and a null root fragment.
        adapter = TicketAdapter_.getInstance_(this, null);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has set the content, so the lookups in onViewChanged can find the
        // new views.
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
        // The cast is unchecked; putBean's signature makes each stored value an instance of its
        // key type, which this relies on.
        return((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView is assigned before afterViews runs; it is null if the layout has no view
        // with this id.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        afterViews();
    }

    public static TicketsActivity_.IntentBuilder_ intent(Context context) {
        return new TicketsActivity_.IntentBuilder_(context);
    }

    public static TicketsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TicketsActivity_.IntentBuilder_(fragment);
    }

    public static TicketsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new TicketsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects; a mismatch throws ClassCastException
        // where the result is used.
        return ((T) findViewById(id));
    }

    /**
     * Builds the launch intent for TicketsActivity_ and starts it from whichever caller it was
     * built with.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TicketsActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used; both
         * stay null for the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TicketsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TicketsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TicketsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context, so the result goes back to the component that asked for it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Unlike the support fragment call above, this passes lastOptions along.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so requestCode is dropped and
                        // the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Adapter subclass whose init_ copies context_ into the inherited context field; rebind
     * repeats that with a new context.
     */
    public static final class TicketAdapter_
        extends TicketsActivity.TicketAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private TicketAdapter_(Context context) {
            context_ = context;
            init_();
        }

        private TicketAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        /**
         * Each call creates a new adapter; no instance is cached.
         */
        public static TicketsActivity_.TicketAdapter_ getInstance_(Context context) {
            return new TicketsActivity_.TicketAdapter_(context);
        }

        public static TicketsActivity_.TicketAdapter_ getInstance_(Context context, Object rootFragment) {
            return new TicketsActivity_.TicketAdapter_(context, rootFragment);
        }

        /**
         * Replaces the context and pushes it into the inherited field again through init_.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private void init_() {
            context = context_;
        }

    }

    /**
     * Item view subclass that injects bookingService, inflates ticket_list_item into itself, binds
     * its text views and wires the item click.
     */
    public static final class TicketItemView_
        extends TicketsActivity.TicketItemView
        implements HasViews, OnViewChangedListener
    {

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
        /**
         * Guards against inflating twice, since build calls onFinishInflate directly and the
         * framework can call it again.
         */
        private boolean alreadyInflated_ = false;

        public TicketItemView_(Context context) {
            super(context);
            init_();
        }

        private void init_() {
            // Same notifier swap as the activity, so this view registers on its own notifier and
            // the previous one is restored right after.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            bookingService = BookingService_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }

        public static TicketsActivity.TicketItemView build(Context context) {
            TicketsActivity_.TicketItemView_ instance = new TicketsActivity_.TicketItemView_(context);
            // A view created in code is not inflated from XML, so onFinishInflate is called here
            // to inflate the layout and bind the views.
            instance.onFinishInflate();
            return instance;
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Passing this as the root attaches the layout's children directly to this view.
                inflate(getContext(), R.layout.ticket_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            // super runs on every call, including repeat calls that skip inflation.
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            ticketIconView = ((TextView) hasViews.internalFindViewById(R.id.ticket_icon));
            tripInfoView = ((TextView) hasViews.internalFindViewById(R.id.trip_info));
            segmentNumberView = ((TextView) hasViews.internalFindViewById(R.id.segment_number));
            View view_ticket_item = hasViews.internalFindViewById(R.id.ticket_item);
            // The click handler is attached only when the layout contains ticket_item; otherwise
            // clicks are not wired.
            if (view_ticket_item!= null) {
                view_ticket_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TicketsActivity_.TicketItemView_ .this.onTicketItemClick();
                    }

                });
            }
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            return ((T) findViewById(id));
        }

    }

}
