/*
 * Owns the SecureWebView that shows a payment page. It creates the view with a
 * PaymentWebViewClient wired to the validation callbacks, the GooglePayHandler and the error
 * listener, and attaches and detaches it through PaymentHost. Loading is packaged as a
 * MainThreadTask by newLoadTask. The static accessors let WebViewLoadTask and ReleaseTask read and
 * replace the private web view and reach the host and handler. cleanUp stops loading and the
 * client, hides the handler, and releases the view: directly when on the main thread, otherwise by
 * posting a ReleaseTask to the main looper.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import java.util.Collection;

class WebViewController {

    private final PaymentHost host;

    private final ErrorListener2 clientConfig;

    private final Collection<ValidationCallback> interceptors;

    private final GooglePayHandler resultHandler;

    private PaymentWebViewClient webViewClient;

    /**
     * Tag under which cleanUp logs teardown failures; assigned in the static initializer.
     */
    private static final String logTag;

    private SecureWebView webView;

    // Decodes the obfuscated string constant.
    static {
        // Each char is XORed with one of five keys, chosen by its position modulo 5, and the
        // result is interned as the tag.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char c = chars[pos];
                    int mod = next % 5;
                    chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 25 : 107 : 85 : 9 : 55));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        logTag = new String(chars).intern();
    }

    WebViewController(PaymentHost host, GooglePayHandler resultHandler, Collection<ValidationCallback> interceptors, ErrorListener2 clientConfig) {
        this.host = host;
        this.resultHandler = resultHandler;
        this.interceptors = interceptors;
        this.clientConfig = clientConfig;
    }

    @SuppressWarnings("deprecation")
    private SecureWebView createWebView() {
        Activity activity = host.getActivity();
        SecureWebView webView = new SecureWebView(activity);
        // Fills its parent in both directions.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.reportProgress(40000);
        WebSettings settings = webView.getSettings();
        // JavaScript is on for the loaded page. Zoom works by gesture, with the on-screen zoom
        // controls hidden.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Kept in a field so that destroyWebView can stop it later and releaseResources can drop
        // it.
        webViewClient = new PaymentWebViewClient(interceptors, resultHandler, clientConfig);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        return webView;
    }

    private void destroyWebView() {
        // Loading and the client are stopped, and the handler hidden, before the view is detached.
        webView.stopLoading();
        webViewClient.stop();

        resultHandler.hide();
        // Views must be touched on the main thread, so from another thread the release is posted
        // to the main looper instead of running inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            releaseResources();
            if (PaymentMethod2.flag == 0) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new ReleaseTask(this));
    }

    private void releaseResources() {
        host.detachWebView(this.webView);
        webViewClient = null;
        // With both fields null, a later cleanUp call finds nothing to tear down and returns.
        webView = null;
    }

    /**
     * Package-level accessors that let the load and release tasks reach private state.
     */
    static SecureWebView setWebView(WebViewController controller, SecureWebView webView) {
        controller.webView = webView;
        return webView;
    }

    static void releaseWebView(WebViewController controller) {
        controller.releaseResources();
    }

    static GooglePayHandler getResultHandler(WebViewController controller) {
        return controller.resultHandler;
    }

    static SecureWebView getWebView(WebViewController controller) {
        return controller.webView;
    }

    static SecureWebView newWebView(WebViewController controller) {
        return controller.createWebView();
    }

    static PaymentHost getHost(WebViewController controller) {
        return controller.host;
    }

    Runnable createLoadTask(SignedRequest body) {
        // A plain load passes error code 0 and no error message.
        return newLoadTask(body, 0, null);
    }

    Runnable newLoadTask(SignedRequest body, int errorCode, String errorMessage) {
        return new MainThreadTask(this, errorMessage, errorCode, body);
    }

    void cleanUp() {
        // Teardown runs only while a view or client remains, and any exception it throws is logged
        // under logTag instead of being rethrown.
        if (this.webView != null || this.webViewClient != null) {
            try {
                destroyWebView();
            } catch (Exception exception) {
                DebugLog.logWarning(logTag, exception);
            }
        }
    }
}
