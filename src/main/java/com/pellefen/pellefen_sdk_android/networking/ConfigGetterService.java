/*
 * Retrofit interface that GETs organisations/{code}, with the organisation code placed in the
 * path, and yields an OrganisationConfig.
 */
package com.pellefen.pellefen_sdk_android.networking;

import app.parse.ParseController;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigGetterService {

    @GET("organisations/{code}")
    Call<ParseController.OrganisationConfig> config(@Path("code") String organizationCode);
}
