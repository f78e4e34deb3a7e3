/*
 * Passes every page start and resource load in the payment web view to the registered
 * ValidationCallback handlers. The first handler that accepts a URL reports it, the load is
 * stopped and the GooglePayHandler is hidden. A stopped flag, set from that handler's isKnown
 * result or by stop(), makes later page starts and load errors be ignored. Page starts on URLs
 * that SecureWebView rejects are stopped; allowed ones show the handler, and finished allowed
 * pages hide it and take focus. Load and SSL errors hide the handler and go to the ErrorListener2
 * as exceptions.
 */
package ch.datatrans.payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;

import javax.net.ssl.SSLException;

/**
 * Extends WebViewClient and validates the URLs the web view loads against the
 * registered handlers.
 */
class PaymentWebViewClient extends WebViewClient {
    /**
     * Eleven entries filled once at class load; index 3 is the URL loaded after a load error, and
     * index 10 prefixes the SSL error message; the others build trace text.
     */
    private static final String[] STRINGS;
    private final Collection<ValidationCallback> urlHandlers;
    private final GooglePayHandler paymentController;
    private final ErrorListener2 errorListener;
    /**
     * Written only while holding this object's lock. shouldHandle can set it back to false when
     * the matching handler does not know the URL.
     */
    private boolean stopped;

    static {
        String[] decoded = new String[11];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 29 : 61 : 116 : 88 : 105));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 2;
                            state = 1;
                            break;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 3;
                            state = 2;
                            break;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 4;
                            state = 3;
                            break;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            break;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 6;
                            state = 5;
                            break;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 7;
                            state = 6;
                            break;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            break;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            break;
                        case 8:
                            decoded[slot] = value;
                            slot = 10;
                            encoded = "";
                            state = 9;
                            break;
                        case 9:
                            decoded[slot] = value;
                            STRINGS = decoded;
                            break decode;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    PaymentWebViewClient(final Collection<ValidationCallback> urlHandlers, GooglePayHandler paymentController,
                         ErrorListener2 errorListener) {
        this.urlHandlers = urlHandlers;
        this.paymentController = paymentController;
        this.errorListener = errorListener;
    }

    /**
     * Handlers are checked in the collection's iteration order and only the first one that
     * validates the URL is used. Example: if the second of three handlers accepts it, the third is
     * never asked. stopped becomes that handler's isKnown answer.
     */
    private boolean shouldHandle(String url) {
        for (ValidationCallback validator : urlHandlers) {
            if (validator.validate(url)) {
                paymentController.hide();
                validator.report(url);
                stopped = validator.isKnown(url);
                DebugLog.trace(STRINGS[8] + (stopped ? STRINGS[9] : "") + STRINGS[7] + url);
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so it cannot interleave with a callback that is testing or updating the flag.
     */
    synchronized void stop() {
        stopped = true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        synchronized (this) {
            // Resource loads are checked even after a stop; a match stops the whole view,
            // otherwise the default handling runs.
            if (shouldHandle(url)) {
                view.stopLoading();
                return;
            }
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DebugLog.trace(STRINGS[6] + stopped + STRINGS[0] + url);

        synchronized (this) {
            // Only allowed URLs count; if nothing has stopped the flow, the handler is hidden and
            // the view takes touch focus.
            if (SecureWebView.isAllowedUrl(url)) {
                if (!stopped) {
                    paymentController.hide();
                    view.requestFocusFromTouch();
                }
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        DebugLog.trace(STRINGS[1] + stopped + STRINGS[0] + url);

        synchronized (this) {
            // Once stopped, new pages are neither validated nor shown.
            if (stopped) return;

            // shouldHandle runs first, so a handled URL is reported even when SecureWebView would
            // reject it; the allowed check only runs for unhandled URLs.
            if ((shouldHandle(url) || !SecureWebView.isAllowedUrl(url))) {
                view.stopLoading();
                return;
            }

            paymentController.show();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        DebugLog.trace(STRINGS[2] + failingUrl + STRINGS[4] + errorCode + STRINGS[5] + description);

        synchronized (this) {
            if (stopped) return;

            paymentController.hide();
            // The view loads the URL in STRINGS[3] in place of the failed page before the error is
            // reported.
            view.loadUrl(STRINGS[3]);

            Exception exc;

            // Handshake failures become SSLException; every other error code becomes
            // WrappedException2, which the flow callbacks treat as not needing cleanup.
            if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
                exc = new SSLException(description);
            } else {
                exc = new WrappedException2(description);
            }

            errorListener.onException(exc);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // This path does not check stopped, so an SSL error is reported even after a stop.
        paymentController.hide();
        // cancel() aborts the load instead of continuing past the certificate error.
        handler.cancel();

        SSLException exc = new SSLException(STRINGS[10]
                + error.toString());

        errorListener.onException(exc);
    }
}
