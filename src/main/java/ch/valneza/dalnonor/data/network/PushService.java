/*
 * Retrofit interface with three calls on the push endpoints: one reads a device's groups and two
 * form-encoded posts change them. Each method returns an unstarted Call, which the caller executes
 * or enqueues.
 */
package ch.valneza.dalnonor.data.network;

import java.util.Map;

import ch.valneza.dalnonor.data.model.Pushgroup;
import ch.valneza.dalnonor.data.model.Subscriptions;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The push groups of the audio bulletins server: which groups a device is in, and changes to them.
 */
public interface PushService {

    /**
     * Reads the groups one device belongs to, with the device id in the query string.
     */
    @GET("push/subscriptions")
    Call<Subscriptions> subscriptions(@Query("device_id") String deviceId);

    /** Replaces the device's groups with those given as group_name[0], group_name[1], ... */
    @FormUrlEncoded
    @POST("push/subscriptions")
    Call<Pushgroup> subscribe(@Field("device_id") String deviceId, @FieldMap Map<String, String> groups);

    /**
     * Sets the delivery schedule of one group for one device, sent as three form fields.
     */
    @FormUrlEncoded
    @POST("push/schedule")
    Call<Pushgroup> setPushSchedule(@Field("device_id") String deviceId, @Field("group_name") String groupName,
                                    @Field("schedule") String schedule);
}
