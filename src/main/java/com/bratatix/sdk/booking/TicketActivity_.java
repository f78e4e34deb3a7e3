/*
 * Subclass of TicketActivity that carries out its annotations. It reads the "ticket" extra,
 * supplies apiManager, binds the WebView, calls afterViews once the layout is set, and runs both
 * getTicket overloads on BackgroundExecutor. onCreate swaps in this activity's view-change
 * notifier so the listener registers with it, and injects fields before super.onCreate. It then
 * sets the layout, whose notification drives onViewChanged and afterViews. IntentBuilder_ is how
 * callers start the screen with a Ticket attached.
 */
package com.bratatix.sdk.booking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.booking.ticket.Ticket;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class TicketActivity_
    extends TicketActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The key must match the name of the ticket field, because injectExtras_ reads it and
     * IntentBuilder_.ticket writes it.
     */
    public final static String TICKET_EXTRA = "ticket";
    /**
     * Class-keyed store for putBean and getBean; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiManager = BookingAPIManager_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no "ticket" key, the field keeps its previous value, which is null on
        // first launch.
        if (extras_!= null) {
            if (extras_.containsKey(TICKET_EXTRA)) {
                ticket = ((Ticket) extras_.getSerializable(TICKET_EXTRA));
            }
        }
    }

    public static TicketActivity_.IntentBuilder_ intent(Context context) {
        return new TicketActivity_.IntentBuilder_(context);
    }

    @Override
    void getTicket(final String bookingId) {
        // Empty id and serial with zero delay, so the task is submitted at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketActivity_.super.getTicket(bookingId);
                } catch (Throwable e) {
                    // Any failure in the background call goes to the thread's default uncaught
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static TicketActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new TicketActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_ so registerOnViewChangedListener adds this activity to its own
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. The overridden setContentView still notifies
        // onViewChangedNotifier_ directly, which calls onViewChanged and so afterViews.
        setContentView(com.bratatix.sdk.R.layout.ticket_activity);
    }

    @Override
    void getTicket(final String bookingId, final String type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketActivity_.super.getTicket(bookingId, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static TicketActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TicketActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so afterViews runs again, and fetches the ticket
        // again, every time the content is replaced.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the ticket from the new intent; the page already shown is not reloaded.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks the view up by id in the current content; the result is null if the layout lacks
        // ticket_view.
        ticketView = ((WebView) hasViews.internalFindViewById(com.bratatix.sdk.R.id.ticket_view));
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TicketActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TicketActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TicketActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TicketActivity_.class);
            fragmentSupport_ = fragment;
        }

        public TicketActivity_.IntentBuilder_ ticket(Ticket ticket) {
            return super.extra(TICKET_EXTRA, ticket);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context.
            // Any other context just starts the activity, so requestCode goes unused and no result
            // comes back.
            if (fragmentSupport_!= null) {
                // This path passes no options bundle, unlike the other three.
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
            return new PostActivityStarter(context);
        }

    }

}
