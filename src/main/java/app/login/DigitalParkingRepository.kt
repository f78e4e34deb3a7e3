/*
 * Finds and downloads the receipt for a parking session. getReceiptRemotePath asks the API for the
 * session's edit check-in webview URL and rebuilds it into a receipt URL. getReceiptLocalPath
 * takes that URL and passes it to downloadPdf, which saves the PDF in the app's external downloads
 * directory. Any result other than Success goes through mapResult with a null value.
 */
package app.login

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.util3.mapResult
import ch.tcs.android.parking2020.data.network.DigitalParkingApi
import ch.tcs.android.parking2020.data.network.DownloadFileApi
import ch.tcs.android.parking2020.data.network.request.EditWebCheckInUrlRequestBody
import ch.tcs.android.parking2020.data.network.request.EditWebViewCheckInUrlRequest
import parking.repository.BaseRepository
import result.ApiResult
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DigitalParkingRepository(
    private val context: Context,
    private val api: DigitalParkingApi,
    private val downloadFileApi: DownloadFileApi,
) : BaseRepository() {

    private suspend fun downloadPdf(uri: String): ApiResult<String?> {
        val result = safeApiCall { downloadFileApi.downloadFile(uri) }
        if (result is ApiResult.Success) {
            // The file name is fixed, so each download replaces the previous receipt; deleting it
            // first leaves no stale bytes behind if the new copy fails partway.
            val targetFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "receipt.pdf")
            if (targetFile.exists()) targetFile.delete()
            result.value.byteStream().copyStreamToFile(targetFile)
            return ApiResult.Success(targetFile.absolutePath)
        }
        // A failed or idle download result keeps its type but has its value mapped to null.
        return result.mapResult { null }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun InputStream.copyStreamToFile(file: File) =
        use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }

    suspend fun getReceiptLocalPath(parkingSessionId: String): ApiResult<String?> {
        val result = getReceiptRemotePath(parkingSessionId)
        if (result is ApiResult.Success) {
            // A Success that carries a null URL skips the download and reaches mapResult below.
            result.value?.let { uri ->
                return downloadPdf(uri)
            }
        }
        return result.mapResult { null }
    }

    suspend fun getReceiptRemotePath(parkingSessionId: String): ApiResult<String?> {
        val request = EditWebViewCheckInUrlRequest(
            body = EditWebCheckInUrlRequestBody(parkingSessionId = parkingSessionId)
        )
        val result = safeApiCall {
            api.requestEditCheckInUrl(request)
        }
        if (result is ApiResult.Success) {
            result.value.body?.webViewUrl?.let { url ->
                if (url.isEmpty()) return ApiResult.Idle
                val downloadUrl = Uri.parse(url)
                val scheme = downloadUrl.scheme
                val domain = downloadUrl.authority
                // Only the last path segment is kept and used as the flow id.
                val pth = downloadUrl.lastPathSegment
                val path = "/ui-api/webview/zone-enforced-session/receipt?flow-uuid=${pth}"
                val downloadUriInfo = "$scheme://$domain$path"
                return ApiResult.Success(downloadUriInfo)
            } ?: return ApiResult.Idle
        }
        return result.mapResult { null }
    }
}
