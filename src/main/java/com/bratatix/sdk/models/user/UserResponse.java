/*
 * Maps a response whose userId arrives as an int array. getUserId returns only element 0, so an
 * empty or never-set array makes it throw.
 */
package com.bratatix.sdk.models.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponse {

    private int[] userId;

    public int getUserId() {
        return userId[0];
    }

    public void setUserId(int[] userId) {
        this.userId = userId;
    }

}
