/*
 * Persists the notifications-center messages, a map from a string key to a list of messages, as
 * one file named "notifications_map". getMessages substitutes an empty map whenever
 * deserialization yields null.
 */
package app.storage2

import android.content.Context
import app.storage.FileStorage
import app.storage.NotificationsStore
import serialization.ObjectMapper
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class NotificationsCenterStorage(context: Context, private val converter: ObjectMapper) :
    FileStorage(context),
    NotificationsStore {

    companion object {
        private const val FILE_NAME: String = "notifications_map"
    }

    /**
     * The TypeToken keeps the HashMap and list element types that erasure would otherwise drop,
     * and the same Type is used both for writing and for reading, so the round trip restores real
     * message objects.
     */
    private val notificationsType: Type =
        object : TypeToken<HashMap<String?, List<InAppNotificationsCenterMessage>>>() {}.getType()

    override fun saveMessages(map: Map<String, List<InAppNotificationsCenterMessage>>) {
        writeFile(converter.serialize(map, notificationsType), FILE_NAME)
    }

    override fun getMessages(): Map<String, List<InAppNotificationsCenterMessage>> =
        converter.deserialize(readFile(FILE_NAME), notificationsType) ?: emptyMap()
}
