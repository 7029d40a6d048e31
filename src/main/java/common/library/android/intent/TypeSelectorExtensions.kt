/*
 * Chooses an intent's kind through IntentBuilder.TypeSelector: explicit and broadcast targets come
 * from a reified class, while implicit intents start from a standard action. Overloads that take
 * data first build the bare action, then attach a URI with withData or a MIME type with withType.
 * Phone numbers, emails and MimeType values are converted to those forms before they are attached.
 */
package common.library.android.intent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.data.MimeType
import common.library.core.data.formatCompact
import common.library.core.email.Email
import common.library.core.phone_number.toUri

/**
 * The reified type lets callers write explicit<Screen>(context) instead of passing the class.
 */
inline fun <reified Target : Activity> IntentBuilder.TypeSelector.explicit(context: Context) = explicit(
    context,
    Target::class
)

inline fun <reified Target : BroadcastReceiver> IntentBuilder.TypeSelector.broadcast(context: Context) = broadcast(
    context,
    Target::class
)

fun IntentBuilder.TypeSelector.pick() = implicit(action = Intent.ACTION_PICK)

fun IntentBuilder.TypeSelector.getContent() = implicit(action = Intent.ACTION_GET_CONTENT)

fun IntentBuilder.TypeSelector.view() = implicit(action = Intent.ACTION_VIEW)

fun IntentBuilder.TypeSelector.view(data: Uri) = view().withData(data)

fun IntentBuilder.TypeSelector.dial() = implicit(action = Intent.ACTION_DIAL)

fun IntentBuilder.TypeSelector.dial(phone: Uri) = dial().withData(phone)

fun IntentBuilder.TypeSelector.dial(phone: Phonenumber.PhoneNumber) = dial(phone.toUri())

fun IntentBuilder.TypeSelector.sendTo() = implicit(action = Intent.ACTION_SENDTO)

fun IntentBuilder.TypeSelector.sendTo(email: Email) = sendTo().withData(email.toUri())

fun IntentBuilder.TypeSelector.send() = implicit(action = Intent.ACTION_SEND)

fun IntentBuilder.TypeSelector.send(type: String) = send().withType(type)

/**
 * Formats the MimeType compactly, then delegates to the String overload.
 */
fun IntentBuilder.TypeSelector.send(type: MimeType) = send(type.formatCompact())
