/*
 * Forwards to the wrapped collector only gallery selection states, unchanged. All other values are
 * dropped.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], пропускающий только состояния [ImagePickerState.Selection.FromGallery].
 */
internal class GalleryFilteredSelectionFlowCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Camera selections and any other values are silently skipped.
        when (value) {
            is ImagePickerState.Selection.FromGallery -> collector.emit(value)
            else -> Unit
        }
    }
}
