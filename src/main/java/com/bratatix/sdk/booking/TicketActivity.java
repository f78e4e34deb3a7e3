/*
 * Shows a booked ticket's confirmation and can save it as a PDF. After the views are bound,
 * afterViews sets up the toolbar and asks for the confirmation with no type; TicketAsync fetches
 * it through apiManager and shows it as HTML in the WebView. The download menu item repeats the
 * request with type "pdf", and that result is written to the Downloads folder. The TicketActivity_
 * subclass fills in the ticket extra and apiManager before onCreate, so both are set by the time
 * any method here runs.
 */
package com.bratatix.sdk.booking;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

@EActivity(R.layout.ticket_activity)
public class TicketActivity extends AppCompatActivity {

    @Extra
    Ticket ticket;

    /**
     * Not annotated here; TicketActivity_ assigns it in init_ before the views exist.
     */
    BookingAPIManager apiManager;

    @ViewById(R.id.ticket_view)
    WebView ticketView;

    @AfterViews
    void afterViews() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_my_tickets);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // This is always the HTML request; the PDF is only fetched on demand from the menu.
        getTicket(ticket.getBookingId());
    }

    /**
     * Marked to run off the main thread. The AsyncTask it starts makes the call in doInBackground
     * and hands the result back in onPostExecute.
     */
    @Background
    void getTicket(final String bookingId) {
        Log.i("BOOKING", "Getting ticket for booking ID: " + bookingId);
        new TicketAsync(bookingId).execute();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Any other item, including the Up arrow, falls through to the default handling.
        if (item.getItemId() == R.id.download_pdf) {
            getTicket(ticket.getBookingId(), "pdf");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Background
    void getTicket(final String bookingId, String type) {
        Log.i("BOOKING", "Getting ticket " + type + " for booking ID: " + bookingId);
        new TicketAsync(bookingId, type).execute();
    }

    // Without a type the confirmation is shown as HTML; with "pdf" it is saved to Downloads.
    private class TicketAsync extends AsyncTask<Void, Void, String> {

        String bookingId;
        /**
         * Stays null with the one-argument constructor, which is how doInBackground and
         * onPostExecute tell the HTML request from a typed one.
         */
        String type;

        public TicketAsync(String bookingId) {
            this.bookingId = bookingId;
        }

        public TicketAsync(String bookingId, String type) {
            this.bookingId = bookingId;
            this.type = type;
        }

        @Override
        protected String doInBackground(Void... params) {
            if (type == null)
                return apiManager.getBookingConfirmation(bookingId);
            else
                return apiManager.getBookingConfirmation(bookingId, type);
        }

        @Override
        protected void onPostExecute(String confirmation) {
            // A null result is only logged; the WebView stays blank and no file is written.
            if (confirmation == null) {
                Log.e("BOOKING", "Error while getting booking confirmation");
            } else {
                Log.i("BOOKING", "Getting confirmation " + bookingId + " done");
                Log.d("BOOKING", confirmation);
                // Any type other than "pdf" is treated like no type and loaded into the WebView.
                if (type != null && type.equals("pdf")) {
                    downloadPDF(confirmation);
                } else {
                    setTicketView(confirmation);
                }

            }
        }
    }

    // Writes the confirmation to <bookingId>.pdf in the public Downloads folder.
    private void downloadPDF(String pdfBinary) {
        try {
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            // Named from the activity's ticket, not from TicketAsync's bookingId; both callers
            // pass ticket.getBookingId(), so the two match. An existing file of that name is
            // overwritten.
            File file = new File(path, ticket.getBookingId() + ".pdf");

            FileOutputStream stream = new FileOutputStream(file);

            // The data arrives as a String that the string converter decoded as ISO-8859-1, one
            // character per byte, so writing it back in that charset restores the PDF's bytes.
            OutputStreamWriter w = new OutputStreamWriter(stream, StandardCharsets.ISO_8859_1);
            w.write(pdfBinary);

            w.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setTicketView(String confirmation) {
        Log.i("BOOKING", "Displaying ticket for booking ID: " + ticket.getBookingId());
        // The two settings after loading scale a wide page down to fit the screen width.
        ticketView.loadDataWithBaseURL(null, confirmation, "text/html; charset=utf-8", "utf8", null);
        ticketView.getSettings().setLoadWithOverviewMode(true);
        ticketView.getSettings().setUseWideViewPort(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's Up arrow act exactly like the back button.
        onBackPressed();
        return true;
    }
}
