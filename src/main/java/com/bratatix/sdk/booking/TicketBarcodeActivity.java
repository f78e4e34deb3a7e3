/*
 * Renders a ticket's route and departure time as a Code 128 barcode image. afterViews sets up the
 * toolbar and encodes the text with ZXing into a bit matrix. It then paints the matrix pixel by
 * pixel into a bitmap and enlarges it into the ImageView.
 */
package com.bratatix.sdk.booking;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.Hashtable;

@EActivity(R.layout.ticket_barcode_activity)
public class TicketBarcodeActivity extends AppCompatActivity {
    @Extra("TICKET")
    Ticket ticket;

    @ViewById(R.id.ticket_barcode)
    ImageView ticketBarcodeView;

    @AfterViews
    void afterViews() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Without a ticket the toolbar still works, but the image stays empty.
        if (ticket == null) return;
        Writer writer = new Code128Writer();

        // Route and departure time encoded as a Code 128 barcode
        String text = String.format("%s - %s %s", ticket.getFrom().toString(), ticket.getTo().toString(), ticket.getTime());

        Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        try {
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, 400, 200, hints);
            // Read from the matrix rather than taken as 400 by 200, because the writer can widen
            // it when the code needs more modules.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set modules become black and gaps become white.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // Filtering is off so bar edges stay sharp; a 400 by 200 matrix becomes 1200 by 400.
            bmp = Bitmap.createScaledBitmap(bmp, (bmp.getWidth() * 3), (bmp.getHeight() * 2), false);
            ticketBarcodeView.setImageBitmap(bmp);
        } catch (Exception e) {
            // Any failure, such as characters Code 128 cannot encode, is only logged, and the
            // image stays empty.
            Log.e("TICKET", e.getMessage() != null ? e.getMessage() : "Error while generating barcode");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
