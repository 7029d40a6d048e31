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
    fun getSettlementLocations(): Location?

    fun setSettlementLocations(location: Location)

    /**
     * Тип аккаунта пользователя.
     */
    fun getAccountType(): AccountType

    /**
     * The saved type is what getAccountType returns afterwards.
     */
    fun setAccountType(accountType: AccountType)

    /**
     * Ранее выбранные пользователем категории.
     */
    fun getCategories(): PersistentSet<Category>?

    fun setCategories(categories: PersistentSet<Category>)

    /**
     * Ранее выбранные пользователем типы помощи.
     */
    fun getHelpTypes(): PersistentSet<HelpType>?

    fun setHelpTypes(helpTypes: PersistentSet<HelpType>)

    /**
     * Признак того, что у пользователя есть медицинское образование.
     */
    fun getHasMedicalHistory(): Boolean

    /**
     * The saved flag is what getHasMedicalHistory returns afterwards.
     */
    fun setHasMedicalHistory(hasMedicalHistory: Boolean)

    /**
     * Признак того, что у пользователя есть водительское удостоверение.
     */
    fun getHasDriverLicence(): Boolean

    /**
     * The saved flag is what getHasDriverLicence returns afterwards.
     */
    fun setHasDriverLicence(hasDriverLicence: Boolean)

    /**
     * Previously saved onboarding sources. The elements have no fixed type.
     */
    fun getOnboardingSources(): PersistentSet<Any>?

    fun setOnboardingSources(onboardingSources: PersistentSet<Any>)

    /**
     * Очистить собранные настроечные данные.
     */
    fun clearSettings()
}
