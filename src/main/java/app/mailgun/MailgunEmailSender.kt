/*
 * Sends support feedback as a Mailgun message. It can attach the newest internal log file when the
 * module config is visible. The endpoint URL and basic-auth credentials come from string
 * resources, unless the companion's baseUrl overrides the host. The Retrofit service is created
 * lazily, on the first send.
 */
package app.mailgun

import android.content.Context
import app.context.HttpClientFactory
import app.strings2.StringHelper
import ch.tcs.android.data.api.MailgunService
import com.valneZa.tcs.R
import mail.AttachmentPart
import mail.EmailAddress
import mail.EmailMessage
import modules.config.ModuleConfig
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import java.io.File

/**
 * Sends support feedback e-mails through the Mailgun API.
 */
class MailgunEmailSender(
    private val firebaseConfigManager: ModuleConfig,
    private val context: Context,
    private val tcsOkHttpBuilder: HttpClientFactory
) {

    /**
     * Returns the regular file with the newest modification time. It returns null when the
     * directory is missing or unreadable (listFiles gives null) or holds no files. On equal times
     * the first file listed wins, because the comparison is strict.
     */
    private fun findLatestFile(directoryFilePath: String): File? {
        val files = File(directoryFilePath).listFiles { file -> file.isFile }
        var latestFile: File? = null
        var latestModified = Long.MIN_VALUE
        files?.forEach { file ->
            val modified = file.lastModified()
            if (modified > latestModified) {
                latestModified = modified
                latestFile = file
            }
        }
        return latestFile
    }

    /**
     * This URL is fixed when the sender is constructed, so baseUrl must be set before construction
     * for the message URL to use it.
     */
    private val messageUrl =
        mailgunBaseUrl() + StringHelper.getString(R.string.mailgun_domain) + "/messages"
    /**
     * Mailgun uses basic auth with the fixed user "api" and the API key as the password.
     */
    private val authorization = Credentials.basic("api", StringHelper.getString(R.string.mailgun_api))

    /**
     * Built on first use, so the HTTP client is created only when a message is actually sent.
     */
    private val mailgunService by lazy {
        Retrofit.Builder()
            .client(tcsOkHttpBuilder.createClient())
            .baseUrl(mailgunBaseUrl())
            .build()
            .create(MailgunService::class.java)
    }

    private fun List<String>.toEmailAddressesModels() = map { EmailAddress(it, null) }

    suspend fun sendFeedbackEmail(
        name: String,
        emailTo: String,
        emailFrom: String,
        feedback: String,
        technical: String
    ) {
        val attachments: ArrayList<AttachmentPart> = ArrayList()

        if (firebaseConfigManager.isVisible()) {
            // Logs are looked for in the "logger" folder inside the app's internal files
            // directory.
            val sdCardLocationLogger = context.filesDir.absolutePath + File.separatorChar + "logger"
            val logFileCallbackEventsStateful = findLatestFile(sdCardLocationLogger)
            if (logFileCallbackEventsStateful != null
                    && logFileCallbackEventsStateful.exists()
                    && logFileCallbackEventsStateful.canRead()) {
                attachments += AttachmentPart(
                        "logs.txt",
                        RequestBody.create("application/octet-stream".toMediaTypeOrNull(), logFileCallbackEventsStateful))
            }

        }
        val messageBuilder =
            EmailMessage.Builder(EmailAddress(emailFrom, name))
                .to(listOf(emailTo).toEmailAddressesModels())
                .subject(StringHelper.getString(R.string.SupportFeedback))
                .text(feedback + "\n\n---------\n" + technical)

        if (attachments.isNotEmpty()) {
            messageBuilder
                .attachments(attachments)
        }

        // Sends the Authorization header and the full messages URL along with the built message.
        mailgunService.sendEmail(
            authorization,
            messageUrl,
            messageBuilder.build().build()
        )
    }

    companion object {
        /** The Mailgun server's address when set (a stand-in's, by a test or the start); else the app's string. */
        var baseUrl: String? = null

        /**
         * Falls back to the URL string resource whenever no override has been set.
         */
        private fun mailgunBaseUrl() = baseUrl ?: StringHelper.getString(R.string.mailgun_base_url)
    }
}
