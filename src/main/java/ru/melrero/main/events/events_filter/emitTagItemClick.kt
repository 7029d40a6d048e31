/*
 * Unwraps the item's tag and emits it on the holder's click flow.
 */
package ru.melrero.main.events.events_filter

suspend fun EventsFilterAdapter.ViewHolder.SelectTagItem.emitTagItemClick(item: EventsFilterAdapter.Item.TagSelectItem) =
    onClick.emit(item.tag)
