/*
 * Builds the technical-details block of a support e-mail. It takes an HTML template from the
 * string resources, fills its angle-bracket placeholders with app, device, push, module, account,
 * permission and login-log values, and adds further list items before the closing list tag. The
 * private helpers each return one ready-formatted fragment that getDeviceInfo() drops into the
 * template. The result is returned as styled text rather than raw HTML.
 */
package app.deviceinfo

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.bulletins.ext.getAppVersionCode
import app.bulletins.ext.getAppVersionName
import app.bulletins.ext.isNotificationEnabled
import app.contracts.DataSource
import modules.ModulesManager
import login.LoginLogManager
import app.parking.map2.ParkingPreferences
import app.push3.PushModule
import app.strings2.StringResources
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R

class DeviceInfoUtils(
    private val context: Context,
    private val modulesManager: ModulesManager,
    private val pushSubscriptionsComponentProvider: PushModule,
    private val tcsComponentsProvider: TCSComponentsProvider,
    private val environmentUtils: ServerNamesProvider,
    private val modulesStateManager: DataSource,
    private val loginLogManager: LoginLogManager,
    private val firebaseUtils: InstallationIdFetcher,
) {

    /**
     * Joins the names of modules whose notifications are switched off with ", ", for example
     * "Parking, News"; if no module is disabled the result is an empty string.
     */
    private fun getDisabledNotificationModules(): String {
        val modulesStates = modulesStateManager.moduleStates

        return modulesStates
            .filter { moduleState -> !moduleState.isNotificationsEnabled }
            .joinToString(", ") { moduleState -> moduleState.moduleName }
    }

    /**
     * Turns the two required permissions into short readable labels; any other permission string
     * is returned unchanged.
     */
    private fun mapPermissionName(perm: String): String {
        return when (perm) {
            Manifest.permission.CAMERA -> "camera"
            Manifest.permission.ACCESS_FINE_LOCATION -> "location"
            else -> perm
        }
    }

    /**
     * Only the permissions in this list can appear in the permissions line of the report, however
     * many others the manifest requests.
     */
    private fun getRequiredPermissions(): List<String> {
        var res: MutableList<String> = mutableListOf()

        res.add(Manifest.permission.CAMERA)
        res.add(Manifest.permission.ACCESS_FINE_LOCATION)

        return res.toList()
    }

    /**
     * The result starts with "push notifications" when app notifications are enabled, then lists
     * each manifest permission that is both granted and required, in manifest order. The trailing
     * separator is then dropped, so notifications on, camera granted and location denied gives
     * "push notifications, camera".
     */
    private fun getGrantedPermissions(): String {
        val grantedPermissions: StringBuilder = StringBuilder()

        val pm = context.packageManager
        val packageName: String = context.packageName
        val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

        if (context.isNotificationEnabled()) {
            grantedPermissions.append("push notifications, ")
        }

        val perms = this.getRequiredPermissions()

        packageInfo.requestedPermissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                && perms.contains(it)) {

                grantedPermissions.append(mapPermissionName(it) + ", ")
            }
        }

        return grantedPermissions.removeSuffix(", ").toString()
    }

    /**
     * Returns an HTML list item only on API 26 and above, where notification channels exist; older
     * devices get an empty string, so no line is added.
     */
    private fun getNotificationChannelStatus(): String {
        var res: String = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appName: String = StringResources.getInstance().getString2(R.string.app_name)
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            val notificationManagerChannel: NotificationChannel? = notificationManager.getNotificationChannel("TCSChannelID")
            // A missing channel counts as enabled. Only a channel the user has set to
            // IMPORTANCE_NONE is reported as false.
            var notificationChannelSystemEnabled = true

            if (notificationManagerChannel != null && notificationManagerChannel?.importance == NotificationManager.IMPORTANCE_NONE) {
                notificationChannelSystemEnabled = false
            }

            res = "<li>Notification channel \"${appName}\" enabled: ${notificationChannelSystemEnabled}</li><br/>"
        }

        return res
    }

    /**
     * Each placeholder is replaced with plain String.replace, so a placeholder that is absent from
     * the template is skipped, and one that appears twice is filled twice.
     */
    suspend fun getDeviceInfo(): Spanned {
        val emailText = StringResources.getInstance().getString2(R.string.FeedbackEmailTechnicalInfo)
        val hockeyAppIdentifer: String = context.getString(R.string.hockeyapp_id)

        environmentUtils.getSelectedServerName()

        val pushToken = tcsComponentsProvider.providePushComponent().lastFetchedPushToken

        val currentModules = modulesManager.modules
        val currentUser = tcsComponentsProvider.provideUserComponent()

        // The version is written as name and code joined by a dot, so name "5.2" with code 120
        // becomes "5.2.120".
        var emailBody = emailText.replace("<appVersion>", "${context.getAppVersionName()}.${context.getAppVersionCode()}")
                .replace("<deviceModel>", Build.DEVICE + " " + Build.MODEL)
                .replace("<osName>", "Android")
                .replace("<osVersion>", Build.VERSION.SDK_INT.toString())
                .replace("<hockeyappIdentifier>", hockeyAppIdentifer)
                .replace("<language>", StringResources.getInstance().getString2(R.string.currentLanguage))
                .replace("<pushToken>", "$pushToken")

        val pushSubscriptions = pushSubscriptionsComponentProvider.getSubscriptionsComponent().getGroups()

        // When there are no subscription groups (null), the placeholder is cleared; otherwise the
        // group names are joined with the default ", ".
        val pushSubscmsgText = pushSubscriptions?.joinToString() { data -> data.name } ?: ""

        emailBody = emailBody.replace("<pushSubscriptions>", pushSubscmsgText)
        emailBody = emailBody.replace("<activeModules>", currentModules.joinToString { data -> data.name })

        // A logged-in user with no cached account info or email gives an empty string, while a
        // logged-out user is shown as "anonym".
        val accountUserInfo = if (currentUser.isLoggedIn()) {
            currentUser.getCachedAccountInfo()?.email ?: ""
        } else {
            "anonym"
        }


        emailBody = emailBody.replace("<user>", accountUserInfo).replace("<permissions>", getGrantedPermissions())
                .replace("<pushModulesDeactivated>", getDisabledNotificationModules())
                .replace("<latestZalnoVik>", loginLogManager.getZalnoVikText())
                .replace("<latestReloginDates>", loginLogManager.getLogoutDatesText())


        // add FirebaseInstanceID
        val firebaseID = firebaseUtils.getInstallationId()

        val emailBodySb: StringBuilder = StringBuilder()

        // These items are appended to a separate builder because they go into the list at the
        // position of the template's closing tag, not into a placeholder.
        emailBodySb.append("<li>Firebase Instance ID: ${firebaseID}</li><br/>")
        emailBodySb.append("<li>TCSBenefits: 1.3.1, TravelSafety: 1.2.79, BratatixSDK: 2.0, TCSSDK: 4.0.3</li><br/>")
        emailBodySb.append("<li>Parking Backend Customer Reference: ")

        // The reference is empty when the parking preferences or their login info are not
        // available.
        val customerReference: String = ParkingPreferences.getInstance()?.getLoginInfo()?.customerReference ?: ""

        emailBodySb.append(customerReference)
        emailBodySb.append("</li><br/>")
        emailBodySb.append(getNotificationChannelStatus())
        // The closing tag is added again here, because the replace below removes the template's
        // own one.
        emailBodySb.append("</ul>")

        // the collected details take the place of the template's closing list tag
        emailBody = emailBody.replace("</ul>", emailBodySb.toString())

        // Compact mode keeps the list items without extra blank lines between block elements.
        return HtmlCompat.fromHtml(emailBody, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    companion object
}
