package app.qrscan

import ar.l_2
import g0.l0_2
import g0.n1_2

class QrCodeAnalyzer(
    val onSuccess: (vu.a_2) -> Unit,
    val onFailure: (Exception) -> Unit,
) : l0_2.a_2 {

    private var pendingTask: l_2<List<vu.a_2>>? = null

    private val scanner by lazy {
        vu.d_2.a(
            vu.c_2.a_2()
                .b(256)
                .a()
        )
    }

    /**
     * Frames arriving while a scan is pending are skipped; a skipped frame is closed at once.
     */
    override fun a(imageProxy: n1_2) {
        // A new frame is analyzed only when no scan is running and the frame has an image
        if ((pendingTask == null || pendingTask?.s() == true) && imageProxy.M1() != null) {
            pendingTask = scanner.z1(imageProxy.toInputImage())
                .i { codes ->
                    val barcode = codes.filterNotNull().firstOrNull()
                    if (barcode != null) {
                        onSuccess(barcode)
                    }
                }
                .f { onFailure(it) }
                .c { imageProxy.close() }
        } else {
            imageProxy.close()
        }
    }

    private fun n1_2.toInputImage(): xu.a_2 {
        // The null check in a() is what keeps this non-null assertion from throwing.
        val image = M1()!!
        val imageInfo = F1()
        return xu.a_2.a(image, imageInfo.a())
    }
}
