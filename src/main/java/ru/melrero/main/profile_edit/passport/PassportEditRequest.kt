/*
 * Holds the inputs for editing a passport: user id, optional passport and actual address, a
 * verification flag and a request key.
 */
package ru.melrero.main.profile_edit.passport

import ru.melrero.domain.Passport
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location

data class PassportEditRequest(
  val userId: UserId,
  val passport: Passport?,
  val actualAddress: Location?,
  val isEsiaVerified: Boolean,
  val requestKey: String,
)
