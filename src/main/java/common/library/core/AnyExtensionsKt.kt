/*
 * Identity hash of any value, ignoring an overridden hashCode; null gives 0.
 */
@file:JvmName("AnyExtensionsKt")

package common.library.core

inline fun Any?.identityHashCode(): Int = System.identityHashCode(this)
