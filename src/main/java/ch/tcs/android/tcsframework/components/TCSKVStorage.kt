/*
 * Typed key-value store contract for strings, ints, longs, floats and booleans; most getters take
 * a caller default, and strings allow null values.
 */
package ch.tcs.android.tcsframework.components

interface TCSKVStorage {
  fun setStringValue(key: String, value: String?)
  fun getStringValue(key: String, defaultString: String?): String?
  fun removeValue(key: String)

  /**
   * This overload takes no default, so what an absent key returns depends on the implementation.
   */
  fun getIntValue(key: String): Int
  fun getIntValue(key: String, defaultValue: Int): Int
  fun setIntValue(key: String, value: Int)

  fun getLong(key: String, defaultValue: Long): Long
  fun setLongValue(key: String, value: Long)

  fun setFloatValue(key: String, value: Float)

  fun getBooleanValue(key: String, defaultValue: Boolean): Boolean
  fun setBooleanWithKey(key: String, value: Boolean)
  fun getBooleanValue(key: String): Boolean
  fun getFloat(key: String, defaultValue: Float): Float
}
