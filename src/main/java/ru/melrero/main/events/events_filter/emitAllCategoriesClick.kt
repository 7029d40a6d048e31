/*
 * Forwards an all-categories event to the view holder's flow as Unit.
 */
package ru.melrero.main.events.events_filter

suspend fun EventsFilterAdapter.ViewHolder.SelectAllCategories.emitAllCategoriesClick() =
    onAllCategoriesClick.emit(Unit)
