/*
 * Shows a payment-registration page in a web view and reacts to the URLs it reaches. On creation
 * it enables JavaScript, installs a web view client built from args.card, observes
 * viewModel.redirectUrl so each emitted URL is loaded, then shows the progress bar and asks the
 * view model for a URL for args.paymentType and the selected language. Every finished page, and
 * the current page on each resume, goes through handleUrl, which picks a success or failure path
 * from the URL text. Links containing "intent" are not loaded but started as an external activity.
 */
package ch.tcs.android.parking2020.ui.payments

import android.annotation.SuppressLint
import app.parking.map.AddPaymentModule
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import parking.fragment.BaseParkingFragment
import app.ui.binding5.AddPaymentFragmentBinding
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import app.di9.ParkingComponent
import app.parking.analytics.AnalyticsNames
import app.util3.hide
import app.util3.show

class AddPaymentFragment : BaseParkingFragment<AddPaymentFragmentBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AddPaymentFragmentBinding =
        AddPaymentFragmentBinding::inflate

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.addPaymentInjector(AddPaymentModule()).inject(this)

    }

    override fun getScreenName(): String =
        AnalyticsNames.ADD_PAYMENT

    /**
     * The factory is read lazily, only when viewModel is first used, which here happens in
     * onActivityCreated after injection.
     */
    private val viewModel: AddPaymentViewModel by viewModels { viewModelFactory }
    private val args: AddPaymentFragmentArgs by navArgs()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.webViewClient =
            object : AddPaymentWebViewClient(args.card) {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)

                    Log.i(TAG, "onPageFinished URL = $url")
                    // Page callbacks can arrive after the fragment is detached; skipping them then
                    // keeps handleUrl from touching args and view models without a host.
                    if (isAdded) {
                        binding?.progressBar?.hide()
                        handleUrl(url)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    Log.i(TAG, "shouldOverrideUrlLoading URL = $url")
                    // intent links are handed over to the MELRIVEL app instead of the web view
                    if (url != null &&
                        url.contains("intent")
                    ) {
                        openMelrivelApp(url)
                        // Returning true stops the web view from loading the link itself, while
                        // false lets it load normally; the match is a case-sensitive substring
                        // anywhere in the URL, so a query value containing "intent" also counts.
                        return true
                    }
                    return false
                }
            }
        subscribeToViewModel()
        binding?.progressBar?.show()
        viewModel.requestUrl(args.paymentType, LocaleManager.getSelectedLanguage(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the page already shown, for example when returning from an external app, and a
        // web view that has not loaded anything gives a null URL, which handleUrl ignores.
        handleUrl(binding?.webView?.url)
    }

    private fun handleUrl(url: String?) {
        url?.let {
            when {
                // Both checks ignore case and "success" is tested first, so ".../SUCCESS?x=failed"
                // takes the success branch and never shows the fail dialog.
                url.contains("success", true) -> {
                    parkingAnalyticsTracker.trackInfoViewed(if (args.paymentType.isCreditCard()) "creditcard" else "melrivel")
                    // the screens it goes back to read the user's payment means: the new one is
                    // loaded first
                    mainViewModel.setOnBackAction(true) {
                        mainViewModel.loadUserPaymentMeans(true) { viewModel.navigateUp() }
                    }
                }
                url.contains("failed", true) -> {
                    viewModel.showAddPaymentFailDialog()
                    viewModel.navigateUp()
                }
            }
        }
    }

    private fun openMelrivelApp(url: String) {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        // Adding the browsable category and clearing component and selector leaves only implicit
        // matching, so only activities that accept browsable links can receive the intent.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        context?.packageManager?.let {
            // When nothing resolves, nothing is started and the web view stays on its page,
            // because the link was already consumed.
            if (intent.resolveActivity(it) != null) {
                startActivity(intent)
            }
        }
    }

    private fun subscribeToViewModel() {
        // Bound to viewLifecycleOwner so loading stops with the view, and every URL emitted is
        // loaded in turn.
        viewModel.redirectUrl.observe(viewLifecycleOwner) {
            binding?.webView?.loadUrl(it)
        }
    }

    companion object {
        private const val TAG = "AddPaymentFragment"
    }
}
