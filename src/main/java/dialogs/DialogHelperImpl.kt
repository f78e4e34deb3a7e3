/*
 * Builds and shows AlertDialogs on one Activity for a set of app prompts: picking a server,
 * switching a server override, picking a language, toggling an event logger, plain messages,
 * two-choice prompts and an installation id. Several prompts go through showDialog, which adds
 * each button only when its title is non-null, dismisses the dialog before running the button's
 * callback, and shows it only while the activity is not finishing. The picker dialogs keep the
 * chosen index in a local variable that the single-choice listener updates, and the positive
 * button reads it later. Labels come from the StringResources singleton through getString.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.ServerNamesProvider
import app.strings2.StringResources
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import com.valneZa.tcs.R
import dialogs2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor's Activity goes to the DialogHelper superclass and is also kept in activity,
 * which every builder here uses as its context.
 */
class DialogHelperImpl(
    activityContext: Activity,
    private val envUtils: ServerNamesProvider,
    private val firebaseUtils: InstallationIdFetcher,
): DialogHelper(activityContext) {

    private val activity: Activity = activityContext
    /**
     * Looks labels up through StringResources.getString2 instead of the activity's own resources.
     */
    private fun getString(@StringRes messageResId: Int) = StringResources.getInstance().getString2(messageResId)

    /**
     * Shows a dialog with a single OK button; isOverlay becomes cancelable, so passing false means
     * the dialog can only be closed with OK.
     */
    private fun showMessageDialog(title: String?, message: String?, isOverlay: Boolean = true, callback: (() -> Unit)? = null) =
        showDialog(title, message, getString(R.string.ButtonOk), cancelable = isOverlay, okClickEvent = callback)

    // Only shows the dialog while the hosting activity is still alive
    private fun AlertDialog.showDialogIfActive() {
        if (!activity.isFinishing) {
            show()
        }
    }

    companion object {}

    override fun setLoginStateListener(callback: ((Boolean) -> Unit)?) {
        val serverNames = envUtils.getServerNames()
        val currentOption = envUtils.getServerIndex()
        // Starts at the current index and changes only when the user taps a row; tapping does not
        // close the dialog.
        var newOption = currentOption

        val adb: AlertDialog = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.ChangeServer))
            .setNegativeButton(getString(R.string.Cancel)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(getString(R.string.OK)) { dialog: DialogInterface, _ ->
                if (currentOption != newOption) {
                    callback?.invoke(newOption == 0)
                }
                dialog.cancel()
            }
            .setCancelable(false)
            .setSingleChoiceItems(serverNames, currentOption) { _: DialogInterface, i: Int -> newOption = i }.create()

        adb.show()
    }

    override fun showAdviceAppUsageDialog(callback: (() -> Unit)?) {
        val builder = AlertDialog.Builder(activity, R.style.RoundedAlertDialog)
            .setTitle(getString(R.string.WelcomeLabelText))
            .setView(LayoutInflater.from(activity).inflate(R.layout.terms_dialog, null))
            .setCancelable(false)

        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without this one still showing.
        builder.setPositiveButton(getString(R.string.ButtonOk)) {
                dialog, _ ->
            dialog.dismiss()
            callback?.invoke()
        }

        val dialog = builder.create()
        dialog.showDialogIfActive()
    }

    override fun dismissDialog() {
        // Row 0 is "Enabled" and stands for an active override, so with no override row 1,
        // "Disabled", starts checked.
        var newOption = if (envUtils.hasServerOverride()) {
            0
        } else {
            1
        }

        // Pressing OK writes newOption == 0 back through setServerOverride, even when the
        // selection did not change; Cancel writes nothing.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.CustomDimensionID)
            .setNegativeButton(
                getString(R.string.Cancel)
            ) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(
                getString(R.string.OK)
            ) { dialog, _ ->
                envUtils.setServerOverride(newOption == 0)
                dialog.cancel()
            }
            .setSingleChoiceItems(
                arrayOf("Enabled", "Disabled"),
                newOption
            ) { _: DialogInterface, i: Int -> newOption = i }
            .setCancelable(false)
            .create()

        dialog.showDialogIfActive()
    }

    override fun showDialog(
        title: String?,
        message: String?,
        positiveActionTitle: String?,
        negativeActionTitle: String?,
        cancelable: Boolean,
        okClickEvent : (() -> Unit)?,
        cancelClickEvent: (() -> Unit)?
    ) = AlertDialog.Builder(activity).apply {
            // Title and message may be null and are passed on unchanged.
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)

            // Each button is added only when its title is non-null; a dialog with both titles null
            // and cancelable false has no way to close it.
            positiveActionTitle?.let {
                setPositiveButton(positiveActionTitle) { dialog, which -> dialog.dismiss(); okClickEvent?.invoke() }
            }
            negativeActionTitle?.let{
                setNegativeButton(negativeActionTitle) { dialog, which -> dialog.dismiss(); cancelClickEvent?.invoke() }
            }
        }.create().showDialogIfActive()

    override fun showProgress(isInfoLoggerEnabled: Boolean, okClickEvent: () -> Unit) {
        // For example, when enabled the text reads "Event logger is enabled. Do you want to
        // disable event logger?"
        val messagePart = if (isInfoLoggerEnabled) "enabled" else "disabled"
        val actionPart = if (isInfoLoggerEnabled) "disable" else "enable"
        val message = String.format("Event logger is %s. Do you want to %s event logger?", messagePart, actionPart)

        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ButtonOk)) { dialog: DialogInterface, which: Int -> dialog.dismiss(); okClickEvent() }
            .setNegativeButton(getString(R.string.Cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun observeMessage(listener: (String) -> Unit) {
        val languageNames = activity.application.resources.getStringArray(R.array.language_names_short)
        val languageNamesFull = activity.application.resources.getStringArray(R.array.language_names)
        // Finds the selected language code in the short-name array; an unknown code (-1) falls
        // back to the first entry.
        val currentLang = languageNames.indexOf(LocaleManager.getSelectedLanguage(activity)).takeIf { it != -1 } ?: 0

        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.ChangeLanguage))
            .setNegativeButton(getString(R.string.Cancel)) { dialog: DialogInterface, _ -> dialog.cancel() }
            .setCancelable(false)
            .setSingleChoiceItems(languageNamesFull, currentLang) { dialog, which ->
                dialog.dismiss()
                // Picking a row closes the dialog at once and passes the short name at the same
                // index, so language_names_short must be at least as long as language_names and in
                // the same order.
                listener(languageNames[which])
            }.create()
            .show()
    }

    /**
     * Positive button gives true and negative gives false; cancelable is false, so one of the two
     * buttons must be pressed.
     */
    override fun observePermission(callback: (result: Boolean) -> Unit) =
        showDialog(getString(R.string.ModuleConfigTitle),
        getString(R.string.ModuleConfigDefaultSort),
        getString(R.string.ModuleConfigShowButton),
        getString(R.string.ModuleConfigGotItButton),
        false,
        { callback(true) },
        { callback(false) })

    /**
     * The mapping is reversed here: the positive "keep order" button gives false and the negative
     * "use suggested" button gives true.
     */
    override fun observeNetworkState(callback: (result: Boolean) -> Unit) =
        showDialog(getString(R.string.ModuleConfigTitle),
        getString(R.string.ModuleConfigCustomSort),
        getString(R.string.ModuleConfigKeepOrderButton),
        getString(R.string.ModuleConfigUseSuggestedButton),
        false,
        { callback(false) },
        { callback(true) })

    /**
     * Only OK has a callback; Cancel just dismisses.
     */
    override fun showUpsellDialog(callback: (() -> Unit)?) =
        showDialog(null,
        getString(R.string.RestartAppMessage_),
        getString(R.string.ButtonOk),
        getString(R.string.Cancel),
        okClickEvent = callback)

    override fun showRatingDialog(listener: (() -> Unit)?) {
        // Cancelable is false, so the only way out is the OK button, which runs listener.
        AlertDialog.Builder(activity)
            .setMessage(R.string.UpdateAppVersionText)
            .setPositiveButton(getString(R.string.ButtonOk)) { dialog: DialogInterface, _: Int ->
                listener?.invoke()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showLogoutDialog(callback: (() -> Unit)?) =
        showMessageDialog(
            getString(R.string.AzureReloginInformationTitle),
            getString(R.string.AzureReloginInformationText), false, callback)

    /**
     * Cancelable, so leaving by back or an outside tap skips okAction.
     */
    override fun showMessage(errorMessage: String?, okAction: () -> Unit) =
        showMessageDialog(null, errorMessage, true, okAction)

    override fun clearDialogs() {
        // The coroutine runs in GlobalScope, so it is not tied to the activity's lifetime, and its
        // result is shown only after switching to Dispatchers.Main.
        GlobalScope.launch {
            val installationId = firebaseUtils.getInstallationId()
            withContext(Dispatchers.Main) {
                // This uses the active check, so it is skipped if the activity finished while the
                // id was loading.
                AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.ShowInAppMessagingID))
                    .setMessage(installationId)
                    .create()
                    .showDialogIfActive()
            }
        }
    }

    /**
     * Cancelable, so the callback runs only when OK is pressed.
     */
    override fun showRetryDialog(callback: (() -> Unit)?) =
        showMessageDialog(null, getString(R.string.PleaseProvidePhoneNumber), true, callback)
}
