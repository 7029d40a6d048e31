/*
 * Carries the result of passport editing, and the passport may be null.
 */
package ru.melrero.main.profile_edit.passport

import ru.melrero.domain.Passport

data class PassportEditResult(val passport: Passport?)
