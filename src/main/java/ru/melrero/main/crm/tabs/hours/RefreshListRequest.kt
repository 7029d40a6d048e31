/*
 * Reducer that calls refreshList on a Processing state; other states return as they are.
 */
package ru.melrero.main.crm.tabs.hours

internal fun refreshListRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) refreshList() else this
}
