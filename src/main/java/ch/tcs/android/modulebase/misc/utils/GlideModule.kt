/*
 * Glide module that loads images requested by ImageUrl through an OkHttp client, whose interceptor
 * hands each response's Date header to the DateChangeNotifier singleton. registerComponents builds
 * the client and swaps in the loader, while applyOptions only defers to the base class.
 */
package ch.tcs.android.modulebase.misc.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import imageloading.ImageLoadingModule
import imagemodel.ImageUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import app.utils.DateChangeNotifier
import java.io.IOException
import java.io.InputStream

class GlideModule : ImageLoadingModule() {

    private val dateListener: (String) -> Unit = { date -> logDate(date) }

    private fun logDate(date: String) {
        DateChangeNotifier.getInstance().notifyDateChanged(date)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The interceptor is added as an application interceptor, so it sees the final response
        // after redirects.
        val client = OkHttpClient.Builder().addInterceptor(DateHeaderInterceptor(dateListener)).build()
        val factory = OkHttpUrlLoader.Factory(client)
        // replace drops any loaders already registered for ImageUrl to InputStream, so only this
        // OkHttp factory serves those requests.
        glide.registry
            .replace(ImageUrl::class.java, InputStream::class.java, factory)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
    }

    // Passes the "Date" header of every image response to the listener
    class DateHeaderInterceptor(private val listener: (String) -> Unit) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            response.header("Date")?.let { listener(it) }
            return response
        }
    }
}
