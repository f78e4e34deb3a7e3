/*
 * Reads, saves and removes cached data of type T, keyed by file name.
 */
package ch.tcs.android.tcsframework.components

import java.lang.reflect.Type

interface TCSCacheComponent<T> {

  fun readData(fileName: String, type: Type): T?

  fun saveData(data: T, fileName: String)

  fun removeData(filename: String)
}
