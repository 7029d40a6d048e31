/*
 * Immutable contact-person value in which every field is optional; the data sits in
 * ContactPersonData inside the library base class, and each getter reads from that state. The two
 * restore overloads reach the same private constructor, one taking a ready record and the other
 * the separate fields.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

import ru.melrero.domain.common.Location

class ContactPerson private constructor(data: ContactPersonData) : StatefulAbstractValue<ContactPersonData, ContactPerson>(data) {
    companion object {
        fun restore(data: ContactPersonData): ContactPerson {
            return ContactPerson(data)
        }

        /**
         * Every argument is nullable and passed through unchanged, so an all-null contact is
         * allowed.
         */
        fun restore(type: String?, subtype: String?, name: String?, telephone: String?, snils: String?,
                    registrationAddress: Location?, actualAddress: Location?): ContactPerson {
            return restore(
                    ContactPersonData(
                            type = type,
                            subtype = subtype,
                            name = name,
                            telephone = telephone,
                            snils = snils,
                            registrationAddress = registrationAddress,
                            actualAddress = actualAddress
                    )
            )
        }
    }

    /**
     * Builds a ContactPerson around the given state, as the base type requires.
     */
    override fun create(state: ContactPersonData): ContactPerson {
        return ContactPerson(state)
    }

    val type: String? get() = internalState.type
    val subtype: String? get() = internalState.subtype
    val name: String? get() = internalState.name
    val telephone: String? get() = internalState.telephone
    val snils: String? get() = internalState.snils
    val registrationAddress: Location? get() = internalState.registrationAddress
    val actualAddress: Location? get() = internalState.actualAddress
}
