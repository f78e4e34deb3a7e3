/*
 * Finds browsers on the device that can serve Custom Tabs and starts CustomTabActivity for an
 * AuthRequest. collectBrowserInfos scans the http view handlers and asks each package for a Custom
 * Tabs service. It grades Chrome, Samsung, Edge and Tor packages as INSTALLED, OLD or DISABLED
 * from their major version and leaves other browsers out. getInstalledBrowser and
 * filterCustomTabPackages read that graded list, and getCustomTabPackage passes the filtered
 * handlers to CustomTabsClient. The open methods then start CustomTabActivity with an open action,
 * or with an update, enable or install action chosen from the grade.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

import androidx.browser.customtabs.CustomTabsClient

import ch.sbb.spc.CustomTabActivity

import org.slf4j.LoggerFactory

import java.util.regex.Pattern

object CustomTabBrowsers {
    /**
     * Package names are matched by substring, so any package whose name contains one of these
     * counts as that browser family.
     */
    private var chromeBetaPackage = "com.chrome.beta"
    private var chromeDevPackage = "com.chrome.dev"
    private var chromeStablePackage = "com.google.android.apps.chrome"
    private var samsungBrowserPackage = "com.sec.android.app.sbrowser"
    private var edgeMobilePackage = "com.microsoft.emmx"
    private var samsungBrowserBetaPackage = "com.sec.android.app.sbrowser.beta"
    private var torBrowserPackage = "org.torproject.torbrowser"
    private var torBrowserAlphaPackage = "org.torproject.torbrowser_alpha"

    /**
     * The concatenation yields the Custom Tabs service action that each handler package is probed
     * with through resolveService.
     */
    private val customTabsServiceAction = "android" + ".support.customtabs.action.CustomTabsService"

    /**
     * Lowest Chrome major version graded INSTALLED; older Chrome is graded OLD.
     */
    private var minBrowserVersion = 48

    /**
     * This is compared against the major part of versionName in the Samsung branch, not a
     * versionCode: Samsung "4.2" is OLD, "5.0" can be INSTALLED.
     */
    private var minBrowserVersionCode = 5

    /**
     * Major versions listed here fail isVersionSupported even at or above minBrowserVersion.
     */
    private val blockedVersions = ArrayList<Int>()

    /**
     * A Samsung package reporting exactly this versionCode is graded OLD whatever its major
     * version.
     */
    private var invalidVersionCode = 1120147500

    private const val logError = "PackageInfo name not found: message: "

    private val logger = LoggerFactory.getLogger(CustomTabBrowsers::class.java)

    /**
     * Puts the default http handler first, then every handler from queryIntentActivities, so the
     * default package is usually listed twice. The list is empty when no package manager is
     * available.
     */
    private fun queryBrowserPackages(context: Context): List<String> {
        val localPackageList = mutableListOf<String>()
        val localBrowserPackage = mutableListOf<String>()
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        if (packageManager != null) {
            val browserPackage = packageManager.resolveActivity(intent, 0)
            if (browserPackage != null) {
                localPackageList.add(browserPackage.activityInfo.packageName)
            }
            val apps = packageManager.queryIntentActivities(intent, 131072)
            for (app in apps) {
                localPackageList.add(app.activityInfo.packageName)
            }
        }

        return localPackageList
    }

    /**
     * Yields at most one entry per handler in query order. Packages outside the four families are
     * dropped, as are packages with an empty or unparseable version and packages whose lookup
     * fails.
     */
    private fun collectBrowserInfos(context: Context): List<BrowserInfo> {
        val browserInfo = mutableListOf<BrowserInfo>()

        var activities: List<ResolveInfo> = mutableListOf()

        var services: List<ResolveInfo> = mutableListOf()

        val packageManager = context.packageManager
        val uri = Uri.parse("http://www.example.com")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        if (packageManager != null) {
            val osVersion = Build.VERSION.SDK_INT

            activities = packageManager.queryIntentActivities(intent, 131072)

            // On API 24 and later the query is repeated with disabled components included; below
            // that the list stays empty, so no DISABLED entry can appear.
            services = if (osVersion >= 24) {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DISABLED_COMPONENTS)
            } else {
                mutableListOf()
            }
        }

        for (activity in activities) {
            val intent = Intent()
            intent.action = customTabsServiceAction
            intent.setPackage(activity.activityInfo.packageName)

            // packageManager is non-null here because activities is only filled when it is
            // non-null.
            val chromeProviderInfo = packageManager!!.resolveService(intent, 0)

            if (chromeProviderInfo != null) {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(chromeProviderInfo.serviceInfo.packageName, 0)

                    var versionNameArray = emptyArray<String>()

                    if (packageInfo.versionName.isNotEmpty()) {
                        val versionName = packageInfo.versionName
                        // Splits on a literal dot and drops trailing empty parts: "120.0.6099.43"
                        // gives major 120. A non-numeric first part throws NumberFormatException,
                        // and the catch below skips the package.
                        versionNameArray = versionName.split(Pattern.quote(".").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    }

                    if (versionNameArray.isNotEmpty()) {
                        val major = versionNameArray[0]
                        val majorInt = major.toInt()

                        // The first matching check wins. Chrome 120 is INSTALLED and Chrome 47 is
                        // OLD. Samsung 23 with an allowed versionCode is INSTALLED, while Samsung
                        // 4 is OLD. Edge and Tor are always OLD in this branch.
                        if (isVersionSupported(majorInt) && isChromePackage(packageInfo.packageName)) {
                            browserInfo.add(BrowserInfo(InstallState.INSTALLED, packageInfo.packageName))
                            continue
                        }

                        if (isChromePackage(activity.activityInfo.packageName)) {
                            browserInfo.add(BrowserInfo(InstallState.OLD, packageInfo.packageName))
                            continue
                        }

                        if (isVersionAllowed(majorInt)) {
                            if (isNotInvalidVersionCode(packageInfo.versionCode) && isSamsungPackage(packageInfo.packageName)) {
                                browserInfo.add(BrowserInfo(InstallState.INSTALLED, packageInfo.packageName))
                                continue
                            }
                        }

                        if (isSamsungPackage(activity.activityInfo.packageName)) {
                            browserInfo.add(BrowserInfo(InstallState.OLD, packageInfo.packageName))
                            continue
                        }

                        if (isEdgePackage(activity.activityInfo.packageName)) {
                            browserInfo.add(BrowserInfo(InstallState.OLD, packageInfo.packageName))
                            continue
                        }

                        if (isTorPackage(activity.activityInfo.packageName)) {
                            browserInfo.add(BrowserInfo(InstallState.OLD, packageInfo.packageName))
                            continue
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    logger.error("$logError${e.message}, cause: ${e.cause}", e)
                } catch (e: NumberFormatException) {
                    logger.error("PackageInfo version not valid: message: ${e.message}, cause: ${e.cause}", e)
                }
            } else {
                // Without a Custom Tabs service, only Chrome and Samsung are recorded, as OLD,
                // which openBrowserCustomTab turns into the update action.
                try {
                    val packageInfo = context.packageManager.getPackageInfo(activity.activityInfo.packageName, 0)
                    if (isChromePackage(packageInfo.packageName)) {
                        browserInfo.add(BrowserInfo(InstallState.OLD, activity.activityInfo.packageName))
                        continue
                    }

                    if (isSamsungPackage(packageInfo.packageName)) {
                        browserInfo.add(BrowserInfo(InstallState.OLD, activity.activityInfo.packageName))
                        continue
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    logger.error("$logError${e.message}, cause: ${e.cause}", e)
                }
            }
        }

        // Browsers that only show up when disabled components are included
        for (service in services) {
            // Only packages that appear among the disabled-inclusive results but not among the
            // enabled handlers are marked DISABLED, and only for Chrome or Samsung.
            var get = false

            for (activity in activities) {
                if (activity.activityInfo.packageName == service.activityInfo.packageName) {
                    get = true
                }
            }

            if (!get && isChromePackage(service.activityInfo.packageName)) {
                browserInfo.add(BrowserInfo(InstallState.DISABLED, service.activityInfo.packageName))
                continue
            }

            if (!get && isSamsungPackage(service.activityInfo.packageName)) {
                browserInfo.add(BrowserInfo(InstallState.DISABLED, service.activityInfo.packageName))
                continue
            }
        }

        return browserInfo
    }

    /**
     * Returns the first INSTALLED entry. Failing that, it returns the first entry named exactly
     * "com.android.chrome" in any state, and otherwise a NOT_INSTALLED record for that name.
     */
    @JvmStatic
    fun getInstalledBrowser(context: Context): BrowserInfo {
        val browserList = collectBrowserInfos(context)
        for (browserInfo in browserList) {
            if (browserInfo.installState == InstallState.INSTALLED) {
                return browserInfo
            }
        }

        browserList.forEach {
            if (it.packageName == "com.android.chrome") {
                return it
            }
        }

        return BrowserInfo(InstallState.NOT_INSTALLED, "com.android.chrome")
    }

    /**
     * Passing true stops the library from favouring the default browser, so list order decides;
     * the result is null when no listed package offers the service.
     */
    @JvmStatic
    fun getCustomTabPackage(context: Context): String? {
        val packageList = filterCustomTabPackages(context, queryBrowserPackages(context))

        return CustomTabsClient.getPackageName(context, packageList, true)
    }

    /**
     * Binds to the chosen browser's Custom Tabs service and asks it to warm up; nothing happens
     * when no package is found.
     */
    @JvmStatic
    fun warmUpBrowser(context: Context) {
        val customTabsPackageName = getCustomTabPackage(context)
        if (!customTabsPackageName.isNullOrEmpty()) {
            CustomTabsClient.connectAndInitialize(context, customTabsPackageName)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; package, request id and
     * URI travel as extras.
     */
    @JvmStatic
    fun openInCustomTab(context: Context, uri: Uri, customTabPackage: String, request: AuthRequest) {
        val intent = Intent(context, CustomTabActivity::class.java)
        intent.action = CustomTabActivity.customTabOpenAction
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(CustomTabActivity.requestIdKey, request.requestId)
        intent.putExtra(CustomTabActivity.packageKey, customTabPackage)
        intent.putExtra(CustomTabActivity.uriKey, uri)
        context.startActivity(intent)
    }

    /**
     * OLD maps to the update action and DISABLED to the enable action; any other state, INSTALLED
     * included, gets the install action. No package extra is sent.
     */
    @JvmStatic
    fun openBrowserCustomTab(context: Context, request: AuthRequest, browserInfo: BrowserInfo, uri: Uri) {
        val intent = Intent(context, CustomTabActivity::class.java)

        when (browserInfo.installState) {
            InstallState.OLD -> intent.action = CustomTabActivity.chromeUpdateAction
            InstallState.DISABLED -> intent.action = CustomTabActivity.chromeEnableAction
            else -> intent.action = CustomTabActivity.chromeInstallAction
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(CustomTabActivity.uriKey, uri)
        intent.putExtra(CustomTabActivity.requestIdKey, request.requestId)
        context.startActivity(intent)
    }

    /**
     * Passes unknown browsers through unchanged and keeps a known-family package only if graded
     * INSTALLED, so an OLD Chrome is removed. Input order and duplicates are kept, and every call
     * rescans packages through collectBrowserInfos.
     */
    fun filterCustomTabPackages(context: Context, packages: List<String>): List<String> {
        val packageList = mutableListOf<String>()
        val browserList = collectBrowserInfos(context)

        for (packageName in packages) {
            if (isChromePackage(packageName) || isSamsungPackage(packageName) || isEdgePackage(packageName) || isTorPackage(packageName)) {
                for (browser in browserList) {
                    if ((browser.packageName == packageName) && (browser.installState == InstallState.INSTALLED)) {
                        packageList.add(packageName)
                    }
                }
            } else {
                packageList.add(packageName)
            }
        }

        return packageList
    }

    // region checks
    private fun isVersionSupported(major: Int): Boolean {
        if (major < minBrowserVersion) {
            return false
        }

        return !blockedVersions.contains(major)
    }

    private fun isChromePackage(packageName: String): Boolean {
        return (
                packageName.contains("com.android.chrome")
                    || (packageName.contains(chromeBetaPackage))
                    || (packageName.contains(chromeDevPackage))
                    || (packageName.contains(chromeStablePackage))
                )
    }

    private fun isEdgePackage(packageName: String): Boolean {
        return packageName.contains(edgeMobilePackage)
    }

    private fun isSamsungPackage(packageName: String): Boolean {
        return packageName.contains(samsungBrowserPackage) || packageName.contains(samsungBrowserBetaPackage)
    }

    private fun isTorPackage(packageName: String): Boolean {
        return packageName.contains(torBrowserPackage) || packageName.contains(torBrowserAlphaPackage)
    }

    private fun isNotInvalidVersionCode(versionCode: Int): Boolean {
        return versionCode != invalidVersionCode
    }

    private fun isVersionAllowed(minor: Int): Boolean {
        return minor >= minBrowserVersionCode
    }

    // endregion
}
