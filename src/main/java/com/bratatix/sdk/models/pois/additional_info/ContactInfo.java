/*
 * Jackson holder with two optional strings, tel and email, each null when absent from the JSON.
 * Unknown properties are skipped, so other contact fields do not make parsing fail.
 */
package com.bratatix.sdk.models.pois.additional_info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * How to reach a place or POI: phone and e-mail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactInfo implements Serializable {

    private String tel;
    private String email;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
