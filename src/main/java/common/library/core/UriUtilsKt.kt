/*
 * Android Uri helpers for building from a UriScheme, appending queries and checking emptiness.
 */
@file:JvmName("UriUtilsKt")

package common.library.core

import android.net.Uri

import java.net.URLEncoder

@Suppress("NOTHING_TO_INLINE")
inline fun uri(scheme: UriScheme, ssp: String, fragment: String? = null): Uri =
    Uri.fromParts(scheme.unwrap(), ssp, fragment)

/**
 * Hierarchical URIs use the builder. Opaque ones get a UTF-8 URL-encoded value appended to the
 * scheme-specific part after '?', or after '&' if a '?' is already there, so mailto:a@b plus
 * subject "Hi there" becomes mailto:a@b?subject=Hi+there.
 */
fun Uri.appendQuery(key: String, value: String): Uri =
    if (isHierarchical) buildUpon().appendQueryParameter(key, value)
    else {
        val encodedValue = URLEncoder.encode(value, "UTF-8")
        buildUpon().encodedOpaquePart(
            "${encodedSchemeSpecificPart}${if (encodedSchemeSpecificPart.contains('?')) '&' else '?'}$key=$encodedValue",
        )
    }.build()

fun Uri.isEmpty() = this == Uri.EMPTY

fun Uri?.isNullOrEmpty() = this == null || this == Uri.EMPTY

@Suppress("NOTHING_TO_INLINE")
inline fun Uri.Builder.scheme(scheme: UriScheme) =
    scheme(scheme.asString())
