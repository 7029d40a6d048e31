/*
 * Kodein TypeReference that keeps the full DisplayFormat type for DI bindings and lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class InstanceDisplayFormatType: TypeReference<DisplayFormat>()
