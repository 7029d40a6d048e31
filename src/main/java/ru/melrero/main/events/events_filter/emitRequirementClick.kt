/*
 * Emits only the item's requirement on the holder's requirement-click flow.
 */
package ru.melrero.main.events.events_filter

suspend fun EventsFilterAdapter.ViewHolder.SelectRequirements.emitRequirementClick(item: EventsFilterAdapter.Item.SelectRequirementsItem) =
    onRequirementClick.emit(item.requirement)
