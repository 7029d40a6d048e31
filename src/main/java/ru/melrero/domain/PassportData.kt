package ru.melrero.domain

import java.time.ZonedDateTime
import ru.melrero.domain.common.Location

/**
 * Field order matters, because the Passport factories build this by position. Reordering
 * same-typed fields would silently mismatch values.
 */
data class PassportData(
    /** Серия паспорта нужна для российских паспортов */
    val series: String?,
    /** Номер документа */
    val number: String,
    /** Кем выдан документ */
    val organization: String?,
    /** Код подразделения  */
    val organizationCode: String?,
    /** Дата выдачи документа */
    val date: ZonedDateTime?,
    /** Место рождения */
    val birthPlace: String?,
    /** Адрес регистрации */
    val address: Location?,
    /** Действителен до */
    val expirationDate: ZonedDateTime?,
    /** Фактический адрес */
    val actualAddress: String?,
)
