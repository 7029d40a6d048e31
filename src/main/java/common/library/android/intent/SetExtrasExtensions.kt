/*
 * Maps common share and pick extras onto IntentBuilder.SetExtras, each helper pairing a standard
 * Intent extra key with its value and returning the result of the builder's typed with* setter.
 */
package common.library.android.intent

import android.content.Intent
import android.net.Uri
import common.library.core.data.MimeType
import common.library.core.data.formatCompact

fun IntentBuilder.SetExtras.text(text: String?) = withString(Intent.EXTRA_TEXT, text)

fun IntentBuilder.SetExtras.emails(emails: Array<String>?) = withStringArray(Intent.EXTRA_EMAIL, emails)

/**
 * Spreads the varargs into a new array, so a call with no addresses stores an empty array instead
 * of null.
 */
fun IntentBuilder.SetExtras.email(vararg emails: String) = withStringArray(Intent.EXTRA_EMAIL, arrayOf(*emails))

fun IntentBuilder.SetExtras.subject(subject: String?) = withString(Intent.EXTRA_SUBJECT, subject)

fun IntentBuilder.SetExtras.stream(stream: Uri?) = withParcelable(Intent.EXTRA_STREAM, stream)

fun IntentBuilder.SetExtras.allowMultiple(value: Boolean = true) = withBoolean(Intent.EXTRA_ALLOW_MULTIPLE, value)

/**
 * Each MimeType is formatted compactly, keeping argument order.
 */
fun IntentBuilder.SetExtras.mimeTypes(vararg value: MimeType) = withStringArray(
    Intent.EXTRA_MIME_TYPES,
    value.map { it.formatCompact().toString() }.toTypedArray()
)
