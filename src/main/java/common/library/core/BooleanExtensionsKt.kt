/*
 * Defaults for nullable Booleans; toInt gives 1, 0, or null for null.
 */
@file:JvmName("BooleanExtensionsKt")

package common.library.core

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun Boolean?.toInt() = when (this) {
    true -> 1
    false -> 0
    null -> null
}
