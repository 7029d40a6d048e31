/*
 * Sets the driver licence check box from a Boolean input element, reading its data through
 * tryGetData, orNull and orFalse.
 */
package ru.melrero.categories_selector

import common.library.android.input.InputElement
import common.library.core.orFalse

internal suspend fun CategoriesSelectorFragment.bindDriverLicence(element: InputElement<Boolean>) {
    binding.categoriesSelectorDriverLicenceCheck.isChecked =
        element
            .tryGetData()
            .orNull()
            .orFalse()
}
