package ru.melrero.api.settings

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.HelpType
import ru.melrero.domain.common.Location

/**
 * Хранилище настроечных данных пользователя.
 */
interface UserSettings {

    /**
     * Локация пользователя. null, если не задан.
     */
    var settlementLocations: Location?

    /**
     * Тип аккаунта пользователя.
     *
     * The saved type is what getAccountType returns afterwards.
     */
    var accountType: AccountType

    /**
     * Ранее выбранные пользователем категории.
     */
    var categories: PersistentSet<Category>?

    /**
     * Ранее выбранные пользователем типы помощи.
     */
    var helpTypes: PersistentSet<HelpType>?

    /**
     * Признак того, что у пользователя есть медицинское образование.
     *
     * The saved flag is what getHasMedicalHistory returns afterwards.
     */
    var hasMedicalHistory: Boolean

    /**
     * Признак того, что у пользователя есть водительское удостоверение.
     *
     * The saved flag is what getHasDriverLicence returns afterwards.
     */
    var hasDriverLicence: Boolean

    /**
     * Previously saved onboarding sources. The elements have no fixed type.
     */
    var onboardingSources: PersistentSet<Any>?

    /**
     * Очистить собранные настроечные данные.
     */
    fun clearSettings()
}
