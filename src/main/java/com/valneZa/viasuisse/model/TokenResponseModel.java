/*
 * Gson-mapped token response. The annotations bind JSON names such as access_token and .expires,
 * while userName maps by its own field name. expires_in is read as a number, and .expires and
 * .issued stay raw strings.
 */
package com.valneZa.viasuisse.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponseModel {
    @SerializedName ("access_token")
	public String accessToken;
    public String userName;
	@SerializedName ("token_type")
	public String tokenType;
	@SerializedName ("expires_in")
	public long expiresIn;
	@SerializedName (".expires")
	public String expires;
	@SerializedName (".issued")
	public String issued;
	@SerializedName ("refresh_token")
	public String refreshToken;
}
