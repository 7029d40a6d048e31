/*
 * Kodein type token that captures UserSettings as a generic type reference.
 */
package ru.melrero.categories_selector

import org.kodein.di.TypeReference
import ru.melrero.api.settings.UserSettings

class CategoriesSelectorUserSettingsType : TypeReference<UserSettings>()
