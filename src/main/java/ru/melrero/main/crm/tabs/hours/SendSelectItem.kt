/*
 * Wraps the given item in a select reducer and passes it to the fragment state's agent.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

internal suspend fun HoursFragment.sendSelectItem(item: CrmSetHoursAdapter.SetHoursItem) {
  state.agent.send(selectItemRequest(item))
}
