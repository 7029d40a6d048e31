/*
 * Exposes the month of a LocalDateTime zero-based, so January reads as 0.
 */
@file:JvmName("LocalDateTimeCompatKt")

package common.library.core.time

import java.time.LocalDateTime

inline val LocalDateTime.monthCompat: Int
    get() = monthValue - 1
