package com.bratatix.sdk.models.pois.additional_info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * How to reach a place or POI.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactInfo implements Serializable {

    private String phone;
    private String email;
    private String website;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
