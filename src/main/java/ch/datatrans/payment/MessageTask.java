/*
 * A null or empty message shows nothing; otherwise a short toast appears in the stored context.
 * Toast.makeText needs a thread with a Looper.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message of the payment process on the main thread. */
class MessageTask implements Runnable {
    final String message;
    final Context context;

    MessageTask(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
