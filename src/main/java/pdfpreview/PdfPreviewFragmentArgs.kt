/*
 * Holds the PDF preview screen's single navigation argument, a non-null local file path, and
 * rebuilds it from a Bundle; fromBundle throws IllegalArgumentException when the key is missing or
 * its value is null.
 */
package pdfpreview

import android.os.Bundle
import androidx.navigation.NavArgs

data class PdfPreviewFragmentArgs(
    val pdfLocalPath: String
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfPreviewFragmentArgs {
            // Set before any read so that the bundle unpacks its values with this class's class
            // loader.
            bundle.classLoader = PdfPreviewFragmentArgs::class.java.classLoader
            val __pdfLocalPath : String?
            if (bundle.containsKey("pdfLocalPath")) {
              __pdfLocalPath = bundle.getString("pdfLocalPath")
              if (__pdfLocalPath == null) {
                throw IllegalArgumentException("Argument \"pdfLocalPath\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"pdfLocalPath\" is missing and does not have an android:defaultValue")
            }
            return PdfPreviewFragmentArgs(__pdfLocalPath)
        }
    }
}
