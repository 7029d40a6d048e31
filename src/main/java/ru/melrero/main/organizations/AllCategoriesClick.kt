package ru.melrero.main.organizations

/** Обработчик тапа по всем категориям. */
suspend fun OrganizationsFilterAdapter.ViewHolder.SelectAllCategories.emitAllCategoriesClick() {
    // Unit carries no data; only the fact of the tap matters.
    onAllCategoriesClick.emit(Unit)
}
