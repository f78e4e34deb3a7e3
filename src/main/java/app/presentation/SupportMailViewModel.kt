/*
 * Validates the support form input, then sends it together with device info through
 * MailgunEmailSender on an IO-dispatcher coroutine. Results come back through LiveData.
 * successLiveData receives true after a send completes, and errorLiveData receives either the
 * validation alert or the exception message.
 */
package app.presentation

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.AppDispatchers
import app.deviceinfo.DeviceInfoUtils
import app.events.SingleEventLiveData
import logging.AppLog
import app.logging2.TextUtils2
import app.mailgun.MailgunEmailSender
import app.strings2.StringHelper
import com.valneZa.tcs.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import modules.config.ModuleConfig
import java.util.regex.Pattern

class SupportMailViewModel(
    appDispatchers: AppDispatchers,
    firebaseConfigManager: ModuleConfig,
    private val deviceInfoUtils: DeviceInfoUtils,
    private val useCase: MailgunEmailSender
) : ViewModel() {

    companion object {
        /**
         * Finds one tag: a less-than sign, then double-quoted runs, single-quoted runs or
         * characters other than quotes and greater-than, then a greater-than sign. "x<b>y"
         * matches; "a < b" does not, because no closing sign follows.
         */
        private val htmlPattern: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    }

    private val firebaseConfig: ModuleConfig = firebaseConfigManager
    private val alertMessage: String = StringHelper.getString(R.string.SupportMailAlert)
    /**
     * Work runs on the IO dispatcher, which is why results are sent with postValue. SupervisorJob
     * keeps one failed send from cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + appDispatchers.io())

    val contactInfoLiveData = MutableLiveData<FBRCInfo>()
    val successLiveData = SingleEventLiveData<Boolean>()
    val errorLiveData = SingleEventLiveData<String?>()

    data class FBRCInfo(val phone: String, val mail: String)

    /**
     * Catches any exception that escapes a send and posts its message, which may be null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        AppLog.log("Mailgun email not sent: ${e.message}")
        errorLiveData.postValue(e.message)
    }

    fun loadContactInfo() {
        // A null header becomes an empty string for the recipient address.
        contactInfoLiveData.postValue(FBRCInfo(StringHelper.getString(R.string.SupportMailInfoPhone), firebaseConfig.header ?: ""))
    }

    private fun containsHtml(text: CharSequence): Boolean {
        val matcher = htmlPattern.matcher(text)
        // find succeeds on a tag anywhere in the text, not only on a whole-text match.
        return matcher.find()
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return target != null && target.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun sendFeedback(name: String, emailTo: String, emailFrom: String, feedback: String) {
        val emailFrom = emailFrom.trim()
        val emailTo = emailTo.trim()

        if (isValidEmail(emailFrom) && isValidEmail(emailTo) && feedback.isNotEmpty()) {
            coroutineScope.launch(exceptionHandler) {
                val deviceInfo = deviceInfoUtils.getDeviceInfo().let {
                    // Markup is stripped only when a tag is found; otherwise the device info is
                    // passed through unchanged.
                    if (containsHtml(it)) {
                        TextUtils2.toPlainText(it.toString())
                    } else {
                        it
                    }
                }
                useCase.sendFeedbackEmail(
                    name = name,
                    emailTo = emailTo,
                    emailFrom = emailFrom,
                    feedback = feedback,
                    technical = deviceInfo.toString()
                )
                AppLog.log("Mailgun email was sent")
                // Posted only when sendFeedbackEmail returns without throwing.
                successLiveData.postValue(true)
            }
        } else {
            errorLiveData.postValue(alertMessage)
        }
    }
}
