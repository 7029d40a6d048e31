/*
 * Reducer that advances a Processing state's currentPage by one, so page 2 becomes 3.
 */
package ru.melrero.main.crm.tabs.hours

internal fun nextPageRequest(): suspend HoursState.() -> HoursState = {
  if (this is HoursState.Processing) setCurrentPage(currentPage + 1) else this
}
