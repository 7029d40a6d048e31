/*
 * Callback invoked with the single Category that was clicked.
 */
package ru.melrero.categories_selector

import ru.melrero.domain.Category

internal interface OnCategoryClickHandler {

    fun onCategoryClicked(category: Category)
}
