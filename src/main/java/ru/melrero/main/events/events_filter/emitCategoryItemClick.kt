/*
 * Unwraps the item's category and emits it on the holder's click flow.
 */
package ru.melrero.main.events.events_filter

suspend fun EventsFilterAdapter.ViewHolder.SelectCategoryItem.emitCategoryItemClick(item: EventsFilterAdapter.Item.CategorySelectItem) =
    onClick.emit(item.category)
