/*
 * Outcome of an operation: a two-value Code enum plus user messages to show alongside it.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpResultCode implements Serializable {

    private Code code;
    private List<UserMessage> userMessages;

    public Code getCode() {
        return code;
    }

    public List<UserMessage> getUserMessages() {
        return userMessages;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setUserMessages(List<UserMessage> userMessages) {
        this.userMessages = userMessages;
    }

    /**
     * Jackson matches these constants by name, so under its default settings a code string other
     * than OP_OK or OP_ERR fails deserialization.
     */
    public enum Code {
        OP_OK,
        OP_ERR
    }
}
