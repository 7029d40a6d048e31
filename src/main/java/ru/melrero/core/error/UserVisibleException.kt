/*
 * Carries a ready message that ErrorMessages returns as is, without unwrapping.
 */
package ru.melrero.core.error

import common.library.android.string.RString

class UserVisibleException(
    val errorDescription: RString,
) : RuntimeException()
