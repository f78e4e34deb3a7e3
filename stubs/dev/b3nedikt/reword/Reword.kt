/*
 * Stand-in for the Reword library (dev.b3nedikt.reword), which no registry here serves: RewordInterceptor, a
 * ViewPump interceptor, remembers the string resource each inflated TextView shows; Reword.reword sets those texts
 * again from the view's (language-wrapped) context, so a language change shows without re-inflating. Only the members
 * the app calls.
 */
package dev.b3nedikt.reword

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import java.util.WeakHashMap

private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

internal val textIds = WeakHashMap<View, Int>()

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view is TextView && attrs != null) {
            val id = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0)
            if (id != 0) textIds[view] = id
        }
        return result
    }
}

object Reword {
    fun reword(view: View) {
        val id = textIds[view]
        if (view is TextView && id != null) view.text = view.context.getText(id)
        if (view is ViewGroup) for (i in 0 until view.childCount) reword(view.getChildAt(i))
    }
}
