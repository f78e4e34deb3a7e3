/*
 * Fetches an image in the background and shows it in a given ImageView. doInBackground opens the
 * first URL through Firebase Performance's URL wrapper and decodes it. onPostExecute then runs on
 * the UI thread, sets the bitmap, labels the view with the partner id and makes the view visible.
 */
package ch.velridex.module.tcs.android.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private ImageView bmImage;
    private String partnerId;

    public DownloadImageTask(ImageView bmImage, String partnerId) {
        this.bmImage = bmImage;
        this.partnerId = partnerId;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String urlDisplay = urls[0];
        Bitmap mIcon11 = null;
        try {
            InputStream in = FirebasePerfUrlConnection.openStream(new URL(urlDisplay));
            mIcon11 = BitmapFactory.decodeStream(in);

        } catch (Exception e) {
            Log.d("PerksApp", e.getMessage());
        }
        // Any failure, such as a malformed URL or an unreachable host, returns null. onPostExecute
        // still runs, clearing the image and showing the view.
        return mIcon11;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        bmImage.setImageBitmap(result);
        bmImage.setContentDescription(partnerId);
        bmImage.setVisibility(View.VISIBLE);
    }
}
