/*
 * Forwards the given category unchanged to the holder's click flow.
 */
package ru.melrero.main.events.events_filter

import ru.melrero.domain.Category

suspend fun EventsFilterAdapter.ViewHolder.SelectCategoriesItem.emitCategoryClick(category: Category) =
    onClick.emit(category)
