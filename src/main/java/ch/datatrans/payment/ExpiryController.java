/*
 * Wraps a WebView's client to put a timeout on page loads, forwarding every callback to an
 * optional delegate. onPageStarted and schedulePendingUrl record the URL being loaded and restart
 * a Timer that, once delayMillis passes, runs an ExpiryTimerTask holding this controller. A
 * finished page whose URL matches the pending one clears it and cancels the timer, and errors,
 * HTTP auth requests and SSL errors cancel it as well. After a page finishes, an optional script
 * formatted with zoom values is run in the page. Package classes reach the private state through
 * the static accessors at the end, and the timer methods share this object's monitor.
 */
package ch.datatrans.payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Timer;

import app.tls.RatioFormatter;

class ExpiryController extends WebViewClient {

    /**
     * Non-null only while a countdown is armed; each restart cancels and replaces it.
     */
    private Timer timer;
    /**
     * URL of the load being timed. It is replaced on every page start and cleared when a matching
     * page finishes.
     */
    private String pendingUrl;
    /**
     * Optional. Every override checks it for null, so the controller works without one.
     */
    private WebViewClient delegate;
    /**
     * A value of zero or less disables the timer, because restartTimer only schedules when it is
     * positive.
     */
    private int delayMillis;
    private WebView webView;
    /**
     * Script run after each page finishes; null turns the injection off. It is set together with
     * textZoom by setScript.
     */
    private String script;
    private int textZoom;
    final SecureWebView controller;

    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that builds this controller.
     */
    private Handler handler;

    /**
     * Accepts the marker only to reach the private constructor; the marker is not used.
     */
    ExpiryController(SecureWebView controller, WebView webView, DefaultConstructorMarker marker) {
        this(controller, webView);
    }

    /**
     * Calling this when no timer is armed does nothing. Nulling the field lets timerOf report that
     * no countdown is running.
     */
    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Synchronized so that restartTimer, which holds the same lock, sees the latest delay. A new
     * delay takes effect on the next restart and leaves a running countdown unchanged.
     */
    private synchronized void setDelay(int timeout) {
        this.delayMillis = timeout;
    }

    /**
     * Restarts the countdown for the given URL, the same way onPageStarted does. It is not
     * synchronized itself, but restartTimer takes the lock.
     */
    private void schedulePendingUrl(String loadingUrl) {
        this.pendingUrl = loadingUrl;
        restartTimer();
    }

    private void setScript(String procedure, int zoom) {
        this.script = procedure;
        this.textZoom = zoom;
    }

    // True when both URLs are equal or the second one only adds a fragment to the first.
    private boolean urlMatches(String url1, String url2) {
        if (url1 != null && url2 != null) {
            if (url1.equals(url2)) {
                return true;
            } else {
                return url2.startsWith(url1) && url2.charAt(url1.length()) == '#';
            }
        } else {
            return false;
        }
    }

    /**
     * The old timer is cancelled first, so at most one ExpiryTimerTask is pending per controller.
     */
    private synchronized void restartTimer() {
        cancelTimer();
        if (delayMillis > 0) {
            timer = new Timer();
            timer.schedule(new ExpiryTimerTask(this), delayMillis);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate != null) {
            delegate.onLoadResource(view, url);
        }
    }

    @Override
    public synchronized void onPageFinished(WebView view, String url) {
        // Only a finish for the pending URL, or that URL plus a fragment, ends the countdown; a
        // finish for any other URL leaves it running.
        if (urlMatches(pendingUrl, url)) {
            pendingUrl = null;
            cancelTimer();
        }
        if (script != null) {
            // Density converts the view's pixel width to density-independent units. For example, a
            // width of 1080 pixels at density 3.0 gives a zoom of 360.
            float scale = webView.getContext().getResources().getDisplayMetrics().density;
            // When the flag is zero, the stored textZoom is passed as both values.
            float zoom = textZoom;
            if (PaymentMethod2.flag != 0) {
                zoom = webView.getWidth() / scale;
            }
            String formatted = RatioFormatter.formatRatio(textZoom, zoom, script);
            // No result callback is given, so any value the script returns is discarded.
            webView.evaluateJavascript(formatted, null);
        }
        // The delegate is called after the timer and script handling, so it sees the page with the
        // script already started.
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public synchronized void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each start replaces the pending URL and re-arms the timer, so every new load started in
        // this view begins a fresh countdown.
        this.pendingUrl = url;
        restartTimer();
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The timer is cancelled and the load stopped before the delegate is told, so no expiry
        // can fire for this failed load.
        cancelTimer();
        webView.stopLoading();
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Cancelled here and not re-armed, so no expiry fires while the auth request is pending,
        // whatever the delegate does.
        cancelTimer();
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // As with auth requests, an SSL error ends the countdown before the delegate decides how
        // to handle it.
        cancelTimer();
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Returning false without a delegate leaves the key event to the WebView.
        if (delegate != null) {
            return delegate.shouldOverrideKeyEvent(view, event);
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false without a delegate lets the WebView load the URL itself.
        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }

    private ExpiryController(SecureWebView controller, WebView webView) {
        this.controller = controller;
        this.webView = webView;
        this.handler = new Handler();
    }

    private void setDelegate(WebViewClient client) {
        this.delegate = client;
    }

    private WebViewClient getDelegate() {
        return delegate;
    }

    // Static accessors for the collaborating classes of this package.
    static WebViewClient delegateOf(ExpiryController client) {
        return client.getDelegate();
    }

    static void applyDelay(ExpiryController client, int timeout) {
        client.setDelay(timeout);
    }

    static void applyDelegate(ExpiryController client, WebViewClient delegate) {
        client.setDelegate(delegate);
    }

    static void applyPendingUrl(ExpiryController client, String loadingUrl) {
        client.schedulePendingUrl(loadingUrl);
    }

    static void applyScript(ExpiryController client, String procedure, int zoom) {
        client.setScript(procedure, zoom);
    }

    static void stopTimer(ExpiryController client) {
        client.cancelTimer();
    }

    static String pendingUrlOf(ExpiryController client) {
        return client.pendingUrl;
    }

    static WebView webViewOf(ExpiryController client) {
        return client.webView;
    }

    /**
     * Returns null when no countdown is armed.
     */
    static Timer timerOf(ExpiryController client) {
        return client.timer;
    }

    static Handler handlerOf(ExpiryController client) {
        return client.handler;
    }

    static {
        // Builds lookupKey the same way as other classes of this package: each character is XORed
        // in place with one of five key characters chosen by its position modulo five.
        char[] data = "".toCharArray();
        int length = data.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;

                while (true) {
                    char decodedChar = data[index];
                    char c;
                    switch (position % 5) {
                        case 0:
                            c = 'E';
                            break;

                        case 1:
                            c = 'Y';
                            break;

                        case 2:
                            c = 'N';
                            break;

                        case 3:
                            c = 'X';
                            break;

                        default:
                            c = 'W';
                            break;
                    }

                    data[index] = (char) (decodedChar ^ c);
                    ++position;
                    if (length != 0) {
                        break;
                    }

                    index = length;
                }

                index = position;
            } while (length > index);
        }

        lookupKey = new String(data).intern();
    }

    private static final String lookupKey;
}
