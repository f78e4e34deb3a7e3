/*
 * Credentials object filled once through the three-argument constructor and then only read,
 * because it has no setters. The empty constructor lets Jackson create an instance, and unknown
 * properties are ignored when one is read.
 */
package com.bratatix.sdk.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * What the SDK sends to open a session: the product and the user's name and password.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionAuthentication implements Serializable {
    private String product;
    private String username;
    private String password;

    public SessionAuthentication() {
    }

    public SessionAuthentication(String product, String username, String password) {
        this.product = product;
        this.username = username;
        this.password = password;
    }

    public String getProduct() {
        return product;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
