/*
 * Exposes the push token and device token implementations as their interfaces by returning the
 * passed instance.
 */
package app.push.di

import pushapi.DeviceTokenService
import pushapi.DeviceTokenServiceImpl
import push.data.PushTokenRegistrar
import push.data.PushTokenRegistrarImpl

class PushBindingModule {
    fun bindPushApi(service: DeviceTokenServiceImpl): DeviceTokenService = service


    fun bindPushSchedule(service: PushTokenRegistrarImpl): PushTokenRegistrar = service
}
