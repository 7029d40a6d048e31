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

    var settlementLocations: Location?

    var accountType: AccountType

    var categories: PersistentSet<Category>?

    var helpTypes: PersistentSet<HelpType>?

    var hasMedicalHistory: Boolean

    var hasDriverLicence: Boolean

    var onboardingSources: PersistentSet<Any>?

    fun clearSettings()
}
