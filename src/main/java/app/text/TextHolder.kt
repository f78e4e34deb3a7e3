/*
 * Contract for an object whose text can be set and read back as a String.
 */
package app.text

interface TextHolder {

    fun setText(text: String)

    fun getText(): String
}
