/*
 * Produces a flow of activity report lists by collecting the source through
 * OnViewCreated8MapCollector; the source must carry only Processing states, because of its cast.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated8MapFlow(private val source: Flow<Any?>) :
    Flow<List<UserActivityAdapter.Item>> {
    override suspend fun collect(collector: FlowCollector<List<UserActivityAdapter.Item>>) {
        source.collect(
            OnViewCreated8MapCollector(
                collector
            )
        )
    }
}
