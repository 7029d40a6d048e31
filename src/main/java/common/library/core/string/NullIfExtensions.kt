/*
 * These extensions turn empty, blank or zero values into null, so callers can fall back with ?:.
 */
package common.library.core.string

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

fun Float?.nullIfZero(): Float? = if (this == 0f) null else this

fun Double?.nullIfZero(): Double? = if (this == 0.0) null else this
