/*
 * Suspends while updating the submit button from every filter parameters value.
 */
package ru.melrero.main.events.events_filter

suspend fun EventsFilterFragment.collectFilterParams() {
    viewModel.filterParamsState.collect(ParamsVisibilityCollector(this))
}
