/*
 * Holds a user's fields as an immutable snapshot. Data class equality compares all seven fields,
 * and only phone may be null.
 */
package ru.melrero.domain.overview

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonName
import common.library.core.email.Email
import java.time.LocalDate
import ru.melrero.domain.UserId

data class UserData(
    val id: UserId,
    val email: Email,
    val emailVerificationDate: LocalDate,
    val name: PersonName,
    val birthDate: LocalDate,
    val phone: Phonenumber.PhoneNumber?,
    val avatar: Uri,
)
