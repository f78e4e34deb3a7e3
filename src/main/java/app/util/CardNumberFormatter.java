package app.util;

import android.text.TextUtils;

/**
 * Formats card numbers for usage in the UI
 */
public final class CardNumberFormatter {

    /**
     * Keeps the first six and the last digits, masks the rest and groups the result with spaces.
     * Returns an empty string for null or for lengths other than 15 and 16.
     */
    public static String maskCardNumber(String cardNumber) {

        if (cardNumber == null) {
            return "";
        }

        // Sixteen digits become six kept, eight masked and two kept, then spaced into four groups
        // of four, e.g. "4111 11** **** **11".
        if (cardNumber.length() == 16) {
            String beginning = cardNumber.substring(0, 6);
            String end = cardNumber.substring(cardNumber.length() - 2, cardNumber.length());
            StringBuilder cardToDisplay = new StringBuilder(beginning + "********" + end);
            // Each insert shifts later characters right, so the offsets 4, 9 and 14 already count
            // the spaces added before them.
            cardToDisplay.insert(4, " ");
            cardToDisplay.insert(9, " ");
            cardToDisplay.insert(14, " ");

            return cardToDisplay.toString();
        }

        // Fifteen digits become six kept, eight masked and one kept, spaced 4-6-5, e.g. "3782
        // 82**** ****5".
        if (cardNumber.length() == 15) {
            String beginning = cardNumber.substring(0, 6);
            String end = cardNumber.substring(cardNumber.length() - 1, cardNumber.length());
            StringBuilder cardToDisplay = new StringBuilder(beginning + "********" + end);
            cardToDisplay.insert(4, " ");
            // Offset 11 is position 10 of the unspaced text plus the space inserted at 4.
            cardToDisplay.insert(11, " ");

            return cardToDisplay.toString();
        }

        return "";
    }

    /**
     * Groups digits with non-breaking spaces: 4-4-4-4 for 16 characters, 4-6-5 for 15; any other
     * length comes back unspaced.
     */
    public static String formatCardNumber(CharSequence s) {

        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Capacity 20 fits 16 characters plus three separators without growing.
        StringBuilder formatted = new StringBuilder(20);

        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (length == 16) {
                if (i != 0 && i % 4 == 0) {
                    // A non-breaking space keeps the grouped number from wrapping across lines in
                    // a text view.
                    formatted.append('\u00A0');   // non-breaking space
                }
            } else if (length == 15) {
                if (i == 4 || i == 10) {
                    formatted.append('\u00A0');   // non-breaking space
                }
            }

            formatted.append(s.charAt(i));
        }

        return formatted.toString();
    }
}
