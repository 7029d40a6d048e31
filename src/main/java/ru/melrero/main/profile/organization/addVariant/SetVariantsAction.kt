/*
 * Passes the variant list to an Input state's inputVariants, and any other state, including null,
 * is returned unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.vacancy.VacancyFunctionalityData

internal fun setVariantsAction(result: Any?, variants: PersistentList<VacancyFunctionalityData.Types>) = (result as? AddVariantState.Input)
    ?.inputVariants(variants)
    ?: result
