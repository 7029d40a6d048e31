/*
 * Exposes favorites screen states as a cold flow of optional favorites data states; nothing runs
 * until collect, which wraps the downstream collector anew for each collection.
 */
package ru.melrero.main.profile

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.vacancy.Vacancy

internal class OptionMappedFlow(
    private val upstream: Flow<VacancyFavoritesState>,
) : Flow<Option<LoadDataPlainState<PersistentList<Vacancy>>>> {
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<PersistentList<Vacancy>>>>,
    ) {
        // Every upstream value must be Processing, because OptionMappingCollector casts each one;
        // a null data state reaches the downstream as None.
        upstream.collect(OptionMappingCollector(collector))
    }
}
