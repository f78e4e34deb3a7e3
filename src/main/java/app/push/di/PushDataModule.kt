/*
 * Creates the push data objects. The repository is built from the client and the parser, and every
 * call makes new instances.
 */
package app.push.di

import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser
import pushapi.PushClient
import push.data.PushGroupRepository

class PushDataModule {

    fun providePushScheduleParser(): PushScheduleParser = PushScheduleParser()

    fun providePushApiClient(): PushClient =
        PushClient()

    fun providePushScheduleRepository(
        apiService: PushClient,
        pushScheduleParser: PushScheduleParser
    ): PushGroupRepository =
        PushGroupRepository(apiService, pushScheduleParser)
}
