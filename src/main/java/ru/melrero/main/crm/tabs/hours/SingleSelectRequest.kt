/*
 * Reducer that switches Processing state to Single selection mode; others stay unchanged.
 */
package ru.melrero.main.crm.tabs.hours

internal fun singleSelectRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) setSelectUsersMode(HoursState.SelectVolunteersMode.Single) else this
}
