/*
 * Serializable Jackson model for extra user fields. Unknown JSON keys are skipped when reading, so
 * payloads with more fields than these two still map.
 */
package com.bratatix.sdk.models.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoExtension implements Serializable {

    @JsonProperty("rrSubscriptionNum")
    private String rrSubscriptionNum;

    /**
     * The JSON key is "npa" while the Java property is zip, so getZip and setZip read and write
     * the "npa" key.
     */
    @JsonProperty("npa")
    private String zip;

    public String getRrSubscriptionNum() {
        return rrSubscriptionNum;
    }

    public void setRrSubscriptionNum(String rrSubscriptionNum) {
        this.rrSubscriptionNum = rrSubscriptionNum;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
