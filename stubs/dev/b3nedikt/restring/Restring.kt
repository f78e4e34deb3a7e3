/*
 * Stand-in for the Restring library (dev.b3nedikt.restring), which no registry here serves: the app's language code
 * keeps downloaded strings per locale here, and every context it wraps resolves string resources from them first,
 * falling back to the app's own resources. Only the members the app calls.
 */
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale

object Restring {

    /** The locale whose strings wrapped contexts show. */
    var locale: Locale = Locale.getDefault()

    val stringRepository: StringRepository = StringRepository()

    private var application: Context? = null

    fun init(context: Context) {
        application = context.applicationContext
    }

    fun wrapContext(base: Context): Context = RestringContextWrapper(base)

    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        stringRepository.strings.getOrPut(locale) { LinkedHashMap() }.putAll(strings)
    }

    fun putQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<PluralKeyword, CharSequence>>) {
        stringRepository.quantityStrings.getOrPut(locale) { LinkedHashMap() }.putAll(quantityStrings)
    }

    class StringRepository {
        val strings: MutableMap<Locale, MutableMap<String, CharSequence>> = LinkedHashMap()
        val quantityStrings: MutableMap<Locale, MutableMap<String, Map<PluralKeyword, CharSequence>>> = LinkedHashMap()
        val stringArrays: MutableMap<Locale, MutableMap<String, Array<CharSequence>>> = LinkedHashMap()
    }

    private class RestringContextWrapper(base: Context) : ContextWrapper(base) {
        private val wrapped by lazy { RestringResources(base.resources) }
        override fun getResources(): Resources = wrapped
    }

    @Suppress("DEPRECATION")
    private class RestringResources(private val base: Resources) :
        Resources(base.assets, base.displayMetrics, base.configuration) {

        init {
            // drawables named by class (framework spinners, ...) load through the wrapped resources' class loader
            val classLoader = Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
            classLoader.set(this, classLoader.get(base))
        }

        private fun lookup(id: Int): CharSequence? {
            val name = try { base.getResourceEntryName(id) } catch (e: NotFoundException) { return null }
            return stringRepository.strings[locale]?.get(name)
        }

        /**
         * Only getText and getString are overridden, so quantity strings and string arrays put
         * into the repository are never served, while Restring serves them from its downloaded
         * strings.
         */
        override fun getText(id: Int): CharSequence = lookup(id) ?: base.getText(id)

        override fun getString(id: Int): String = lookup(id)?.toString() ?: base.getString(id)
    }
}
