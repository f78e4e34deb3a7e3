/*
 * ParseUser subclass mapped to Parse's built-in _User class. It adds profile fields: names, phone,
 * extra info, reference person, organisation, and the disclaimer and borderer flags.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("_User")
public class User extends ParseUser {
    public String getAdditionalInfo() {
        return getString("additionalInfo");
    }

    public String getFirstName() {
        return getString("firstName");
    }

    /**
     * Returns a boxed Boolean, while isBorderer returns a primitive.
     */
    public Boolean isDisclaimerAccepted() {
        return getBoolean("isDisclaimerAccepted");
    }

    public String getLastName() {
        return getString("lastName");
    }

    public ParseObject getOrganisation() {
        return getParseObject("organisation");
    }

    public String getPhoneNumber() {
        return getString("phoneNumber");
    }

    public void setAdditionalInfo(String str) {
        put("additionalInfo", str);
    }

    public boolean isBorderer() {
        return getBoolean("borderer");
    }

    public void setBorderer(boolean borderer) {
        put("borderer", borderer);
    }

    /**
     * Writes a separate "email2" key and leaves the ParseUser email field untouched.
     */
    public void setEmail2(String str) {
        put("email2", str);
    }

    public void setFirstName(String str) {
        put("firstName", str);
    }

    public void setDisclaimerAccepted(boolean accepted) {
        put("isDisclaimerAccepted", accepted);
    }

    public void setLastName(String str) {
        put("lastName", str);
    }

    /**
     * Accepts any ParseObject; getOrganisation returns it untyped.
     */
    public void setOrganisation(ParseObject organisation) {
        put("organisation", organisation);
    }

    public void setPhoneNumber(String str) {
        // A null number removes the key instead of storing null.
        if (str != null) {
            put("phoneNumber", str);
        } else {
            remove("phoneNumber");
        }
    }

    public String getRefPerson() {
        return getString("refPerson");
    }

    public void setRefPerson(String str) {
        put("refPerson", str);
    }
}
