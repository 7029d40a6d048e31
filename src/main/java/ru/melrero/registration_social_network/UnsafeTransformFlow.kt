/*
 * Collects the upstream flow, wrapping each downstream collector in TransformCollector.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeTransformFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        upstream.collect(TransformCollector(collector))
    }

}
