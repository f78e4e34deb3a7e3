/*
 * Shows the URL and title passed by Launcher.start in a WebView, tracks a screen view, and passes
 * PDF links to PdfIntentHelper instead of loading them in the page. The WebChromeClient links page
 * geolocation prompts to the Android location permission. It stores the pending origin and
 * callback, asks the user, and onRequestPermissionsResult answers the stored callback under the
 * shared request code 777. Page progress drives a progress bar, and each resume offers a shortcut
 * to location settings when location is off.
 */
package ch.tcs.android.presentation.gas

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ch.tcs.android.TCSApplication
import app.ui.binding2.ActivityWebViewBinding
import ch.tcs.android.presentation.base.AppBackNavigationActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.valneZa.tcs.R
import components.ActivityComponent
import app.bulletins.ext.isLocationEnabled
import app.bulletins.ext.makeInvisible
import app.bulletins.ext.makeVisible
import javax.inject.Inject
import logging.AppLog
import app.di5.EmptyActivityModule
import app.tracking3.AnalyticsManager
import app.utils.PdfIntentHelper

class GasModuleActivity : AppBackNavigationActivity<ActivityWebViewBinding>() {
    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsManager
    lateinit var activityComponent: ActivityComponent

    /**
     * Builds the activity component from the application's component and injects this activity,
     * which fills firebaseAnalyticsManager, so onCreate must call it before that field is read.
     */
    private fun injectDependencies() {
        val applicationContext = applicationContext
        if (applicationContext is TCSApplication) {
            activityComponent = applicationContext.appComponent
                .createActivityComponent(EmptyActivityModule(this))
        }
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        firebaseAnalyticsManager.trackScreenView("gasmodule")
        binding?.webView?.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives an empty URL, which fails the .pdf test and falls
                    // through to the default handling.
                    val url = request?.url?.toString() ?: ""
                    AppLog.log("URL: $url")
                    return if (request != null && url.endsWith(
                            ".pdf",
                            ignoreCase = true
                        ) && !url.contains("https://docs.google.com/gview?embedded=true&url=")
                    ) {
                        // The lambda loads whatever URL the helper hands back into this same
                        // WebView, and returning true stops the WebView from loading the original
                        // request itself.
                        PdfIntentHelper.openPdf(request, this@GasModuleActivity) {
                           binding?.webView?.loadUrl(it)
                        }
                        true
                    } else {
                        AppLog.log("Default")
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
            // chromeClient is a property initializer, so it already exists during construction,
            // before onCreate runs.
            webChromeClient = chromeClient
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
        }

        intent.getStringExtra(ARG_URL)?.let {
            binding?.webView?.loadUrl(it)
        }

        // A missing title extra leaves the title empty rather than the activity label.
        intent.getStringExtra(ARG_TITLE)?.let {
            title = it
        } ?: kotlin.run {
            title = ""
        }
        // The current action bar is hidden before the binding's toolbar becomes the support action
        // bar with an up arrow.
        supportActionBar?.hide()
        setSupportActionBar(binding?.toolbar?.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * These hold the WebView's geolocation request while the user decides, and they stay set after
     * it is answered.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private var pendingOrigin: String? = null

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            777
        )
    }

    private fun checkLocationPermission() {
        // When the system suggests a rationale, a dialog comes first: OK proceeds to the system
        // request, and No denies the stored origin without retaining that choice.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.PermissionRationale)
                .setPositiveButton(R.string.ButtonOk) { _, _ ->
                    requestLocationPermission()
                }.setNegativeButton(R.string.ButtonNo) { _, _ ->
                    geolocationCallback?.invoke(pendingOrigin, false, false)
                }
                .show()
        } else {
            requestLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // The request counts as granted only when the first result is PERMISSION_GRANTED for
            // request code 777, the code used by requestLocationPermission.
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 777 -> {
                geolocationCallback?.invoke(pendingOrigin, true, true)
            }
            else -> {
                geolocationCallback?.invoke(pendingOrigin, true, false)
            }
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            val permissionGranted = ContextCompat.checkSelfPermission(
                this@GasModuleActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Without the Android permission, the request is parked in the fields and the
            // permission flow starts. With it, the origin is allowed but not retained, so the
            // WebView asks again next time.
            if (!permissionGranted) {
                geolocationCallback = callback
                pendingOrigin = origin
                checkLocationPermission()
            } else {
                callback.invoke(origin, true, false)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding?.progressIndicator?.let { progressBar ->
                progressBar.progress = newProgress
                // Progress below 100 shows the bar; at 100 the bar is hidden after a 1,000 ms
                // delay. For example, progress 40 shows it, and progress 100 leaves it visible for
                // one more second.
                if (newProgress < 100) {
                    progressBar.makeVisible()
                } else {
                    progressBar.postDelayed({
                        hideProgressBar(progressBar)
                    }, 1_000)
                }
            }
        }

        private fun hideProgressBar(progressBar: LinearProgressIndicator) {
            progressBar.makeInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from location settings checks again and shows
        // the Snackbar again if location is still off.
        val enabled = isLocationEnabled()
        if (!enabled) {
            binding?.let {
                Snackbar
                    .make(
                        it.root,
                        R.string.TrafficLocationDialogMessage,
                        Snackbar.LENGTH_LONG
                    )
                    .setAction(R.string.Settings) { _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                    .show()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityWebViewBinding = ActivityWebViewBinding::inflate

    companion object Launcher {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, GasModuleActivity::class.java)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_TITLE, title)
            // NEW_TASK lets callers start this activity from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
