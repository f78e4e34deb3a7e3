/*
 * Subclass of TicketBarcodeActivity that carries out its annotations. It copies the "TICKET" extra
 * into the ticket field, binds the barcode ImageView and calls afterViews once the layout is set.
 * onCreate installs this activity's view-change notifier around init_ and super.onCreate so the
 * listener registers with it. It then sets the layout, whose notification runs onViewChanged and
 * so afterViews. IntentBuilder_ starts the screen with a Ticket under the same key.
 */
package com.bratatix.sdk.booking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.booking.ticket.Ticket;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class TicketBarcodeActivity_
    extends TicketBarcodeActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TICKET_EXTRA = "TICKET";
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();
    /**
     * Owned by this activity; only the setContentView overloads notify it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Unlike TicketActivity_, nothing but the extra is injected here.
        injectExtras_();
    }

    private void injectExtras_() {
        // getIntent() returns the launching intent during onCreate, or the one passed to setIntent
        // later.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TICKET_EXTRA)) {
                ticket = ((Ticket) extras_.getSerializable(TICKET_EXTRA));
            }
        }
    }

    public static TicketBarcodeActivity_.IntentBuilder_ intent(Context context) {
        return new TicketBarcodeActivity_.IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_ so registration lands on onViewChangedNotifier_; the earlier
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.bratatix.sdk.R.layout.ticket_barcode_activity);
    }

    public static TicketBarcodeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TicketBarcodeActivity_.IntentBuilder_(fragment);
    }

    public static TicketBarcodeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new TicketBarcodeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so afterViews and the barcode drawing repeat
        // whenever the content is replaced.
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
        // Updates only the ticket field; the barcode is not redrawn until afterViews runs again.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before afterViews, which draws into it; the result is null if the layout has no
        // ticket_barcode view.
        ticketBarcodeView = ((ImageView) hasViews.internalFindViewById(com.bratatix.sdk.R.id.ticket_barcode));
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
        // An unchecked cast that returns null when nothing was put for the class.
        return (T) beans_.get(beanClass);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TicketBarcodeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TicketBarcodeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TicketBarcodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TicketBarcodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        public TicketBarcodeActivity_.IntentBuilder_ ticket(Ticket ticket) {
            return super.extra(TICKET_EXTRA, ticket);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity context. A plain
            // Context starts the activity without a result, so requestCode is dropped.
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
            return new PostActivityStarter(context);
        }

    }

}
