/*
 * Base activity that inflates a subclass-chosen view binding as its content, applies the app
 * language to its base context, and routes AppCompat through a delegate from LocaleContextWrapper.
 * attachBaseContext runs first, then onCreate sets the binding, which stays until onDestroy.
 */
package ch.tcs.android.modulebase.presentation.base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import app.language.LocaleContextWrapper
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Built on the first getDelegate call, wrapping the delegate AppCompatActivity would otherwise
     * have returned.
     */
    private val delegate: Lazy<AppCompatDelegate> =
        lazy { LocaleContextWrapper.createDelegate(superDelegate, this) }
    protected var binding: VB? = null
        private set

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBindingInflater().invoke(layoutInflater)
        setContentView(requireNotNull(binding).root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding reads as null, so subclasses must access it with null checks.
        binding = null
    }

    override fun getDelegate(): AppCompatDelegate = appCompatDelegate

    private val superDelegate get(): AppCompatDelegate = super.getDelegate()
    private val appCompatDelegate get(): AppCompatDelegate = delegate.value

    override fun attachBaseContext(newBase: Context) {
        val context = LocaleManager.setApplicationLanguage(newBase)
        super.attachBaseContext(ContextWrapper(context))
    }
}
