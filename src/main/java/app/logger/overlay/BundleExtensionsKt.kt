package app.logger.overlay

import android.os.Bundle

/**
 * Конвертирует [Bundle] в обычный `Map<String, Any?>`.
 */
fun Bundle.mapFromBundle(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    // Keys keep the Bundle's iteration order because a LinkedHashMap is used; an empty Bundle
    // yields an empty map.
    for (key in keySet()) {
        map[key] = get(key)
    }
    return map
}
