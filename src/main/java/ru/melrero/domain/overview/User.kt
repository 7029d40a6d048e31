/*
 * Wraps a UserData snapshot in an entity whose identity is the user id, and each getter reads
 * straight from that held state. The companion's restore overloads build a User either from a
 * ready snapshot or from loose fields. The create override returns a new User for a given state,
 * as the generic base type requires.
 */
package ru.melrero.domain.overview

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonName
import common.library.core.email.Email
import common.library.core.entity.StatefulAbstractEntity
import java.time.LocalDate
import ru.melrero.domain.UserId

class User(state: UserData) :
    StatefulAbstractEntity<UserId, UserData, User>(state) {
    override val identity: UserId
        get() = internalState.id

    val name: PersonName
        get() = internalState.name

    val phone: Phonenumber.PhoneNumber?
        get() = internalState.phone

    val avatar: Uri
        get() = internalState.avatar

    val birthDate: LocalDate
        get() = internalState.birthDate

    override fun create(state: UserData) = User(state)

    companion object {
        fun restore(data: UserData) = User(data)

        // The parameters here are in a different order from UserData's, so they are passed by
        // name. This overload takes a non-null phone, so a user without a phone can only be
        // restored through restore(data).
        fun restore(
            userId: UserId,
            name: PersonName,
            avatar: Uri,
            birthDate: LocalDate,
            email: Email,
            phoneNumber: Phonenumber.PhoneNumber,
            emailVerificationDate: LocalDate
        ) = restore(
            UserData(
                id = userId,
                name = name,
                avatar = avatar,
                birthDate = birthDate,
                email = email,
                phone = phoneNumber,
                emailVerificationDate = emailVerificationDate,
            )
        )

    }
}
