/*
 * Supplies the title, subtitle, description, button label and error text, each resolved against a
 * given Android Context.
 */
package ch.datatrans.payment;

import android.content.Context;

public interface LocalizedStrings {

    String getTitle(Context context);

    String getSubtitle(Context context);

    String getDescription(Context context);

    String getButtonLabel(Context context);

    String getErrorMessage(Context context);
}
