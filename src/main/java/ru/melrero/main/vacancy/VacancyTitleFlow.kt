/*
 * Turns a stream of possibly null vacancies into optional title strings, handing every upstream
 * value, null included, to a title collector that also holds the fragment.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import common.library.android.string.RString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.Vacancy

class VacancyTitleFlow(
    private val upstream: Flow<Vacancy?>,
    private val fragment: VacancyFragment
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        // Nothing is emitted here directly; every output comes from that collector.
        upstream.collect(
            VacancyTitleCollector(
                downstream = collector,
                fragment = fragment
            )
        )
    }
}
