/*
 * Jackson holder for a token and its expiry time. Nothing here checks expiresAt or renews the
 * token, and expiresAt is null when the response carries no expiry.
 */
package com.bratatix.sdk.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Date;

/**
 * A session of the SDK's backend: its bearer token and when it runs out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Session implements Serializable {

    private String accessToken;
    private Date expiresAt;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }
}
