/*
 * Reads enum constants by ordinal through reflection. enumValue throws
 * ArrayIndexOutOfBoundsException for an ordinal outside 0 until the constant count.
 */
@file:JvmName("EnumExtensionsKt")

package common.library.core

import common.library.core.contract.unreachable
import kotlin.reflect.KClass

fun <E : Enum<E>> KClass<E>.enumValues(): Array<E> =
    java.enumConstants ?: unreachable()

fun <E : Enum<E>> KClass<E>.enumValue(ordinal: Int): E =
    enumValues()[ordinal]

inline fun <reified E : Enum<E>> enumValueOf(ordinal: Int): E =
    E::class.enumValue(ordinal)

inline fun <reified E : Enum<E>> enumSize(): Int =
    E::class.enumValues().size
