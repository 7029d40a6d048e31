/*
 * Passes only GalleryState.Internalization values to the wrapped collector and silently drops
 * every other value.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class InternalizationFilter<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		if (value is GalleryState.Internalization) collector.emit(value)
	}

}
