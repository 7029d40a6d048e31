/*
 * Forwards only gallery states that are selections to the downstream collector and drops every
 * other state without emitting.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionFilterCollector(
    private val downstream: FlowCollector<GalleryState.Selection>
) : FlowCollector<GalleryState> {
    override suspend fun emit(value: GalleryState) {
        if (value is GalleryState.Selection) {
            downstream.emit(value)
        }
    }
}
