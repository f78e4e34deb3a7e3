/*
 * Declares Retrofit endpoints that each fetch one JSON file relative to the base URL and suspend
 * until the response is parsed into a list of push categories.
 */
package ch.tcs.android.traffic2020.data.remote

import ch.tcs.android.traffic2020.model.push.AutobahnPushCategory
import ch.tcs.android.traffic2020.model.push.CarTrainPushCategory
import ch.tcs.android.traffic2020.model.push.KantonPushCategory
import retrofit2.http.GET

interface PushService {
    @GET("autobahn.json")
    suspend fun getAutobahnPushCategories(): List<AutobahnPushCategory>

    @GET("Haupt_und_Kantonalstrassen.json")
    suspend fun getKantonPushCategories(): List<KantonPushCategory>

    @GET("train.json")
    suspend fun getCarTrainPushCategories(): List<CarTrainPushCategory>
}
