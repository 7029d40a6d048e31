/*
 * A flow that turns upstream Edit states into their files; the upstream must carry only Edit
 * states, such as ImagePickerEditFilterFlow's output.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ImagePickerEditMappingFlow(
    private val upstream: Flow<Any?>
) : Flow<File> {
    override suspend fun collect(collector: FlowCollector<File>) {
        upstream.collect(ImagePickerEditMappingCollector(collector))
    }
}
