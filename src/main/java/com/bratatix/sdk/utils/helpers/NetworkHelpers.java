/*
 * Turns an error response body into a message for the user. The body is parsed as a JSON object of
 * strings and its message field is returned. If that message contains a bracketed term, a
 * localized check-your-input string replaces it. Any parsing or lookup failure yields a generic
 * localized error. context is set by NetworkHelpers_.init_.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;

import com.google.gson.Gson;
import com.bratatix.sdk.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkHelpers {

    Context context;

    public String errorMessageFromBody(String bodyText) {
        try {
            String errorMessage;
            Gson gson = new Gson();
            HashMap<String, String> errorMap = new HashMap<String, String>();

            // The raw HashMap class is passed as the target type, so Gson fills a plain map from
            // the top-level JSON object.
            final Type stringStringMap = errorMap.getClass();
            errorMap = gson.fromJson(bodyText, stringStringMap);
            errorMessage = errorMap.get("message");

            // Matches a '[', one or more characters other than ']', and then a ']'. For example,
            // "Invalid [date]" matches, while "Invalid []" does not.
            Pattern pattern = Pattern.compile("\\[([^\\]]+)\\]"); // the pattern to search for
            // A body without a message key leaves errorMessage null, and matcher(null) throws.
            // That lands in the catch and returns the generic error.
            Matcher matcher = pattern.matcher(errorMessage);

            if(matcher.find()) {// message contains a bracketed term
                errorMessage = context.getString(R.string.com_bratatix_sdk_error_with_request_check_input);
            }

            return errorMessage;
        } catch (Exception e) {
            return context.getString(R.string.com_bratatix_sdk_error_with_request);
        }
    }


}
