/*
 * Null-tolerant equalTo. The same reference gives true first, then a null receiver gives false,
 * and otherwise the member runs.
 */
@file:JvmName("EqualityComparableExtensionsKt")

package common.library.core

inline infix fun <T : Any> EqualityComparable<T>?.equalTo(other: T): Boolean = this === other || (this != null && this equalTo other)
