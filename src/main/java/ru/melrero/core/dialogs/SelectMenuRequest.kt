/*
 * Holds the request key that identifies a select-menu request.
 */
package ru.melrero.core.dialogs

data class SelectMenuRequest(
  val requestKey: String
)
