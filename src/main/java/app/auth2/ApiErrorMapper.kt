/*
 * Turns failures from HTTP calls into integer error codes: exceptions by their type, responses by
 * their status, and 400 and 401 responses by the "error" field of their JSON body. mapResponseCode
 * hands 400 and 401 to parseOAuthError. That method reads the body once with the shared Gson
 * instance and falls back to a code based on the status when the body is missing, cannot be read
 * or parsed, or names an unknown error. All members live in the companion object, so callers need
 * no instance.
 */
package app.auth2

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.HashMap
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ApiErrorMapper {
    companion object {

        private val gson = Gson()
        private val logger: Logger = LoggerFactory.getLogger(ApiErrorMapper::class.java)

        /**
         * JsonIOException and JsonSyntaxException are not IOExceptions, so the order of the
         * branches does not change the result; any other exception, including unchecked ones,
         * gives 20000.
         */
        fun toErrorCode(exception: Exception): Int {
            return when (exception) {
                is IOException -> 20009
                is JsonIOException, is JsonSyntaxException -> 20008
                else -> 20000
            }
        }

        fun mapResponseCode(response: Response): Int {
            return when (response.code) {
                400, 401 -> {
                    val errorCodeTmp: Int = parseOAuthError(response)
                    // A 400 whose body says invalid_grant (parsed as 30003) is reported as 30002,
                    // the same code a 402 gets; a 401 with invalid_grant keeps 30003.
                    if (response.code == 400 && errorCodeTmp == 30003) {
                        return 30002
                    }
                    errorCodeTmp
                }
                403 -> 30013
                402 -> 30002
                503 -> 20009
                else -> {
                    // Any status whose decimal text starts with "5" counts here, so 502 gives
                    // 20010, while 503 was already matched above and gives 20009; 2xx and the
                    // remaining 4xx codes give 20000.
                    return if (response.code.toString().startsWith("5")) {
                        20010
                    } else 20000
                }
            }
        }

        /**
         * The subclass keeps the generic map type at runtime, which Gson needs to build a
         * string-to-string map despite type erasure.
         */
        private class StringMapTypeToken : TypeToken<HashMap<String?, String?>?>()

        /**
         * OkHttp's string() consumes the body, so a caller cannot read it again after this call.
         */
        fun parseOAuthError(response: Response): Int {
            if (response.body != null) {
                try {
                    val jsonMap = gson
                        .fromJson<HashMap<String, String>>(
                            response.body!!.string(),
                            StringMapTypeToken().type
                        )
                    // an empty body parses to null
                    if (jsonMap != null && jsonMap.containsKey("error")) {
                        // Example: {"error":"invalid_grant"} returns 30003. A missing key or an
                        // unlisted value falls through to the status fallback below.
                        when (jsonMap["error"]) {
                            "interaction_required" -> return 40000
                            "login_required" -> return 40001
                            "account_selection_required" -> return 40002
                            "consent_required" -> return 40003
                            "invalid_request_uri" -> return 40004
                            "invalid_request_object" -> return 40005
                            "request_not_supported" -> return 40006
                            "request_uri_not_supported" -> return 40007
                            "registration_not_supported" -> return 40008
                            "invalid_request" -> return 30004
                            "unauthorized_client" -> return 30005
                            "access_denied" -> return 30006
                            "unsupported_response_type" -> return 30007
                            "invalid_scope" -> return 30008
                            "server_error" -> return 30009
                            "temporarily_unavailable" -> return 30010
                            "invalid_client" -> return 30011
                            "invalid_grant" -> return 30003
                            "unsupported_grant_type" -> return 30012
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Parse and read failures are only logged, not rethrown; the method then
                    // returns the status fallback.
                    logger.error("response json conversion failed: ", e)
                } catch (e: IOException) {
                    logger.error("response json conversion failed: ", e)
                }
            }

            /**
             * Fallback: a 400 gives 20007, and any other status (here a 401 from mapResponseCode)
             * gives 30002.
             */
            return if (response.code != 400) {
                30002
            } else 20007
        }
    }
}
