/*
 * Exposes a flow of optional error messages. It collects the Processing-state upstream through the
 * mapping collector, which uses the given fragment's errorHandler.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentMapFlow(
    private val upstream: Flow<VacancyFavoritesState.Processing>,
    private val fragment: VacancyFavoritesFragment,
) : Flow<Option<RString>> {
    override suspend fun collect(
        collector: FlowCollector<Option<RString>>,
    ) = upstream.collect(VacancyFavoritesFragmentMapCollector(collector, fragment))
}
