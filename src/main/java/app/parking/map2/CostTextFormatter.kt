package app.parking.map2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan

/**
 * Formats price and remaining time strings into spanned text.
 */
class CostTextFormatter {

    /**
     * Splits the source string and joins its first and last part with [newDelimeter],
     * shrinking the first part and the delimiter.
     */
    private fun buildSplitSpans(
        costString: String,
        delimiter: String,
        newDelimeter: String
    ): SpannableStringBuilder {
        // Only the first and last pieces are kept, so middle pieces are dropped: "a b c" with " "
        // and ", " becomes "a, c".
        val result = costString.split(delimiter)
        // With no delimiter present the text is returned unstyled.
        if (result.size < 2) return SpannableStringBuilder().append(costString)

        return SpannableStringBuilder().apply {
            val span = RelativeSizeSpan(0.7f)
            // The span covers the first piece plus the new delimiter at 70% size, e.g. "CHF, " in
            // "CHF, 3.50".
            val startIndex = length
            append(result.firstOrNull() ?: "")
            append(newDelimeter)
            setSpan(span, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(result.lastOrNull() ?: "")
        }
    }

    /**
     * Appends an image span at the end of the supplied text.
     */
    fun buildIconText(context: Context, text: String, icon: Int): SpannableStringBuilder {
        return SpannableStringBuilder(text).apply {
            // The icon replaces the last character of the text, so callers append a placeholder;
            // empty text gives a negative start index.
            setSpan(ImageSpan(context, icon), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Formats a cost string into a styled amount string.
     */
    fun formatCost(costString: String, splitDelimeter: String = " ", newDelimeter: String = ", ") =
        buildSplitSpans(costString, splitDelimeter, newDelimeter)

    /**
     * Formats a remaining time string split at ", ".
     */
    fun formatRemainingTime(remainingTimeString: String) =
        buildSplitSpans(remainingTimeString, ", ", ", ")

}
