/*
 * Shows the booking options for a journey, takes payment for the selected offers and stores the
 * confirmed booking as a ticket. After the views are injected, traveler info, provider-specific
 * parameters and the segment list are set up in that order. The book button leads to one of two
 * payment paths: a wallet path when the configured currency is "STC" (fetch a payment resource,
 * show it in a dialog, validate on request) or a card path through PaymentService; free bookings
 * skip payment. Every successful path ends in onBookingDone, which books on a background thread,
 * polls the booking status, fetches the booking and hands it to setTicket. selectedOffers and
 * totalAmount are the shared state, and startBookingProcess needs setSegments to have built
 * segmentsAdapter first.
 */
package com.bratatix.sdk.booking;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.datatrans.payment.PaymentException;
import ch.datatrans.payment.PaymentStateListener;
import ch.datatrans.payment.PaymentProcess;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.models.booking.Booking;
import com.bratatix.sdk.models.booking.BookingStatus;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.enums.EBookingResultCode;
import com.bratatix.sdk.models.booking.enums.ETrainClassCode;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;
import com.bratatix.sdk.models.booking.stc.ValidatePaymentRequest;
import com.bratatix.sdk.models.booking.stc.ValidatePaymentResponse;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceRequest;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceResponse;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

@EActivity(R.layout.activity_booking)
public class BookingActivity extends AppCompatActivity {
    /**
     * Replaced with the adapter's selection in startBookingProcess; onBookingDone sends this list
     * to bookOffers, and updateTotalAmountView uses its size to pick the label.
     */
    private List<ProviderOffer> selectedOffers = new ArrayList<>();

    @Bean
    Journey journey;

    @Bean
    SearchManager searchManager;

    @Bean
    APIManager apiManager;

    @Bean
    CommonService commonService;

    @Bean
    BookingService bookingService;

    @Bean
    BookingAPIManager bookingApiManager;

    @Bean
    StorageManager storageManager;

    @Bean
    DisplayNotifications displayNotifications;

    @ViewById
    RecyclerView segmentListRecyclerView;
    /**
     * Rebuilt on each setSegments call, so startBookingProcess always reads the selection from the
     * latest adapter.
     */
    private SegmentsAdapter segmentsAdapter;

    @ViewById
    Button bookButton;

    @ViewById
    ToggleSwitch classSwitch;

    @ViewById
    LinearLayout novaParameters;

    @ViewById
    LinearLayout travelcardParameter;

    @ViewById
    LinearLayout novaParkingParameters;

    @ViewById
    EditText carPlateInput;

    /**
     * Total price in whole currency units; the card path scales it by 100 to an int, while the
     * wallet requests receive it unscaled.
     */
    private float totalAmount = 0;

    /**
     * True if any provider of any outbound segment matches exactly, so "nova" does not match
     * "nova-parking". On API 24 and above the provider name is lower-cased with Locale.ROOT before
     * comparing; the loop for older versions compares the name as given.
     */
    private boolean hasProvider(final String providerName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return journey.getSegments().stream().anyMatch(segment -> segment.getProviders().stream().anyMatch(provider -> provider.getProvider().toLowerCase(Locale.ROOT).equals(providerName)));
        } else {
            for (JourneySegment segment : journey.getSegments()) {
                for (SegmentProvider provider : segment.getProviders()) {
                    if (provider.getProvider().equals(providerName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, which then returns the toolbar's
     * action bar; the up arrow is handled by onSupportNavigateUp.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_booking_ticket_options);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * Picks the plural label only when selectedOffers holds more than one offer; that list is
     * filled from the adapter in startBookingProcess, so before then it is empty and the singular
     * label shows.
     */
    private void updateTotalAmountView() {
        if (selectedOffers.size() > 1) {
            bookButton.setText(String.format("%s %s", getString(R.string.com_bratatix_sdk_purchase_tickets_for_chf), Layout.decimalFormat(totalAmount)));
        } else {
            bookButton.setText(String.format("%s %s", getString(R.string.com_bratatix_sdk_purchase_ticket_for_chf), Layout.decimalFormat(totalAmount)));
        }
    }

    /**
     * Runs once the injected views exist, so the methods below can touch the view fields.
     */
    @AfterViews
    void afterViews() {
        // Traveler info is set before parameters, and parameters (which fill default class and
        // card) before the segment adapter is built.
        setToolbar();
        setTravelerInfo();
        setParameters();
        setSegments();
    }

    @Click(R.id.bookButton)
    void bookBtnClicked() {
        // A parking booking needs a car plate: an empty field shows a popup and returns without
        // booking anything.
        if (hasProvider("nova-parking")) {
            if (TextUtils.isEmpty(carPlateInput.getText())) {
                displayNotifications.usingPopup(this, getString(R.string.com_bratatix_sdk_booking_missing_car_plate));
                return;
            }
            bookingService.setCarPlate(carPlateInput.getText().toString());
        }
        startBookingProcess();
    }

    /**
     * The task takes totalAmount as it is now; a later setTotalAmount does not change this
     * request.
     */
    void bookWithSTC() {
        Log.i("BOOKING", "Getting wallet payment resource for amount: " + totalAmount);
        new WalletPaymentResourceAsync(totalAmount).execute();
    }

    /**
     * Builds a non-cancelable dialog with the wallet payment details; the three cases are the
     * first display (null response, triedValidating false, no status text), a failed request (null
     * response after validating, error plus try-again) and a server answer (error or pending text,
     * the server message if present, then try-again).
     */
    void displayWalletPaymentNotification(final WalletPaymentResourceResponse walletPaymentResource, final ValidatePaymentResponse validatePaymentResponse, boolean triedValidating) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setIcon(R.drawable.info_icon);
        alertDialogBuilder.setTitle(getString(R.string.com_bratatix_sdk_wallet_payment_notification_title));
        alertDialogBuilder.setCancelable(false);

        Log.i("BOOKING", "Displaying wallet payment notification");
        StringBuilder message = new StringBuilder();
        if (validatePaymentResponse == null && triedValidating) {
            message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message_error));
            message.append(" ");
            message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message_try_again));
            message.append("\n\n");
        } else if (validatePaymentResponse != null) {
            if (validatePaymentResponse.isError()) {
                Log.e("BOOKING", "Error while validating wallet payment");
                message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message_error));
            } else {
                Log.i("BOOKING", "Wallet payment still pending or not received");
                message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message_pending));
            }
            if (validatePaymentResponse.getMessage() == null || validatePaymentResponse.getMessage().isEmpty()) {
                message.append(" ");
            } else {
                message.append("\n");
                message.append(validatePaymentResponse.getMessage());
                message.append("\n");
            }
            message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message_try_again));
            message.append("\n\n");
        }

        // The format string receives the chain id twice, in the fourth and fifth-from-last
        // positions, alongside the amount and the deeplink.
        message.append(getString(R.string.com_bratatix_sdk_wallet_payment_notification_message, walletPaymentResource.getReceiverAddress(), walletPaymentResource.getContractAddress(), walletPaymentResource.getChainId(), String.valueOf(totalAmount), walletPaymentResource.getChainId(), walletPaymentResource.getEthereumDeeplink()));
        TextView messageTextView = new TextView(this);
        messageTextView.setText(message);
        // Selectable text lets the user copy the receiver and contract addresses.
        messageTextView.setTextIsSelectable(true);
        messageTextView.setPaddingRelative(50, 50, 50, 25);
        alertDialogBuilder.setView(messageTextView);

        alertDialogBuilder.setNegativeButton(getString(R.string.com_bratatix_sdk_wallet_payment_notification_button_cancel), (dialog, which) -> dialog.cancel());
        // Neutral and positive buttons get null listeners here and real ones after show(), so
        // clicking them does not dismiss the dialog automatically.
        alertDialogBuilder.setNeutralButton(getString(R.string.com_bratatix_sdk_wallet_payment_notification_button_open_deeplink), null);
        alertDialogBuilder.setPositiveButton(getString(R.string.com_bratatix_sdk_wallet_payment_notification_button_confirm_payment), null);

        AlertDialog alertDialog = alertDialogBuilder.create();
        // getButton returns the buttons only after show(), which is why the listeners are attached
        // below this line.
        alertDialog.show();

        // Opens the deeplink in whatever app handles it and leaves the dialog open, so the user
        // can return and confirm.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> {
            String ethereumDeeplink = walletPaymentResource.getEthereumDeeplink();
            Intent linkInent = new Intent(Intent.ACTION_VIEW, Uri.parse(ethereumDeeplink));
            startActivity(linkInent);
        });

        // Confirming starts validation and dismisses this dialog; a failed validation opens a
        // fresh one.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> validatePayment(walletPaymentResource, alertDialog));
    }

    /**
     * Runs on a background thread because bookOffers blocks on the network; paymentProcess is null
     * for free and wallet bookings.
     */
    @Background
    void onBookingDone(PaymentProcess paymentProcess) {
        // Only the booking id from the response is used; polling starts from it.
        this.pollBooking(bookingApiManager.bookOffers(this.selectedOffers, paymentProcess).getBookingId());
    }

    /**
     * Hops to the UI thread, where the polling task is started.
     */
    @UiThread
    void pollBooking(String bookingId) {
        Log.i("BOOKING", "Booking ID: " + bookingId);
        new PollBookingAsync(bookingId).execute();
    }

    @UiThread
    void setParameters() {
        // Only "nova" bookings show the class switch and travel card row; missing class or card is
        // filled with the BookingService defaults and stored back.
        if (hasProvider("nova")) {
            novaParameters.setVisibility(View.VISIBLE);

            TravelerInfo.Preferences.TrainTravelClass trainClass = bookingService.getTrainTravelClass();
            TravelerInfo.Preferences.TrainTravelCard trainCard = bookingService.getTrainTravelCard();

            if (trainClass == null) {
                trainClass = new TravelerInfo.Preferences.TrainTravelClass(BookingService.DEFAULT_TRAIN_TRAVEL_CLASS);
                bookingService.setTrainTravelClass(trainClass);
            }
            // Switch position 1 is first class and 0 is second, matching the listener below.
            if (trainClass.getCode().equals(ETrainClassCode.FIRST)) {
                classSwitch.setCheckedPosition(1);
            } else {
                classSwitch.setCheckedPosition(0);
            }

            // Each change stores the new class and rebuilds the segment adapter.
            classSwitch.setOnChangeListener(position -> {
                if (position == 0) {
                    bookingService.setTrainTravelClass(new TravelerInfo.Preferences.TrainTravelClass(ETrainClassCode.SECOND));
                } else {
                    bookingService.setTrainTravelClass(new TravelerInfo.Preferences.TrainTravelClass(ETrainClassCode.FIRST));
                }
                setSegments();
            });

            if (trainCard == null) {
                trainCard = new TravelerInfo.Preferences.TrainTravelCard(BookingService.DEFAULT_TRAIN_TRAVEL_CARD);
                bookingService.setTrainTravelCard(trainCard);
            }

            System.out.println(trainCard.getCode().toString());

            // The travel card is edited in BookingSettingsActivity_, the class generated for
            // BookingSettingsActivity.
            travelcardParameter.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), BookingSettingsActivity_.class));
            });
        } else {
            novaParameters.setVisibility(View.GONE);
        }
        if (hasProvider("nova-parking")) {
            novaParkingParameters.setVisibility(View.VISIBLE);
        } else {
            novaParkingParameters.setVisibility(View.GONE);
        }
    }

    /**
     * Outbound segments come first; a return trip appends the inbound ones to the same list before
     * the adapter is created.
     */
    @UiThread
    void setSegments() {
        List<JourneySegment> segmentList = journey.getSegments();

        if (searchManager.isReturnTrip()) {
            // Adds to the list returned by journey.getSegments() rather than to a new list.
            segmentList.addAll(
                    journey.getSegments(Direction.inbound)
            );
        }

        segmentsAdapter = new SegmentsAdapter(
                segmentList,
                bookingApiManager,
                BookingActivity.this
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        segmentListRecyclerView.setLayoutManager(layoutManager);
        segmentListRecyclerView.setAdapter(segmentsAdapter);
    }

    /**
     * Stores the ticket built from the booking and the current journey, then opens the ticket
     * list.
     */
    @UiThread
    void setTicket(Booking bookingResponse) {
        Ticket ticket = new Ticket(bookingResponse, this.journey);

        storageManager.addBookedTicket(ticket);

        startActivity(new Intent(getApplicationContext(), TicketsActivity_.class));
    }

    /**
     * Public so the segment list can push a new total; the button label updates right away.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
        updateTotalAmountView();
    }

    /**
     * Only "nova" bookings need traveler info: configured test info wins, otherwise a logged-in
     * user's stored info is used.
     */
    @UiThread
    void setTravelerInfo() {
        if (hasProvider("nova")) {
            if (BookingConfiguration.useTravelerTestInfo() && BookingConfiguration.getTravelerTestInfo() != null) {
                bookingService.setTravelerInfo(BookingConfiguration.getTravelerTestInfo());
            } else {
                if (!commonService.isLoggedIn()) {
                    // Thrown from afterViews, so the activity cannot start for a "nova" journey
                    // with neither test info nor login.
                    throw new IllegalStateException("Trying to book with no logged user and without test user");
                } else {
                    bookingService.setTravelerInfoFromStorage();
                }
            }
        }
    }

    @UiThread
    void startBookingProcess() {
        // Takes the selection from the adapter at click time; this is the list later sent to
        // bookOffers.
        this.selectedOffers = segmentsAdapter.getSelectedOffers();

        if (Configuration.getCurrency().equals("STC")) {
            bookWithSTC();
        } else {
            PaymentService paymentService = new PaymentService();
            // The pattern has no locale, so the reservation text uses the device default locale,
            // e.g. "Reservation 2024-01-31 14:05" style output.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String paymentMessage = String.format("Reservation %s", sdf.format(new Date()));
            // COMPLETED continues to onBookingDone, CANCELED shows a popup, ERROR shows a popup
            // with the exception message when there is one; other results do nothing.
            PaymentStateListener paymentStateListener = paymentProcess -> {
                switch (paymentProcess.getResult()) {
                    case COMPLETED:
                        Log.i("PAYMENT_SERVICE", paymentProcess.getResult().toString());
                        displayNotifications.usingToast(this, getString(R.string.com_bratatix_sdk_booking_payment_completed));
                        this.onBookingDone(paymentProcess);
                        break;
                    case CANCELED:
                        Log.w("PAYMENT_SERVICE", paymentProcess.getResult().toString());
                        displayNotifications.usingPopup(this, getString(R.string.com_bratatix_sdk_booking_payment_cancelled));
                        break;
                    case ERROR:
                        Exception error = paymentProcess.getError();
                        String exceptionMessage = error.getMessage();
                        // With a null exception message the popup shows the error text alone,
                        // without ": ".
                        displayNotifications.usingPopup(this, getString(R.string.com_bratatix_sdk_booking_payment_error) + (exceptionMessage != null ? ": " + exceptionMessage : ""));
                        // The two branches differ only in the fallback log text: "Business
                        // exception" for PaymentException, "Technical exception" for anything
                        // else.
                        if (error instanceof PaymentException) {
                            PaymentException pe = (PaymentException) error;
                            pe.getErrorCode();
                            Log.e("PAYMENT_SERVICE", "BusinessException");

                            String errorMessage = exceptionMessage != null ? exceptionMessage : "Business exception";
                            Log.e("PAYMENT_SERVICE", errorMessage);
                        } else {
                            String errorMessage = exceptionMessage != null ? exceptionMessage : "Technical exception";
                            Log.e("PAYMENT_SERVICE", errorMessage);
                        }
                }
            };
            // The amount is sent in hundredths and truncated by the int cast, e.g. 12.5 becomes
            // 1250; a zero total books directly with no payment process.
            if (this.totalAmount > 0) {
                paymentService.callPaymentService((int) (this.totalAmount * 100), paymentMessage, getApplicationContext(), this, paymentStateListener);
            } else {
                // No payment processed for free offer booking
                this.onBookingDone(null);
            }
        }
    }

    /**
     * The request uses the current totalAmount; the dialog is dismissed right after the task
     * starts, not after it finishes.
     */
    @UiThread
    void validatePayment(WalletPaymentResourceResponse walletPaymentResource, AlertDialog alertDialog) {
        new ValidatePaymentAsync(walletPaymentResource, totalAmount).execute();
        alertDialog.dismiss();
    }

    /**
     * Every menu item, including the home button, goes back and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Asks the server whether the wallet payment for this amount and receiver address has arrived.
     */
    private class ValidatePaymentAsync extends AsyncTask<Void, Void, ValidatePaymentResponse> {
        WalletPaymentResourceResponse walletPaymentResource;
        float amount;

        public ValidatePaymentAsync(WalletPaymentResourceResponse walletPaymentResource, float amount) {
            this.walletPaymentResource = walletPaymentResource;
            this.amount = amount;
        }

        @Override
        protected ValidatePaymentResponse doInBackground(Void... voids) {
            Log.i("BOOKING", "Wallet payment validation requested");
            ValidatePaymentRequest validatePaymentRequest = new ValidatePaymentRequest(amount, walletPaymentResource.getReceiverAddress());
            return apiManager.getValidatePayment(validatePaymentRequest);
        }

        @Override
        protected void onPostExecute(final ValidatePaymentResponse validatePaymentResponse) {
            Log.i("BOOKING", "Wallet payment validation received");
            // Books only when the response exists, is not an error and reports the payment as
            // valid; anything else reopens the dialog with triedValidating set, so the user can
            // retry or cancel.
            if (validatePaymentResponse != null && !validatePaymentResponse.isError() && validatePaymentResponse.isValid()) {
                Log.i("BOOKING", "Wallet payment done, processing booking");
                onBookingDone(null);
            } else {
                Log.e("BOOKING", "Wallet payment not done");
                displayWalletPaymentNotification(walletPaymentResource, validatePaymentResponse, true);
            }
        }
    }


    /**
     * Requests the wallet payment resource (receiver, contract, chain id and deeplink) for the
     * given amount.
     */
    private class WalletPaymentResourceAsync extends AsyncTask<Void, Void, WalletPaymentResourceResponse> {
        float amount;

        public WalletPaymentResourceAsync(float amount) {
            this.amount = amount;
        }

        @Override
        protected WalletPaymentResourceResponse doInBackground(Void... voids) {
            Log.i("BOOKING", "Wallet payment resource requested");
            WalletPaymentResourceRequest walletPaymentResourceRequest = new WalletPaymentResourceRequest(amount);
            return apiManager.getWalletPaymentResource(walletPaymentResourceRequest);
        }

        @Override
        protected void onPostExecute(final WalletPaymentResourceResponse walletPaymentResourceResponse) {
            // A null response means the request failed; the user sees a popup and no dialog opens.
            if (walletPaymentResourceResponse == null) {
                Log.e("BOOKING", "Error while getting wallet payment resource");
                displayNotifications.usingPopup(BookingActivity.this, getString(R.string.com_bratatix_sdk_wallet_payment_resource_error));
            } else {
                Log.i("BOOKING", "Wallet payment resource received");
                // The first dialog gets no validation response and triedValidating false, so only
                // the payment details are shown.
                displayWalletPaymentNotification(walletPaymentResourceResponse, null, false);
            }
        }
    }

    /**
     * Fetches the full booking once polling reports it finished, and turns it into a stored
     * ticket.
     */
    private class BookingAsync extends AsyncTask<Void, Void, Booking> {
        String bookingId;

        public BookingAsync(String bookingId) {
            this.bookingId = bookingId;
        }

        @Override
        protected Booking doInBackground(Void... voids) {
            return bookingApiManager.getBooking(this.bookingId);
        }

        @Override
        protected void onPostExecute(final Booking booking) {
            // A null booking is only logged; no ticket is stored and the screen stays as it is.
            if (booking == null) {
                Log.e("BOOKING", "Error while getting booking");
            } else {
                Log.i("BOOKING", "Booking " + bookingId + " done");
                setTicket(booking);
            }
        }
    }

    /**
     * Polls the booking status on a background thread until it is done or MAX_TRIES polls have
     * run.
     */
    private class PollBookingAsync extends AsyncTask<Void, Void, BookingStatus> {
        /**
         * With 20 tries and 500 ms between them, polling lasts about 19 sleeps, roughly 9.5 s plus
         * request time, since the last try breaks before sleeping.
         */
        private final int MAX_TRIES = 20;
        private final int BOOKING_POLL_MS = 500;
        private final String bookingId;
        private final Timer bookingTimer = new Timer();
        /**
         * Shared between doInBackground and onPostExecute; isDone reads this field, not the
         * argument passed to onPostExecute.
         */
        private BookingStatus bookingStatus = null;
        /**
         * onPostExecute uses this count to tell a finished failure from running out of tries.
         */
        private int numTries = 0;

        public PollBookingAsync(String bookingId) {
            this.bookingId = bookingId;
        }

        @Override
        protected BookingStatus doInBackground(Void... voids) {
            // The status is rechecked after each request, so a done status ends the loop without
            // sleeping.
            while (!isDone()) {
                Log.i("BOOKING", "NUM TRY: " + numTries);
                bookingStatus = bookingApiManager.getBookingStatus(bookingId);
                numTries++;

                Log.i("BOOKING", bookingStatus.toString());
                Log.i("BOOKING", String.valueOf(isDone()));
                Log.i("BOOKING", String.valueOf(bookingStatus.getResultCode().getCode()));

                // Checked before sleeping, so the last poll returns at once.
                if (numTries >= MAX_TRIES) {
                    break;
                }

                try {
                    Thread.sleep(BOOKING_POLL_MS);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged and the loop carries on with the next
                    // poll.
                    Log.e("BOOKING", Objects.requireNonNull(e.getMessage()));
                }
            }

            return bookingStatus;
        }

        @Override
        protected void onPostExecute(final BookingStatus bookingStatus) {
            // Not done or BOOKING_FAILED is logged; fewer than MAX_TRIES polls means the status
            // came back done but failed, otherwise the limit ran out.
            if (!isDone() || bookingStatus.getResultCode().getCode() == EBookingResultCode.BOOKING_FAILED) {
                if (numTries < MAX_TRIES) {
                    Log.e("BOOKING", "Error while getting booking " + bookingId);
                } else {
                    Log.e("BOOKING", "Max tries (" + MAX_TRIES + ") to get booking " + bookingId + " reached");
                }
            } else {
                Log.i("BOOKING", "Booking status: " + bookingStatus.getResultCode());

                // The Handler is created in onPostExecute, on the main thread, so the fetch task
                // starts there 100 ms later.
                final Handler handler = new Handler();
                handler.postDelayed(() -> new BookingAsync(this.bookingId).execute(), 100);
            }
        }

        /**
         * Done means a status exists, reports itself done, and its result code is not
         * BOOKING_PENDING.
         */
        protected boolean isDone() {
            return this.bookingStatus != null && this.bookingStatus.isDone() && this.bookingStatus.getResultCode().getCode() != EBookingResultCode.BOOKING_PENDING;
        }
    }

}
