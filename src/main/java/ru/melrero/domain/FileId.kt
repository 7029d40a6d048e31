/*
 * Wraps a String as a file identifier type, constructed only through restore because the
 * constructor is private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class FileId private constructor(
    value: String
) : WrappedCompatValue<String, FileId>(value) {

    companion object {
        fun restore(value: String): FileId {
            return FileId(value)
        }
    }
}
