/*
 * Companion factories return EmailAdapter or EmailWithCyrillicAdapter, each built with the
 * caller's case sensitivity.
 */
package common.library.serialization.gson.adapter

import common.library.core.email.Email

fun Email.Companion.gsonAdapter(caseSensitivity: Email.CaseSensitivity): JsonAdapter<Email> =
  EmailAdapter(caseSensitivity)

fun Email.Companion.gsonWithCyrillicAdapter(caseSensitivity: Email.CaseSensitivity): JsonAdapter<Email> =
  EmailWithCyrillicAdapter(caseSensitivity)
