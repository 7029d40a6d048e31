/*
 * Exposes the month of a LocalDate zero-based, so January reads as 0.
 */
@file:JvmName("LocalDateCompatKt")

package common.library.core.time

import java.time.LocalDate

inline val LocalDate.monthCompat: Int
    get() = monthValue - 1
