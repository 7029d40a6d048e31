/*
 * Reducer that sets force-update to true in Processing; any other state passes through.
 */
package ru.melrero.main.crm.tabs.hours

internal fun forceUpdateRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) setForceUpdate(true) else this
}
