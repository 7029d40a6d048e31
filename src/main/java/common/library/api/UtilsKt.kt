/*
 * Converts a MIME type to an OkHttp MediaType through its full text form.
 */
@file:JvmName("UtilsKt")

package common.library.api

import common.library.core.data.MimeType
import common.library.core.data.formatFull

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

fun MimeType.toMediaType(): MediaType = formatFull().toMediaType()
