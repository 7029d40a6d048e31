/*
 * Presents an untyped state flow as a flow of volunteer books, creating a VolunteerBookCollector
 * around each caller's collector whenever upstream is collected.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.VolunteerBook

class VolunteerBookFlow(
    private val upstream: Flow<Any?>,
) : Flow<VolunteerBook> {
    override suspend fun collect(collector: FlowCollector<VolunteerBook>) {
        upstream.collect(
            VolunteerBookCollector(collector)
        )
    }
}
