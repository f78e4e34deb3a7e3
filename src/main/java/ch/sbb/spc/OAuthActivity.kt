package ch.sbb.spc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.slf4j.LoggerFactory

/**
 * Forwards the deep link as a redirect action to CustomTabActivity: the part after the app's scheme,
 * such as "state?state=..&code=.." or "close/<request id>", which CustomTabActivity routes on.
 */
class OAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.info("Deeplink intent received")
        val forwardIntent = Intent(this, CustomTabActivity::class.java)
        forwardIntent.setAction(CustomTabActivity.customTabRedirectAction)
        forwardIntent.putExtra(CustomTabActivity.extraUrlKey, intent.data?.encodedSchemeSpecificPart)
        // CLEAR_TOP with SINGLE_TOP delivers to a running CustomTabActivity through onNewIntent;
        // NEW_TASK is needed because the application context starts it.
        forwardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(forwardIntent)
        // Finishes at once so it never stays on the back stack.
        finish()
    }

    companion object {
        private val log = LoggerFactory.getLogger(OAuthActivity::class.java)
    }
}
