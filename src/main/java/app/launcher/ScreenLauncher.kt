/*
 * Starts the app's main screens from one Context and hands login requests to a
 * UserLoginController. Each open method builds an explicit Intent for one activity, attaches the
 * extras that screen reads, and calls startActivity right away, so nothing is queued or returned.
 * None of the intents add FLAG_ACTIVITY_NEW_TASK, so the Context is expected to be an Activity.
 */
package app.launcher

import android.content.Context
import android.content.Intent

import login.UserLoginController

import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.presentation.contacts.ContactsActivity
import ch.tcs.android.presentation.emergency.activities.EmergencyActivity
import ch.tcs.android.presentation.intro.activities.AppIntroActivity
import ch.tcs.android.presentation.mytcs.activities.MyTCSActivity
import ch.tcs.android.presentation.mytcs.activities.MyTCSCardActivity
import ch.tcs.android.presentation.settings.activities.SettingsActivity
import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity
import ch.tcs.android.presentation.webview.activiies.WebViewActivity

/**
 * Launch intents/activities on behalf of the app.
 */
class ScreenLauncher(private val context: Context, private val userLoginController: UserLoginController) {

    fun openMemberCard(memberCardInfo: MemberCardInfo) {
        // Without a personal reference the call does nothing: no screen opens and the caller is
        // not told.
        if (memberCardInfo.personalReference != null) {
            val intent = Intent(context, MyTCSCardActivity::class.java)
            intent.putExtra("MY_TCS_MEMBER_CARD", memberCardInfo)
            context.startActivity(intent)
        }
    }

    fun openWebView(url: String, title: String?) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                // The title extra is added only when a title is given, so the web view sees it as
                // absent rather than as null.
                title?.let { putExtra("title", it) }
            }
        )
    }

    fun openContacts() {
        context.startActivity(Intent(context, ContactsActivity::class.java))
    }

    fun runAfterLogin(onComplete: (() -> Unit)? = null) {
        // No screen is started here; login and the optional onComplete callback are left entirely
        // to the controller.
        userLoginController.login(onComplete)
    }

    fun openAppIntro() {
        context.startActivity(Intent(context, AppIntroActivity::class.java).apply {
            putExtra(AppIntroActivity.getFromSettingsKey(), true)
        })
    }

    fun openEmergency(shouldFocusOnPhoneField: Boolean = false) {
        context.startActivity(Intent(context, EmergencyActivity::class.java).apply {
            putExtra("SHOULD_FOCUS_ON_PHONE_FIELD_KEY", shouldFocusOnPhoneField)
        })
    }

    fun openMyTcs() {
        context.startActivity(Intent(context, MyTCSActivity::class.java))
    }

    fun openSettings(isDemo: Boolean = false) {
        context.startActivity(Intent(context, SettingsActivity::class.java).apply {
            putExtra("KEY_DEMO", isDemo)
        })
    }

    fun openTranslationServices() {
        context.startActivity(Intent(context, TranslationServicesActivity::class.java))
    }

    companion object { }
}
