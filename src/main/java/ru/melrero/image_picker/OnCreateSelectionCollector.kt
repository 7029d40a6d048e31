/*
 * Forwards only GalleryState.Selection values to the wrapped collector and silently drops all
 * others.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSelectionCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is GalleryState.Selection) {
            collector.emit(value)
        }
    }
}
