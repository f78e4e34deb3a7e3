/*
 * ImageView helpers that load a URL with Glide and tint the image. loadImage skips destroyed
 * activities, upgrades http to https and reports completion once, on success or failure. It can
 * add a cache signature or bypass both Glide caches, which loadImageSkipCache uses.
 */
package app.bulletins.ext

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

fun ImageView.loadImage(
    url: String,
    onFinish: (() -> Unit)? = null,
    skipCache: Boolean = false,
    signature: Any? = null
) {
    if (context is Activity) {
        val activity = context as Activity
        // Glide refuses to start a load for a destroyed activity, so the call returns without
        // loading or calling onFinish.
        if (activity.isDestroyed) return
    }
    var fixedUrl = url
    if (url.startsWith("http://")) {
        fixedUrl = url.replace("http://", "https://")
    }
    var requestBuilder = Glide.with(context)
        .load(fixedUrl)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFinish?.invoke()
                // Returning false lets Glide go on to its normal handling, so the error or
                // placeholder drawable is still applied after onFinish.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onFinish?.invoke()
                return false
            }
        })
    signature?.let {
        requestBuilder.signature(ObjectKey(it))
    }
    if (skipCache) {
        // Disabling the disk cache and skipping the memory cache forces a fresh fetch for this
        // request.
        requestBuilder = requestBuilder.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
    }
    requestBuilder.into(this)
}

fun ImageView.tintImage(colorRes: Int) {
    ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
    ImageViewCompat.setImageTintList(this, context.getColorStateListCompat(colorRes))
}

/**
 * No signature is passed, so only the cache bypass changes.
 */
fun ImageView.loadImageSkipCache(url: String, onFinish: (() -> Unit)?) =
        loadImage(url, onFinish, true)
