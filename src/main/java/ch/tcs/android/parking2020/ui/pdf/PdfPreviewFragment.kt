/*
 * Shows a locally stored PDF whose file path comes from the navigation arguments. The view loads
 * the file in onViewCreated and reports back through onPageLoaded or onLoadError, and both hide
 * the progress bar so it never stays up once loading ends. On failure the error text is shown in a
 * dialog. Injection must run before an error arrives, because dialogUtils is only set by inject.
 */
package ch.tcs.android.parking2020.ui.pdf

import android.os.Bundle
import app.parking.map.PdfPreviewModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.parking.analytics.AnalyticsNames
import app.di9.ParkingComponent
import app.parking.map2.DialogPresenter
import app.ui.binding5.ParkingPdfPreviewBinding
import parking.fragment.BaseParkingFragment
import pdfpreview.PdfPreviewFragmentArgs
import java.io.File
import javax.inject.Inject

class PdfPreviewFragment :
    BaseParkingFragment<ParkingPdfPreviewBinding>() {

    /**
     * Late-initialised by inject in injectParkingFragmentComponent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialogUtils: DialogPresenter

    /**
     * Holds the navigation arguments, not a view model; resolved lazily on first use, when
     * onViewCreated reads pdfLocalPath.
     */
    private val viewModel: PdfPreviewFragmentArgs by navArgs()

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent
            .pdfPreviewInjector(PdfPreviewModule())
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, the whole chain is skipped: nothing loads and the progress bar stays
        // visible.
        binding?.fpppPdfView
            ?.fromFile(File(viewModel.pdfLocalPath))
            ?.onLoad { page -> onPageLoaded(page) }
            ?.onError { onLoadError(it) }
            ?.load()
    }

    private fun onPageLoaded(@Suppress("UNUSED_PARAMETER") page: Int) {
        // Called back by the PDF view; hides the progress bar

        binding?.fpppProgressBar?.visibility = View.GONE
    }

    private fun onLoadError(throwable: Throwable) {
        // Called when loading the PDF file fails

        binding?.fpppProgressBar?.visibility = View.GONE

        // A throwable with no message gives a dialog with empty text.
        dialogUtils.showMessageDialog(
            message = throwable.message.orEmpty()
        )
    }

    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> ParkingPdfPreviewBinding = ParkingPdfPreviewBinding::inflate

    override fun getScreenName(): String = AnalyticsNames.pdfPreviewScreenName()
}
