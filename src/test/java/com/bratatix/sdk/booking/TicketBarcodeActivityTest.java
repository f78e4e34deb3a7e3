/*
 * Builds a ticket from two places fetched through APIManager, opens the barcode screen on it and
 * inspects the drawn bitmap: its size, and the white-then-black start of the bars along the middle
 * row.
 */
package com.bratatix.sdk.booking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.APIManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TicketBarcodeActivityTest {

    @Test
    public void drawsTheTicketsBarcode() {
        JourneyPlannerBackend.start();
        APIManager api = APIManager_.getInstance_(RuntimeEnvironment.getApplication());
        Ticket ticket = new Ticket();
        // The places are looked up on the backend started just before, so start must come first.
        ticket.setFrom(api.getPlace("bern", "en"));
        ticket.setTo(api.getPlace("zuerich-hb", "en"));
        ticket.setTime(new java.util.Date());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketBarcodeActivity_.class).putExtra("TICKET", ticket);
        TicketBarcodeActivity_ screen = Robolectric.buildActivity(TicketBarcodeActivity_.class, intent).setup().get();
        // The cast assumes the image view holds a BitmapDrawable; any other drawable fails the
        // test with a ClassCastException.
        Bitmap barcode = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ticket_barcode)).getDrawable()).getBitmap();
        assertEquals(true, barcode.getWidth() >= 1200);
        assertEquals(400, barcode.getHeight());
        // Code 128 starts with a quiet zone and then a black bar.
        assertEquals(Color.WHITE, barcode.getPixel(0, 200));
        boolean bar = false;
        // Scans the first 200 columns and stops at the first black pixel, so bar is true only if
        // the bars begin within that span.
        for (int x = 0; x < 200 && !bar; x++) bar = barcode.getPixel(x, 200) == Color.BLACK;
        assertEquals(true, bar);
    }
}
