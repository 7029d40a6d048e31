package ru.melrero.domain

import ru.melrero.domain.common.Location

/**
 * Данные контактного лица
 *
 * * @property type Тип документа
 * * @property subtype Текст из поля Другое
 * * @property name ФИО Контактного лица
 * * @property telephone Телефон Контактного лица
 * * @property snils СНИЛС
 * * @property registrationAddress Адрес регистрации
 * * @property actualAddress Адрес фактического проживания
 */
data class ContactPersonData(
    val type: String?,
    val subtype: String?,
    val name: String?,
    val telephone: String?,
    val snils: String?,
    val registrationAddress: Location?,
    val actualAddress: Location?
)
