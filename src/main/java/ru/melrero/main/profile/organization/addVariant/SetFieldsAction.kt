/*
 * Hands the fields list to an Input state's inputFields, and other states return unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyFields

internal fun setFieldsAction(result: Any?, fields: PersistentList<VacancyFields>) = (result as? AddVariantState.Input)
    ?.inputFields(fields)
    ?: result
