/*
 * Turns the first occurrence of a substring in a TextView's text into a clickable link that runs a
 * given action. The link can optionally be recoloured.
 */
package ui.util

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView?.setClickableText(text: String, clickableText: String, @ColorInt color: Int? = null, clickAction: () -> Unit) {
    if (this == null)
        return

    val spannable = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            clickAction()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // A null colour keeps the default link colour set by the superclass.
            color?.let {
                ds.color = it
            }
        }
    }

    // Only the first match is linked. For "Read terms here" with "terms", start is 5 and the span
    // covers 5 to 10. If the substring is absent, the method returns before setting any text, so
    // the view keeps its previous content.
    val start = spannable.indexOf(clickableText)
    if (start == -1)
        return

    spannable.setSpan(clickableSpan, start, start + clickableText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable)
    // Without LinkMovementMethod, touches on the span would not reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
