package ru.melrero.main.vacancy

import arrow.core.Tuple2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Reactive collection of displaying states mapped to vacancy and request pairs.
 *
 * @param upstream Upstream reactive collection of displaying states.
 */
class VacancyPairFlow(
    private val upstream: Flow<VacancyState.Displaying>
) : Flow<Tuple2<Vacancy, VacancyRequest>> {

    /**
     * Collect vacancy and request pairs.
     *
     * @param collector reactive flow collector
     */
    override suspend fun collect(collector: FlowCollector<Tuple2<Vacancy, VacancyRequest>>) =
        // Emits one pair per displaying state, in upstream order; vacancy and request are read
        // from that state, and each emit suspends until downstream accepts it.
        upstream.collect(TupleMappingCollector(collector))
}
