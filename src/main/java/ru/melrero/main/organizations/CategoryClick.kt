/*
 * Emits the chosen item's category, not the item itself, on the holder's onClick flow.
 */
package ru.melrero.main.organizations

/** Обработчик выбора категории. */
suspend fun OrganizationsFilterAdapter.ViewHolder.SelectCategoryItem.emitCategoryClick(
    categorySelectItem: OrganizationsFilterAdapter.Item.CategorySelectItem
) {
    onClick.emit(categorySelectItem.category)
}
