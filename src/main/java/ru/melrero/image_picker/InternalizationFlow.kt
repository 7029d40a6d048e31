/*
 * Wraps a flow so that collecting it yields only its GalleryState.Internalization values, by
 * sending the upstream through an InternalizationFilter.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternalizationFlow(private val flow: Flow<Any?>) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		val internalizationFilter = InternalizationFilter<Any?>(collector)
		flow.collect(internalizationFilter)
	}

}
