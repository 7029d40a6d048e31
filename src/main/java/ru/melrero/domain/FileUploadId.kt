/*
 * Wraps a string identifier, and restore is the only way to build one because the constructor is
 * private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class FileUploadId private constructor(value: String) : WrappedCompatValue<String, FileUploadId>(value) {

    companion object {
        fun restore(value: String) = FileUploadId(value)
    }
}
