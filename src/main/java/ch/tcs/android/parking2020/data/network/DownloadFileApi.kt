/*
 * Downloads any given URL as a streamed body, so the file is not buffered whole in memory.
 */
package ch.tcs.android.parking2020.data.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadFileApi {

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
