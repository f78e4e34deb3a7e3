package app.presentation

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.mailgun.MailgunEmailSender
import ch.tcs.android.presentation.contacts.ContactsActivity
import ch.tcs.android.presentation.main.activities.AppStart
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.mail.MailgunStandInServer
import java.io.File
import java.time.Duration

/** The support mail form as the drawer's support screen opens it: the mail with the latest log reaches Mailgun's stand-in; an empty text is refused. */
@RunWith(RobolectricTestRunner::class)
class SupportMailFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MailgunStandInServer()

    @After
    fun stop() { server.stop(); MailgunEmailSender.baseUrl = null }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun openForm(): SupportMailFragment {
        MailgunEmailSender.baseUrl = server.baseUrl()
        // the Firebase project's settings, which the build does not have (the installation id goes into the mail)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("AIzaStandInKey0000000000000000000000000").build())
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_support)
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        contacts.findViewById<View>(R.id.mailButton).performClick()
        idle()
        return contacts.supportFragmentManager.findFragmentByTag(SupportMailFragment::class.java.simpleName) as SupportMailFragment
    }

    private fun send(form: SupportMailFragment, from: String, text: String) {
        val view = form.requireView()
        view.findViewById<EditText>(R.id.mfNameEditText).setText("Ana Muster")
        view.findViewById<EditText>(R.id.mfEmailEditText).setText(from)
        view.findViewById<EditText>(R.id.mfFeedbackEditText).setText(text)
        view.findViewById<View>(R.id.mfSendButton).performClick()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && form.isAdded && ShadowDialog.getLatestDialog() !is androidx.appcompat.app.AlertDialog && server.messages.isEmpty()) {
            idle(); Thread.sleep(10)
        }
        idle()
    }

    @Test
    fun aSupportMailWithTheLatestLogReachesMailgun() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("attachSupportMailLogs" to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        File(app.filesDir, "logger").mkdirs()
        File(app.filesDir, "logger/today.txt").writeText("10:01 login failed")
        val form = openForm()
        val to = form.requireView().findViewById<EditText>(R.id.mfToEmailEditText).text.toString()

        send(form, "ana@example.org", "The map stays empty.")

        val mail = server.messages.single()
        assertEquals(to, mail.field("to"))
        assertTrue(mail.field("text")!!.startsWith("The map stays empty."))
        assertEquals(listOf("logs.txt"), mail.attachments().map { it.fileName })
    }

    @Test
    fun anEmptyTextIsRefusedWithItsMessage() {
        val form = openForm()
        send(form, "ana@example.org", "")

        assertTrue(server.messages.isEmpty())
        assertTrue(form.isAdded)
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.mfProgressOverlay).visibility)
    }
}
