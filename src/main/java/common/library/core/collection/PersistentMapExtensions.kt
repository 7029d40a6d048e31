/*
 * Persistent-map helpers: null defaults to empty, keys are removed in bulk, a map is built from
 * arrow Tuple2 pairs, and put and remove are chosen by whether the value is null.
 */
package common.library.core.collection

import arrow.core.Tuple2
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

fun <Key, Value> PersistentMap<Key, Value>?.orEmptyMap(): PersistentMap<Key, Value> =
    this ?: persistentMapOf()

fun <Key, Value> PersistentMap<Key, Value>.removeAll(keys: Iterable<Key>) =
    keys.fold(this) { itemsInMap, key -> itemsInMap.remove(key) }

/**
 * Later pairs overwrite earlier ones: (k, 1) followed by (k, 2) leaves k mapped to 2.
 */
fun <Key, Value> persistentMapOf(vararg values: Tuple2<Key, Value>): PersistentMap<Key, Value> =
    values.fold(persistentMapOf()) { map, tuple -> map.put(tuple.a, tuple.b) }

/**
 * A null value removes the key instead of storing null. For a key that is already absent, this
 * returns an equal map.
 */
fun <K, V> PersistentMap<K, V>.putOrRemoveIfNull(key: K, value: V?): PersistentMap<K, V> =
    if (value != null) {
        put(key, value)
    } else {
        remove(key)
    }
