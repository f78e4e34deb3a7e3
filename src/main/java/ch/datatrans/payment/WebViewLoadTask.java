/*
 * Runnable that loads a SignedRequest into the controller's web view. It shows the result handler,
 * creates and attaches a new web view through the host when none exists, and passes the task's
 * label and retries to reportError. It then posts the request body with its content type. All
 * controller state is reached through WebViewController's static accessors, using the
 * MainThreadTask held in command.
 */
package ch.datatrans.payment;

class WebViewLoadTask implements Runnable {

    final MainThreadTask command;

    /**
     * Logged when the controller already has a web view at the time the task runs.
     */
    private static final String logMessage;

    // Decodes the obfuscated string constant.
    static {
        // Each char is XORed with one of five keys, chosen by its position modulo 5, and the
        // result is interned as the message.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char c = chars[pos];
                    int mod = next % 5;
                    chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 47 : 101 : 96 : 56 : 8));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        logMessage = new String(chars).intern();
    }

    WebViewLoadTask(MainThreadTask command) {
        this.command = command;
    }

    @Override
    public void run() {

        WebViewController.getResultHandler(command.controller).show();

        if (WebViewController.getWebView(command.controller) != null) {

            DebugLog.info(logMessage);

            if (PaymentMethod2.flag != 0) {

                WebViewController.setWebView(command.controller, WebViewController.newWebView(command.controller));

                WebViewController.getHost(command.controller).attachWebView(WebViewController.getWebView(command.controller));
            }
        } else {

            // No view exists yet, so one is created, stored in the controller and attached to the
            // host before the load.
            WebViewController.setWebView(command.controller, WebViewController.newWebView(command.controller));

            WebViewController.getHost(command.controller).attachWebView(WebViewController.getWebView(command.controller));
        }

        // Runs on every load, with the label and retries carried by the MainThreadTask.
        WebViewController.getWebView(command.controller).reportError(command.label, command.retries);

        WebViewController.getWebView(command.controller).postUrl(command.request.getContentType(), command.request.getBody());

    }
}
