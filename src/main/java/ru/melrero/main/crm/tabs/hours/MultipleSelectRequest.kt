/*
 * Reducer that switches Processing state to Multiple selection mode; others stay unchanged.
 */
package ru.melrero.main.crm.tabs.hours

internal fun multipleSelectRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) setSelectUsersMode(HoursState.SelectVolunteersMode.Multiple) else this
}
