/*
 * Caches module data as files: values are serialized by the ObjectMapper and stored through
 * FileStorage under a name prefixed with the module id. setModuleId must therefore be called
 * before any read, save or remove.
 */
package app.components2

import android.content.Context
import app.storage.FileStorage
import ch.tcs.android.tcsframework.components.TCSCacheComponent
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import serialization.ObjectMapper

class CacheComponent<T>(
    private val context: Context,
    private val converter: ObjectMapper,
) : FileStorage(context), TCSCacheComponent<T> {

    /**
     * Because it is lateinit, any cache call made before setModuleId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moduleId: String

    override fun readData(fileName: String, type: Type): T? {
        return converter.deserialize(readFile(buildKey(fileName)), type)
    }

    override fun saveData(data: T, fileName: String) {
        writeFile(converter.serialize(data, object : TypeToken<T>() {}.type), buildKey(fileName))
    }

    override fun removeData(fileName: String) {
        deleteFile(buildKey(fileName))
    }

    /**
     * For module "parking" and file "list", the file name becomes "parking_list".
     */
    private fun buildKey(key: String) = "${moduleId}_$key"

    fun setModuleId(moduleId: String
                    ) {
        this.moduleId = moduleId
    }
}
