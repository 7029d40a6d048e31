package ru.melrero.main.search.events.filter

import ru.melrero.api.replica.LoadableUiState

// Часть функции combine: сжимает 2 параметра в пару
internal fun filterAndState(
    filter: EventsSearchFilter,
    state: LoadableUiState<Long>
): Pair<EventsSearchFilter, LoadableUiState<Long>> = filter to state
