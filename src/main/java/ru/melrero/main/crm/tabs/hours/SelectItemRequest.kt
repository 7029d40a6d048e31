/*
 * Reducer that hands the given adapter item to inputSelectedRequests, only in Processing; other
 * states are unchanged.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

internal fun selectItemRequest(request: CrmSetHoursAdapter.SetHoursItem): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) inputSelectedRequests(request) else this
}
