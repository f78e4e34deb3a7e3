/*
 * Extends BookingActivity with dependency wiring, view binding and background dispatch. On
 * creation it fills the service fields and reads the Journey extra, and then setting the content
 * view fires onViewChanged. onViewChanged looks up the views, hooks the book button to
 * bookBtnClicked and calls afterViews last. The four booking steps overridden here are queued on
 * BackgroundExecutor instead of running on the caller's thread. IntentBuilder_ starts this screen
 * with a Journey attached under the key that injectExtras_ reads.
 */
package com.bratatix.sdk.booking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import ch.datatrans.payment.PaymentProcess;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceResponse;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.CommonService_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class BookingActivity_ extends BookingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * journey() writes under this name and injectExtras_ reads the literal "JOURNEY", so the two
     * must stay equal or journey is never set.
     */
    public final static String JOURNEY_EXTRA = "JOURNEY";
    /**
     * Per-activity notifier that hands this activity, as the HasViews source, to its listeners
     * each time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds objects keyed by their class for getBean and putBean, and is empty until putBean is
     * called.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for init_ and super.onCreate, so listeners registered
        // in that window, including this activity in init_, attach here. The previous notifier is
        // restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the services and journey are assigned before any of
        // BookingActivity's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which notifies onViewChangedNotifier_ and so triggers
        // onViewChanged, so views are bound only after this call.
        setContentView(R.layout.booking_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its class's getInstance_ with this activity as context;
        // BookingService_ returns one process-wide instance.
        storageManager = StorageManager_.getInstance_(this);
        apiManager = APIManager_.getInstance_(this);
        bookingApiManager = BookingAPIManager_.getInstance_(this);
        commonService = CommonService_.getInstance_(this);
        displayNotifications = DisplayNotifications_.getInstance_(this);
        searchManager = SearchManager_.getInstance_(this);
        bookingService = BookingService_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        // With no extras, or with no JOURNEY key, journey keeps whatever value it already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("JOURNEY")) {
                // The cast expects the extra to be a Journey, as IntentBuilder_.journey stores it;
                // any other type under this key throws ClassCastException.
                journey = ((Journey) extras_.getSerializable("JOURNEY"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout yields null, and only bookButton is null-checked
        // before use here.
        segmentListRecyclerView = hasViews.internalFindViewById(R.id.segment_list);
        bookButton = hasViews.internalFindViewById(R.id.book_btn);
        novaParameters = hasViews.internalFindViewById(R.id.nova_parameters);
        classSwitch = hasViews.internalFindViewById(R.id.nova_class_switch);
        travelcardParameter = hasViews.internalFindViewById(R.id.nova_travelcard_parameter);
        novaParkingParameters = hasViews.internalFindViewById(R.id.nova_parking_parameters);
        carPlateInput = hasViews.internalFindViewById(R.id.car_plate);
        if (bookButton!= null) {
            bookButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    bookBtnClicked();
                }

            }
            );
        }
        // Called last, after every view field is assigned and the click listener is set, so
        // afterViews can rely on them.
        afterViews();
    }

    public <T >T getBean(Class<T> clazz) {
        // Unchecked cast that returns null when nothing was put for clazz.
        return((T) beans_.get(clazz));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so journey follows the new intent; a new intent without the JOURNEY
        // key leaves the old journey in place.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the view is set, so every call rebinds the
        // views and runs afterViews again.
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

    public static BookingActivity_.IntentBuilder_ intent(Context context) {
        return new BookingActivity_.IntentBuilder_(context);
    }

    public static BookingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BookingActivity_.IntentBuilder_(fragment);
    }

    public static BookingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new BookingActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    public <T >void putBean(Class<T> clazz, T a) {
        beans_.put(clazz, a);
    }

    @Override
    void bookWithSTC() {
        // Runs the inherited bookWithSTC on a background thread and returns at once. Any Throwable
        // from that work goes to the default uncaught exception handler along with the worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    BookingActivity_.super.bookWithSTC();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void onBookingDone(final PaymentProcess response) {
        // Same background dispatch as bookWithSTC; the final parameter lets the task capture
        // response.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    BookingActivity_.super.onBookingDone(response);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void pollBooking(final String bookingId) {
        // Same background dispatch, with bookingId captured for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    BookingActivity_.super.pollBooking(bookingId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void validatePayment(final WalletPaymentResourceResponse paymentResponse, final AlertDialog alertDialog) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    BookingActivity_.super.validatePayment(paymentResponse, alertDialog);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the intent for BookingActivity_ and starts it from a context, a platform fragment or
     * a support fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BookingActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BookingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so the result is delivered to it.
            super(fragment.getActivity(), BookingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BookingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A non-Activity context can only use startActivity, so requestCode is
            // dropped and no result comes back.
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

        public BookingActivity_.IntentBuilder_ journey(Journey journey) {
            // Stores the journey under JOURNEY_EXTRA, which injectExtras_ reads back when the
            // activity is created.
            return super.extra(JOURNEY_EXTRA, journey);
        }

    }

}
