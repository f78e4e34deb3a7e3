/*
 * Mutable, serializable profile record: Jackson maps the JSON onto the nine fields through the
 * setters and drops properties it does not know, and the getters give the values back for writing.
 * Every field, extension included, stays null until set, so callers must allow for missing values.
 */
package com.bratatix.sdk.models.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An SDK account's profile, as the accounts service reads and writes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo implements Serializable {

    /**
     * Nothing here checks that userId is present or well formed; it is set and read like any other
     * field.
     */
    private String userId;
    private String firstname;
    private String surname;
    private String email;
    private String address;
    private String city;
    private String country;
    private String phone;
    /**
     * The nested extension is mapped as its own JSON object. It is null when the JSON had no such
     * property, had a null value, or the setter was never called.
     */
    private UserInfoExtension extension;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserInfoExtension getExtension() {
        return extension;
    }

    public void setExtension(UserInfoExtension extension) {
        this.extension = extension;
    }
}
