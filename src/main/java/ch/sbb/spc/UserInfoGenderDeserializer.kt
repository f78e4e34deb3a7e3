/*
 * Converts a JSON string into a UserInfoGender constant by trimming it, upper-casing it and
 * looking the result up by name. Empty or unknown values fall back to UNSPECIFIED. Only conversion
 * errors are logged and swallowed; any other exception is rethrown.
 */
package ch.sbb.spc

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.Locale

import org.slf4j.LoggerFactory

class UserInfoGenderDeserializer : JsonDeserializer<UserInfoGender> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserInfoGender {
        var gender = UserInfoGender.UNSPECIFIED
        try {
            // An empty string skips the lookup and keeps UNSPECIFIED; a whitespace-only string is
            // not empty, trims to "", makes valueOf throw, and also ends as UNSPECIFIED.
            if (!json.asString.isEmpty()) {
                // Input " male " becomes "MALE" before the lookup, so matching ignores case and
                // surrounding spaces; Locale.ROOT keeps upper-casing the same on every device.
                gender = UserInfoGender.valueOf(json.asString.trim { it <= ' ' }.uppercase(Locale.ROOT))
            }
        } catch (e: Exception) {
            // Exceptions of any other type are not handled here and reach the caller.
            if (e is IllegalArgumentException || e is JsonParseException) {
                logger.error("UserInfoGender conversion failed: message: ${e.message}, cause: ${e.cause}", e)
            } else {
                throw e
            }
        }
        return gender
    }

    companion object {
        private val logger = LoggerFactory.getLogger(UserInfoGenderDeserializer::class.java)
    }
}
