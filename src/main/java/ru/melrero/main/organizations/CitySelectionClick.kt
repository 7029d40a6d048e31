package ru.melrero.main.organizations

/** Обработчик тапа по выбору города. */
suspend fun OrganizationsFilterAdapter.ViewHolder.CitySelection.emitCitySelection() {
    // Unit carries no data; only the fact of the tap matters.
    onCitySelectionClick.emit(Unit)
}
