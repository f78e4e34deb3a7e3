/*
 * Shortcut to the StringResources singleton; lookupString returns null at once for a null name,
 * without calling it.
 */
package app.strings2

object StringHelper {

    fun getString(resId: Int): String {
        return getInstance().getString2(resId)
    }

    fun lookupString(stringName: String?, unityStringOnly: Boolean): String? {
        return stringName?.let { getInstance().lookupString(it, unityStringOnly) }
    }

    private fun getInstance() = StringResources.getInstance()
}
