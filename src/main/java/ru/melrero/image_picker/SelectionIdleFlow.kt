/*
 * Turns a stream of picker states into booleans saying whether each is selection, idle or
 * cancelled.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectionIdleFlow(
    private val flow: Flow<ImagePickerState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(SelectionIdleCollector(collector))
}
