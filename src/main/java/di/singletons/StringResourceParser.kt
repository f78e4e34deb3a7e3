/*
 * Reads an Android-style strings XML file into two maps: plain strings keyed by name, and plural
 * variants keyed by name and quantity keyword. parseFile opens the file and moves the pull parser
 * onto the root tag. parseResources then walks every event in one pass, carrying the current name,
 * quantity and text from a start tag through its text to the matching end tag. Text is unescaped
 * as it is read. string-array elements are logged, and their items are never stored.
 */
package di.singletons

import android.util.Xml
import app.localization.StringsPair
import logging.Logger2
import dev.b3nedikt.restring.PluralKeyword
import java.io.File
import java.io.FileInputStream
import org.xmlpull.v1.XmlPullParser

class StringResourceParser {

    /**
     * Turns each pair of hex digits, parsed in base 16, into one character, so the input needs an
     * even length.
     */
    private fun decodeHex(hexVal: String): String {
        val stringBuilder = StringBuilder()
        var i = 0
        while (i < hexVal.length) {
            stringBuilder.append(hexVal.substring(i, i + 2).toInt(16).toChar())
            i += 2
        }
        return stringBuilder.toString()
    }

    /**
     * Unknown quantity words fall back to OTHER. For example, a "several" item lands in the same
     * slot as "other" and can overwrite it.
     */
    private fun parsePluralCategory(str: String): PluralKeyword {
        return when (str) {
            "zero" -> PluralKeyword.ZERO
            "one" -> PluralKeyword.ONE
            "two" -> PluralKeyword.TWO
            "few" -> PluralKeyword.FEW
            "many" -> PluralKeyword.MANY
            "other" -> PluralKeyword.OTHER
            else -> PluralKeyword.OTHER
        }
    }

    private fun parseResources(parser: XmlPullParser): StringsPair {
        val _strings = mutableMapOf<String, String>()
        val _plurals = mutableMapOf<String, Map<PluralKeyword, String>>()
        // Throws if the parser is not on a start tag named resources, which parseFile's nextTag
        // sets up for a file with that root.
        parser.require(XmlPullParser.START_TAG, null, "resources")
        
        // Initialize all variables with default empty values
        var currentValueMap: MutableMap<PluralKeyword, String> = mutableMapOf()
        var currentPluralName = ""
        var currentName = ""
        var currentText = ""
        var currentQuantity = ""
        
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Reset variables when starting new elements
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "string", "plurals" -> {
                        // A new map is created instead of clearing the old one, because _plurals
                        // keeps a reference to each finished map.
                        currentValueMap = mutableMapOf()
                        currentPluralName = ""
                        currentName = ""
                    }
                    else -> {
                        // Any other start tag, including an inner tag such as b inside a string,
                        // clears the name. A string containing inner tags is therefore not stored
                        // at its end tag.
                        currentName = ""
                    }
                }
                // Reset on every start tag so earlier text cannot leak into an empty element. For
                // example, an empty string element named b is stored with text "".
                currentText = ""
                currentQuantity = ""
            }

            // Log that string-array is not supported
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string-array") {
                Logger2.logger.log("Language parsing error: string-array not supported")
            }

            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "plurals") {
                currentPluralName = parser.getAttributeValue(null, "name")
            }

            // An empty plurals block, or one without a name, is not added.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "plurals" && currentPluralName.isNotEmpty() && currentValueMap.isNotEmpty()) {
                _plurals[currentPluralName] = currentValueMap
            }

            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                // A missing quantity becomes "", and the check on the item's end tag then skips
                // that item.
                currentQuantity = parser.getAttributeValue(null, "quantity") ?: ""
            }

            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item" && currentQuantity.isNotEmpty()) {
                currentValueMap[parsePluralCategory(currentQuantity)] = currentText
            }

            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string") {
                currentName = parser.getAttributeValue(null, "name")
            }

            // Stores the last text seen since the latest start tag.
            if (parser.eventType == XmlPullParser.END_TAG && currentName.isNotEmpty() && parser.name == "string") {
                _strings[currentName] = currentText
            }

            if (parser.eventType == XmlPullParser.TEXT) {
                // Replaces rather than appends, so only the last text chunk before an end tag
                // survives. The sequence built by decodeHex becomes a newline, and
                // backslash-escaped apostrophes and quotes lose their backslash.
                currentText = parser.text.replace(decodeHex("5c6e"), "\n").replace("\\'", "'").replace("\\\"", "\"")
            }
        }

        return StringsPair(_strings, _plurals)
    }

    fun parseFile(languageFile: File): StringsPair {
        // use closes the stream even when parsing throws; the return inside it exits parseFile
        // directly, and the stream is still closed.
        return FileInputStream(languageFile).use { input ->
            val parser = Xml.newPullParser()
            // Forces UTF-8 regardless of any encoding declared in the file.
            parser.setInput(input, "UTF-8")
            // Move to the opening tag
            parser.nextTag()
            return parseResources(parser)
        }
    }

    companion object

}
