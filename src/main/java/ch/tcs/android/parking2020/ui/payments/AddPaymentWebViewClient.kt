/*
 * Fills a payment web form with a scanned card once the page has finished loading. On the first
 * onPageFinished it runs one JavaScript URL per field, setting the first element whose name
 * matches the constant. It then flips state so that later page loads leave the form alone.
 */
package ch.tcs.android.parking2020.ui.payments

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import cards.pay.paycardsrecognizer.sdk.Card

open class AddPaymentWebViewClient(private val creditCard: Card? = null) : WebViewClient() {
    companion object {
        const val CARD = "CardNumber"
        const val HOLDER_NAME = "HolderName"
        const val EXT_DATE = "ExpYear"
        const val EXT_MONTH = "ExpMonth"
        const val CVV = "VerificationCode"
    }

    /**
     * Tracks whether injection has run; it moves to INJECTED even when no card was given.
     */
    private var state: InjectState =
        InjectState.NOT_INJECTED

    private fun injectCardInfo(view: WebView) {
        creditCard?.let { card ->
            injectField(view, CARD, card.cardNumber ?: "")
            injectField(view, EXT_MONTH, getCardMonth())
            injectField(view, EXT_DATE, getCardYear())
            injectField(view, HOLDER_NAME, card.cardHolderName ?: "")
        }
    }

    private fun getCardMonth() = creditCard?.expirationDate?.slice(0..1) ?: ""

    /**
     * Takes characters 3 and 4 of the expiration date and prefixes 20, so a value ending in 27
     * yields 2027; with no card or no date it is empty.
     */
    private fun getCardYear() = creditCard?.expirationDate?.slice(3..4)?.let { "20$it" } ?: ""

    private fun injectField(view: WebView, name: String, value: String) {
        // Escape the value so it stays inside the JavaScript string literal
        val escapedValue = value.replace("\\", "\\\\").replace("'", "\\'")
        val payLoad =
            "javascript:(function() { document.getElementsByName('$name')[0].value=('$escapedValue')})()"
        Log.i(AddPaymentWebViewClient::class.java.simpleName, "injectField name = $name")
        view.loadUrl(payLoad)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if(state == InjectState.NOT_INJECTED) {
            injectCardInfo(view)
            state =
                InjectState.INJECTED
            view.requestFocus()
        }
    }

    enum class InjectState {
        NOT_INJECTED, INJECTED
    }
}
