/*
 * Hosts the browser side of a login flow: started with an action and extras, it opens a URL in a
 * chosen custom-tab browser, shows a dialog when a Chrome install, update or enable is needed, or
 * handles a redirect string whose leading word routes it to login, reauthentication, registration
 * or close handling in LoginManager. The cancelling flag ties onCreate, onNewIntent and onResume
 * together: a handled path sets it false, and onResume sets it back to true, so a later resume
 * with nothing handled in between cancels the pending request. The ResultListener callbacks
 * onResult and onComplete both finish the activity.
 */
package ch.sbb.spc

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import app.auth2.AppVersionUtil
import app.auth2.CustomTabBrowsers
import app.auth2.LoginManager
import app.auth2.ResultListener
import app.auth2.SwissPassMobile
import com.bratatix.sdk.R
import org.slf4j.LoggerFactory

class CustomTabActivity : Activity(), ResultListener, AppVersionUtil.BrowserChoiceListener {
    private val loginSdk: SwissPassMobile?
    private var requestId: String? = null
    /**
     * True means the next onResume cancels or cleans up the request; each handled action sets it
     * false before that resume runs.
     */
    private var cancelling = true
    /**
     * Validates the authorization response parameters.
     *
     * @param response the authorization response uri received from the login
     */
    private fun handleLoginResponse(response: String) {
        val parsedUri = Uri.parse(response)
        val correlationId = parsedUri.getQueryParameter("state")
        val code = parsedUri.getQueryParameter("code")
        val error = parsedUri.getQueryParameter("error")

        // A missing or empty state is rejected with a SecurityException instead of being passed
        // on; a non-empty error maps to code 20001, otherwise 0, e.g.
        // "state?state=abc&error=denied" gives correlation id abc with code 20001.
        if (correlationId != null && !correlationId.isEmpty()) {
            log.info("Valid correlation ID handleLoginResponse")
            LoginManager.processLoginResponse(correlationId, code, if (error != null && !error.isEmpty()) 20001 else 0, error, this)
        } else {
            log.error("Invalid correlation ID handleLoginResponse")
            throw SecurityException("Empty correlation ID")
        }
    }

    /**
     * Validates the authorization response parameters.
     *
     * @param response the authorization response uri received from the login
     */
    private fun handleReauthenticateResponse(response: String) {
        val parsedUri = Uri.parse(response)
        // The id is the last path segment, e.g. "reauthenticate/42?responseCode=pwd_check_failed"
        // gives id 42 and code 20001; any other or missing responseCode gives 0 and is still
        // passed along.
        val customTabRequestId = parsedUri.lastPathSegment
        val responseCode = parsedUri.getQueryParameter(responseCodeKey)
        if (customTabRequestId != null && !customTabRequestId.isEmpty()) {
            log.info("Valid customTabRequestId handleReauthenticateResponse")
            LoginManager.processReauthenticateResponse(customTabRequestId, if (pwdCheckFailed == responseCode) 20001 else 0, responseCode, this)
        } else {
            log.error("Invalid customTabRequestId ID handleReauthenticateResponse")
            throw SecurityException("Empty customTabRequestId ID")
        }
    }

    /**
     * Open Google Play to update chrome apk.
     *
     */
    private fun openChromePlayStore() {
        // Tries the Play Store app through the market scheme first and falls back to the web page
        // when no activity handles it; the fallback start is not caught.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.android.chrome")
                )
            )
        } catch (e: ActivityNotFoundException) {
            log.error("market app not found, use browser", e)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")
                )
            )
        }
    }

    /**
     * Opens a specific custom tab.
     *
     * @param customTabPackage the package of the custom tab
     * @param uri              the request parameters uri
     */
    private fun openCustomTab(customTabPackage: String, uri: Uri) {
        val intent =
            CustomTabsIntent.Builder().enableUrlBarHiding().setShowTitle(false)
        // Entering uses the library's slide animations, leaving uses the platform's reverse slide.
        intent.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
        intent.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        val customTabsIntent = intent.build()
        // Setting the package pins the tab to the given browser instead of letting the system pick
        // one.
        customTabsIntent.intent.setPackage(customTabPackage)
        customTabsIntent.launchUrl(this, uri)
    }

    /**
     * Open Google Play.
     *
     */
    private fun openPlayStore() {
        // Same market-then-web fallback as openChromePlayStore, but to the store's front page
        // rather than Chrome's listing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://")))
        } catch (e: ActivityNotFoundException) {
            log.error("market app not found, use browser", e)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/")
                )
            )
        }
    }

    private fun openDefaultBrowser() {
        log.info("open default browser")
        // Reads the uri extra from the current intent, which onNewIntent replaces, so it comes
        // from the latest launch.
        val uri = intent.getParcelableExtra<Uri>(uriKey)
        LoginManager.openDefaultBrowser(uri, requestId)
    }

    /**
     * Handle a redirect response for customtabs as intent filter.
     *
     * @param response which contains either state or action
     */
    private fun handleRedirect(response: String) {
        // An empty response does nothing and leaves the activity open, and an unrecognised prefix
        // finishes it; e.g. "close/42" goes to handleClose and "state?state=..." to
        // handleLoginResponse.
        if (!response.isEmpty()) {
            if (response.startsWith("register")) {
                handleRegister(response)
            } else if (response.startsWith("reauthenticate")) {
                handleReauthenticateResponse(response)
            } else if (response.startsWith("close")) {
                handleClose(response)
            } else if (response.startsWith("state")) {
                handleLoginResponse(response)
            } else {
                finish()
            }
        }
    }

    private fun lastPathSegment(response: String): String {
        // Splits on "/" and keeps the last piece: "close/42" gives "42", a string without "/"
        // gives itself, and an empty string gives an empty id.
        val split = response.split("/".toRegex()).toTypedArray()
        return split.lastOrNull() ?: ""
    }


    override fun onResult(response: String?) {
        // Cancels the still-pending request only when requestId is non-empty and does not contain
        // the response string; the activity finishes in every case.
        if (requestId != null && !requestId!!.isEmpty() && !requestId!!.contains(response!!)) {
            LoginManager.cancelCustomTabRequest(requestId!!, null)
        }
        finish()
    }

    /**
     * Shows an alert as chrome or customTab are not availables.
     *
     * @param alertType           chrome_enable, chrome_install
     * @param alertMessageBase    message to show
     * @param loginManagerManager initiate the default browser
     */
    private fun showChromeAlert(alertType: String, alertMessageBase: Int, loginManagerManager: AppVersionUtil.BrowserChoiceListener) {
        // The dialog is skipped, and the default browser opened directly, only for the three
        // Chrome actions once browser usage has been accepted, which onBrowserChosen records when
        // the continue button is pressed. Any other alertType always shows the dialog, with an OK
        // button.
        if ((chromeInstallAction != alertType && chromeEnableAction != alertType && chromeUpdateAction != alertType) || !AppVersionUtil.isBrowserUsageAccepted(this)) {
            log.info("show customtab alert")
            val alertTitle = R.string.alert_title
            val builder = AlertDialog.Builder(this)
            builder.setTitle(alertTitle)
            builder.setMessage(alertMessageBase)
            // Not cancelable, so the dialog closes only through one of its two buttons, each
            // reporting back to the given listener.
            builder.setCancelable(false)
            val okButtonId = if (chromeInstallAction == alertType) R.string.open_play_store else if (chromeEnableAction == alertType) R.string.enable_button else if (chromeUpdateAction == alertType) R.string.update_button else R.string.ok_capital
            val cancelButtonId = R.string.continue_button
            builder.setPositiveButton(okButtonId, CustomTabActivity.PositiveClickListener(loginManagerManager, alertType))
            builder.setNegativeButton(cancelButtonId, NegativeClickListener(loginManagerManager, alertType))
            val dialog = builder.create()
            dialog.show()
        } else {
            openDefaultBrowser()
        }
    }

    /**
     * Dismisses the dialog and reports the positive button as choice true for the stored action.
     */
    private class PositiveClickListener
    /**
     * Constructor to pass the calling class.
     *
     * @param listener caller listener
     * @param action   alerttype action
     */(private val listener: AppVersionUtil.BrowserChoiceListener, private val action: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            listener.onBrowserChosen(action, true)
        }
    }

    /**
     * Same as PositiveClickListener but reports choice false.
     */
    private class NegativeClickListener
    /**
     * Constructor to pass the calling class.
     *
     * @param listener caller listener
     * @param action   alerttype action
     */(private val listener: AppVersionUtil.BrowserChoiceListener, private val action: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            listener.onBrowserChosen(action, false)
        }
    }

    /**
     * A positive choice opens the store (Chrome's listing for enable and update, the store front
     * for install); a negative choice stores the acceptance so later alerts are skipped, then
     * opens the default browser. Any other alertType is ignored.
     */
    override fun onBrowserChosen(alertType: String?, choice: Boolean) {
        if (alertType == chromeEnableAction || alertType == chromeUpdateAction) {
            if (choice) {
                openChromePlayStore()
            } else {
                AppVersionUtil.setBrowserUsageAccepted(this, true)
                openDefaultBrowser()
            }
        } else if (alertType == chromeInstallAction) {
            if (choice) {
                openPlayStore()
            } else {
                AppVersionUtil.setBrowserUsageAccepted(this, true)
                openDefaultBrowser()
            }
        }
    }

    /**
     * Checks run in a fixed order and each handled branch clears cancelling and returns, so only
     * one action is acted on; an open action without a package or uri falls through and leaves
     * cancelling true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.info("Custom tab action intent received")
        setContentView(R.layout.empty)
        requestId = intent.getStringExtra(requestIdKey)
        // When the activity is recreated for the same request nothing is redone; cancelling stays
        // true so the following onResume cancels or cleans up that request.
        if (requestId != null && !requestId!!.isEmpty() && savedInstanceState != null) {
            val restoredId = savedInstanceState.getString(requestIdKey)
            if (requestId == restoredId) {
                cancelling = true
                return
            }
        }
        if (customTabRedirectAction == intent.action) {
            val extraUrl = intent.getStringExtra(extraUrlKey)
            // A redirect intent must carry EXTRA_URL, since the non-null assertion throws
            // otherwise.
            handleRedirect(extraUrl!!)
            cancelling = false
            return
        }
        if (customTabOpenAction == intent.action) {
            val pkg = intent.getStringExtra(packageKey)
            val uri = intent.getParcelableExtra<Uri>(uriKey)
            if (pkg != null && !pkg.isEmpty() && uri != null) {
                openCustomTab(pkg, uri)
                cancelling = false
                return
            }
        }
        if (chromeInstallAction == intent.action) {
            showChromeAlert(chromeInstallAction, R.string.chrome_alert_message_install_swisspass, this)
            cancelling = false
            return
        }
        if (chromeUpdateAction == intent.action) {
            showChromeAlert(chromeUpdateAction, R.string.chrome_alert_message_update_swisspass, this)
            cancelling = false
            return
        }
        if (chromeEnableAction == intent.action) {
            showChromeAlert(chromeEnableAction, R.string.chrome_alert_message_enable_swisspass, this)
            cancelling = false
            return
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // save it, so getIntent() will always return the last received intent
        setIntent(intent)
        log.info("onNewIntent received")
        // Cleared for every new intent, even a non-redirect one, so the onResume that follows it
        // does not cancel the request.
        cancelling = false
        if (customTabRedirectAction == intent.action) {
            val extraUrl = intent.getStringExtra(extraUrlKey)
            handleRedirect(extraUrl!!)
        }
    }

    override fun onResume() {
        super.onResume()
        log.info("Custom tab activity resume, is cancelling $cancelling")
        // Reached with cancelling true when nothing was handled since the last resume, such as a
        // return from the custom tab without a redirect.
        if (cancelling) {
            if (chromeEnableAction != intent.action && chromeUpdateAction != intent.action && chromeInstallAction != intent.action) {
                LoginManager.cancelCustomTabRequest(requestId!!, this)
            } else {
                // For the Chrome alert actions the user may be back from the store: if a
                // custom-tab browser is now found, the request is only removed and the activity
                // closed, otherwise it is cancelled.
                val customTabPackage = CustomTabBrowsers.getCustomTabPackage(this)
                if (customTabPackage == null || customTabPackage.isEmpty()) {
                    LoginManager.cancelCustomTabRequest(requestId!!, this)
                } else {
                    LoginManager.removeRequestById(requestId!!)
                    finish()
                    return
                }
            }
        }
        // Set again after every resume that gets here, so the next resume cancels unless something
        // clears it first.
        cancelling = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate to detect recreation for the same request.
        outState.putString(requestIdKey, requestId)
        super.onSaveInstanceState(outState)
    }

    private fun handleClose(response: String) {
        val id = lastPathSegment(response)
        // The id is the last path piece, e.g. "close/42" cancels request 42 with this activity as
        // the listener.
        LoginManager.cancelCustomTabRequest(id, this)
    }

    private fun handleRegister(response: String) {
        val id = lastPathSegment(response)
        // Same id rule as handleClose, e.g. "register/42" processes request 42.
        LoginManager.processRegisterResponse(id, this)
    }

    override fun onComplete() {
        finish()
    }

    /**
     * constructor.
     */
    init {
        loginSdk = SwissPassMobile.instance
    }

    companion object {
        @JvmField
        var responseCodeKey = "responseCode"
        @JvmField
        var pwdCheckFailed = "pwd_check_failed"
        @JvmField
        var requestIdKey = "requestId"
        @JvmField
        var packageKey = "package"
        @JvmField
        var uriKey = "uri"
        @JvmField
        var customTabRedirectAction = "CUSTOM_TAB_REDIRECT_ACTION"
        @JvmField
        var customTabOpenAction = "CUSTOM_TAB_OPEN_ACTION"
        @JvmField
        var chromeInstallAction = "CHROME_INSTALL_ACTION"
        @JvmField
        var chromeUpdateAction = "CHROME_UPDATE_ACTION"
        @JvmField
        var chromeEnableAction = "CHROME_ENABLE_ACTION"
        @JvmField
        var extraUrlKey = "EXTRA_URL"
        private val log = LoggerFactory.getLogger(CustomTabActivity::class.java)
    }
}
