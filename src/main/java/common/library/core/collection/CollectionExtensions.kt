/*
 * Uses the default both when the key is absent and when it maps to null.
 */
package common.library.core.collection

fun <Key, Value> Map<Key, Value?>.getDefaultIfNull(
    key: Key,
    `default`: Value
): Value = get(key) ?: `default`
