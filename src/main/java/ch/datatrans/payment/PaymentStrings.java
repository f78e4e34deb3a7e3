/*
 * Maps each LocalizedStrings text to a resource read with the caller's context, so each text
 * follows that context's locale. The method names differ from the texts they return: the button
 * label is the progress text, the subtitle is the retry text, and the title is the cancel text.
 */
package ch.datatrans.payment;

import android.content.Context;

import com.valneZa.tcs.R;

/** The texts of the SDK's progress and error dialogs, from the app's resources. */
public class PaymentStrings implements LocalizedStrings {

    @Override
    public String getButtonLabel(Context context) {
        return context.getString(R.string.datatrans_progress);
    }

    @Override
    public String getErrorMessage(Context context) {
        return context.getString(R.string.datatrans_error_title);
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.datatrans_error_message);
    }

    @Override
    public String getSubtitle(Context context) {
        return context.getString(R.string.datatrans_retry);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.datatrans_cancel);
    }
}
