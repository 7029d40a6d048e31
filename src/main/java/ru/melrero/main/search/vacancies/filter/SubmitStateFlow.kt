/*
 * Exposes a Loadable<Long> flow as LoadableUiState and hands each collection to the source mapped
 * through toUiState.
 */
package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState

internal class SubmitStateFlow(
    private val source: Flow<Loadable<Long>>,
) : Flow<LoadableUiState<Long>> by source.map({ it.toUiState() })
