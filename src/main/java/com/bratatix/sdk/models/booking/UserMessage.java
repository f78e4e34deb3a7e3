/*
 * Holds one message with a type and an optional provider id, code and localized versions, as a
 * JSON bean that skips unknown keys on read and omits null fields on write.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.EUserMessageType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserMessage implements Serializable {

    public UserMessage() {
    }

    /**
     * Sets only message and type; providerId, code and localizedMessages stay null and are not
     * written.
     */
    public UserMessage(String message, EUserMessageType type) {
        this.message = message;
        this.type = type;
    }

    private String message;

    private EUserMessageType type;

    private String providerId;

    private String code;

    /**
     * Returned by reference from getLocalizedMessages, so callers editing the list change this
     * message; null unless set.
     */
    private List<LocalizedString> localizedMessages;

    public String getCode() {
        return code;
    }

    public List<LocalizedString> getLocalizedMessages() {
        return localizedMessages;
    }

    public String getMessage() {
        return message;
    }

    public String getProviderId() {
        return providerId;
    }

    public EUserMessageType getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocalizedMessages(List<LocalizedString> localizedMessages) {
        this.localizedMessages = localizedMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setType(EUserMessageType type) {
        this.type = type;
    }
}
