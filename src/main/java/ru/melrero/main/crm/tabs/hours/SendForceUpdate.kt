/*
 * Passes the force-update reducer to send on the fragment state's agent.
 */
package ru.melrero.main.crm.tabs.hours

internal suspend fun HoursFragment.sendForceUpdate() {
  state.agent.send(forceUpdateRequest())
}
