/*
 * Reducer that calls setAllSelected(true) only in Processing; other states return unchanged.
 */
package ru.melrero.main.crm.tabs.hours

internal fun allSelectedRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) setAllSelected(true) else this
}
