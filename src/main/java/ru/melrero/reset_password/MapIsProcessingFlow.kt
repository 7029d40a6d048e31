/*
 * Turns a stream of screen states into a Boolean stream that is true while processing, using
 * MapIsProcessingCollector.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapIsProcessingFlow(private val upstream: Flow<NewPasswordState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect(MapIsProcessingCollector(collector))
}
