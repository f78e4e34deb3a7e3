package ch.tcs.android.tcsframework.misc.language

import android.content.Context
import android.content.ContextWrapper
import app.language.LocaleContextWrapper

/** Use this class to wrap your local context object */
class LanguageContextWrapper {

    /** @param context the default context provided by the system to your app */
    fun wrap(context: Context) = ContextWrapper(LocaleContextWrapper.wrapContext(context))

}
