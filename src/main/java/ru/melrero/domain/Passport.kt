/*
 * Wraps a PassportData and exposes each of its fields as a read-only property that reads the
 * wrapped state. Construction goes only through the companion's factories, since the constructor
 * is private. The general restore takes all nine fields. The Russian variant fills expiration date
 * and actual address with null. The foreign variant leaves series, issuing organization, its code
 * and the registration address null. isNull tells whether a possibly null passport has anything
 * filled in besides the number.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue
import java.time.ZonedDateTime
import ru.melrero.domain.common.Location

class Passport private constructor(data: PassportData) : StatefulAbstractValue<PassportData, Passport>(data) {
    /**
     * Gives the base class a way to build a new Passport from a PassportData state.
     */
    override fun create(state: PassportData) = Passport(state)

    /** Серия паспорта нужна для российских паспортов */
    val series: String? get() = internalState.series

    /** Номер документа */
    val number: String get() = internalState.number

    /** Кем выдан документ */
    val organization: String? get() = internalState.organization

    /** Код подразделения  */
    val organizationCode: String? get() = internalState.organizationCode

    /** Дата выдачи документа */
    val date: ZonedDateTime? get() = internalState.date

    /** Место рождения */
    val birthPlace: String? get() = internalState.birthPlace

    /** Адрес регистрации */
    val address: Location? get() = internalState.address

    /** Действителен до */
    val expirationDate: ZonedDateTime? get() = internalState.expirationDate

    /** Фактический адрес */
    val actualAddress: String? get() = internalState.actualAddress

    /**
     * In isNull, a null passport makes every safe call yield null, so it returns true; strings
     * count as empty when null or "", so a passport with series "" and every other field null also
     * returns true.
     */
    companion object {
        fun restore(
            series: String?,
            number: String,
            organization: String?,
            organizationCode: String?,
            date: ZonedDateTime?,
            birthPlace: String?,
            address: Location?,
            expirationDate: ZonedDateTime?,
            actualAddress: String?,
        ): Passport {
            // Packs the arguments positionally in PassportData's declared order, so changing that
            // order silently misplaces fields.
            return restore(
                PassportData(
                    series,
                    number,
                    organization,
                    organizationCode,
                    date,
                    birthPlace,
                    address,
                    expirationDate,
                    actualAddress
                )
            )
        }

        /**
         * The only factory that calls the private constructor; every other overload funnels
         * through it.
         */
        fun restore(data: PassportData): Passport = Passport(data)

        fun restoreRussianPassport(
            series: String?,
            number: String,
            organization: String?,
            organizationCode: String?,
            date: ZonedDateTime?,
            birthPlace: String?,
            address: Location?,
        ): Passport {
            // The last two nulls fill expirationDate and actualAddress, which this variant does
            // not take.
            return restore(
                PassportData(
                    series,
                    number,
                    organization,
                    organizationCode,
                    date,
                    birthPlace,
                    address,
                    null,
                    null
                )
            )
        }

        fun restoreForeignPassport(
            number: String,
            date: ZonedDateTime?,
            birthPlace: String?,
            expirationDate: ZonedDateTime?,
            actualAddress: String?,
        ): Passport {
            // The nulls sit in the series, organization, organizationCode and address positions,
            // fields this variant does not take.
            return restore(
                PassportData(
                    null,
                    number,
                    null,
                    null,
                    date,
                    birthPlace,
                    null,
                    expirationDate,
                    actualAddress
                )
            )
        }

        /** The number is not checked: a passport with only a number counts as empty. */
        fun isNull(passport: Passport?) = passport?.series.isNullOrEmpty() &&
                passport?.organization.isNullOrEmpty() &&
                passport?.organizationCode.isNullOrEmpty() &&
                passport?.date == null &&
                passport?.birthPlace.isNullOrEmpty() &&
                passport?.address == null &&
                passport?.expirationDate == null &&
                passport?.actualAddress.isNullOrEmpty()
    }
}
