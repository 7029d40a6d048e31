/*
 * Unwraps a Validated seen as an Arrow Kind, throwing NoSuchElementException when it holds an
 * invalid value.
 */
@file:JvmName("ValidatedExtensionsKt")

package common.library.core

import arrow.Kind
import arrow.core.ForValidated
import arrow.core.Validated
import arrow.core.getOrElse

import java.util.NoSuchElementException

fun <A> Kind<Kind<ForValidated, *>, A>.getOrThrow(): A =
    (this as Validated<*, A>).getOrElse { throw NoSuchElementException("Value is not valid.") }
