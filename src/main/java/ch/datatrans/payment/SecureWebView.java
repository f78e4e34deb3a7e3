/*
 * A WebView that keeps its own ExpiryController installed as the WebViewClient and routes client
 * changes, progress, errors and stops through it. setWebViewClient does not replace the installed
 * client; it passes the new client to the controller, and getWebViewClient returns the
 * controller's delegate. loadUrl registers URLs that start with either of two decoded prefixes
 * with the controller, and every URL is still loaded.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view that routes its client calls through a delegate
 */
final class SecureWebView extends WebView {

    private static final String[] urlPrefixes;
    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when the constructor installs it.
     */
    private ExpiryController clientDelegate = new ExpiryController(this, this, null);

    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];

        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int length = chars.length;
            int index = 0;

            do {
                int key;
                switch(index % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 69;
                }

                chars[index] = (char)(chars[index] ^ key);
                index++;
            } while(index < length);

            decoded[n] = new String(chars).intern();
        }

        urlPrefixes = decoded;
    }

    public SecureWebView(Context context) {
        super(context);
        // Calls super directly because this class's setWebViewClient only sets a delegate and
        // would never install the controller itself.
        super.setWebViewClient(clientDelegate);
    }

    @Override
    public void loadUrl(String url) {
        if(isAllowedUrl(url)) {
            ExpiryController.applyPendingUrl(clientDelegate, url);
        }

        super.loadUrl(url);
    }

    @Override
    public void stopLoading() {
        // The controller's timer is stopped before the load itself is stopped.
        ExpiryController.stopTimer(clientDelegate);
        super.stopLoading();
    }

    static boolean isAllowedUrl(final String url) {
        // A null URL yields false rather than throwing.
        return url != null && (url.startsWith(urlPrefixes[0]) || url.startsWith(urlPrefixes[1]));
    }

    void reportProgress(final int percentage) {
        ExpiryController.applyDelay(clientDelegate, percentage);
    }

    void reportError(final String description, final int errorCode) {
        ExpiryController.applyScript(clientDelegate, description, errorCode);
    }

    @Override
    public WebViewClient getWebViewClient() {
        return ExpiryController.delegateOf(clientDelegate);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        ExpiryController.applyDelegate(clientDelegate, client);
    }

}
