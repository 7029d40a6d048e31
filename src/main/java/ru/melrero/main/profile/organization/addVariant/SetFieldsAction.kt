package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.PersistentList

/**
 * Non-Input states, including null, pass through unchanged.
 */
internal fun setFieldsAction(result: Any?, fields: PersistentList<SetFieldsData.SetFieldWithQuantity>) = (result as? AddVariantState.Input)
    ?.inputFields(fields)
    ?: result
