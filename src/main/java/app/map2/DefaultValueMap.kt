package app.map2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base implementation of a default map implementation meant to be an alternative to
 * java.util.Map.getOrDefault: missing values are taken from the initial map or created on demand.
 */
abstract class DefaultValueMap<K, V>(
    private val initialMap: MutableMap<K, V>?,
    private val createDefaultValue: (key: K) -> V
) : MutableMap<K, V>, ReadWriteProperty<Any?, Map<K, V>> {
    private val overrides = mutableMapOf<K, V>()

    /**
     * Clear the overrides and the initial map
     */
    override fun clear() {
        overrides.clear()
        initialMap?.clear()
        onCleared()
    }

    protected abstract fun onCleared()
    protected abstract fun onPut(key: K, value: V)
    protected abstract fun onPutAll(from: Map<out K, V>)
    protected abstract fun onRemove(key: K)

    /* V? */
    override fun get(key: K): V? {
        val value = overrides[key]
        if (overrides.containsKey(key)) {
            return value
        } else {
            val defaultValue = initialMap?.get(key)
            if (defaultValue != null) {
                overrides[key] = defaultValue
                return defaultValue
            }

            val computedValue = createDefaultValue(key)
            if (computedValue != null) {
                put(key, computedValue)
            } else {
                @Suppress("UNCHECKED_CAST")
                overrides[key] = value as V
            }
            return computedValue
        }
    }

    /* Merge of entries of overrides and initialMap */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = (initialMap?.entries?.filter { !overrides.containsKey(it.key) }?.plus(overrides.entries) ?: overrides.entries).toMutableSet()

    override val keys: MutableSet<K>
        get() = (initialMap?.keys?.plus(overrides.keys) ?: overrides.keys) as MutableSet<K>

    override val size: Int
        get() {
            var size = overrides.size
            if (initialMap != null) {
                size += initialMap.keys.count { !overrides.containsKey(it) }
            }
            return size
        }

    override val values: MutableCollection<V>
        get() = (initialMap?.filterKeys { !overrides.containsKey(it) }?.values?.plus(overrides.values) ?: overrides.values).toMutableList()

    /* V? */
    override fun put(key: K, value: V) = overrides.put(key, value).also {
        onPut(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        overrides.putAll(from)
        onPutAll(from)
    }

    /* V? */
    override fun remove(key: K): V? = (overrides.remove(key)
        ?: initialMap?.remove(key)).also {
            initialMap?.remove(key)
            onRemove(key)
        }

    /**
     * Returns true if the key is contained in the overrides or in the initial map.
     */
    override fun containsKey(key: K) = overrides.containsKey(key) || initialMap?.containsKey(key) == true

    /**
     * Returns true if the value is contained in the overrides or in an initial map entry no override hides.
     */
    override fun containsValue(value: V) = overrides.containsValue(value) || initialMap?.any { !overrides.containsKey(it.key) && it.value == value } == true

    /**
     * Returns true if both initial map and overrides are empty
     */
    override fun isEmpty() = overrides.isEmpty() && initialMap?.isEmpty() != false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Map<K, V> = this

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<K, V>) {
        putAll(value)
    }
}
