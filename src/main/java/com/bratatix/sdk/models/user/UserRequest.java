/*
 * Request body that adds server, product, link, locale and password fields to UserInfo. The
 * constructor fills serverName, link and product from Configuration and from the language of the
 * shared UserPreference.DEFAULT, so a new instance already carries those values. With NON_NULL
 * inclusion, Jackson leaves out any field that is still null, such as locale or passwordConfirm
 * when they were never set.
 */
package com.bratatix.sdk.models.user;

import android.net.Uri;

import com.bratatix.sdk.models.user_pref.UserPreference;
import com.bratatix.sdk.utils.services.Configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRequest extends UserInfo {

    /**
     * Serialized as "server_name"; the other fields keep their bean names.
     */
    @JsonProperty("server_name")
    private String serverName;

    private String product;

    private String link;

    private String locale;

    private String password;

    private String passwordConfirm;

    public UserRequest() {
        // The language segment is read when the object is built, so a later change to
        // UserPreference.DEFAULT only affects requests created after it. Example with language DE:
        // a validation URL <base> becomes <base>/de.
        serverName = Uri.parse(Configuration.getValidationUrl()).buildUpon().appendPath(UserPreference.DEFAULT.getISO2LangCode()).build().toString();
        // appendEncodedPath adds the text without escaping, so '?' and '&' stay literal and the
        // result reads <base>/de/account/validate?action=validate& with a trailing '&'.
        link =  Uri.parse(Configuration.getValidationUrl()).buildUpon().appendPath(UserPreference.DEFAULT.getISO2LangCode()).appendEncodedPath("account/validate?action=validate&").build().toString();
        product = Configuration.getProduct();
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }
}
