/*
 * Interface declaring one inject method that receives a PdfPreviewFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.pdf.PdfPreviewFragment

interface PdfPreviewInjector {
    fun inject(fragment: PdfPreviewFragment)
}
