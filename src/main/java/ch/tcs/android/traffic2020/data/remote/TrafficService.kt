/*
 * Declares the Retrofit calls for the traffic backend: a form-encoded token request, then incident
 * queries that send that token in the Authorization header.
 */
package ch.tcs.android.traffic2020.data.remote

import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.modulebase.data.model.TrafficTokenModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TrafficService {
    /**
     * The form field names username, password and grant_type match the properties of
     * TrafficTokenRequest.
     */
    @FormUrlEncoded
    @POST("Token")
    suspend fun getToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): TrafficTokenModel

    /**
     * Bounds, categories, language and zoom all go into the path as strings, so the caller
     * controls how they are formatted.
     */
    @GET("Incident/GetWebmapIncidents/{latLo}/{lngLo}/{latHi}/{lngHi}/{categories}/{language}/{zoom}")
    suspend fun getTrafficData(
        @Header("Authorization") authHeader: String,
        @Path("latLo") latLo: String,
        @Path("lngLo") lngLo: String,
        @Path("latHi") latHi: String,
        @Path("lngHi") lngHi: String,
        @Path("categories") categories: String,
        @Path("language") language: String,
        @Path("zoom") zoom: String,
    ): List<TrafficEvent>

    /**
     * The bounding box and zoom are fixed in the path, so only categories and language vary
     * between calls.
     */
    @GET("Incident/GetWebmapIncidents/0.000000/0.000000/48.000000/12.588616/{categories}/{language}/7.0")
    suspend fun getTrafficDataForSwitzerland(
        @Header("Authorization") authHeader: String,
        @Path("language") language: String,
        @Path("categories") categories: String,
    ): List<TrafficEvent>
}
