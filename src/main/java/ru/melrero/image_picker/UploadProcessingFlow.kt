/*
 * Turns the picker state stream into a boolean stream marking upload processing, with one boolean
 * for each state.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadProcessingFlow(
    private val flow: Flow<ImagePickerState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UploadProcessingCollector(collector))
    }
}
