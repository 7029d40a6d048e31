/*
 * Maps each upstream value to the gallery state it carries, emitting one gallery state per value
 * in upstream order.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class GalleryStateMapFlow(
    private val upstream: Flow<Any>
) : Flow<GalleryState> {

    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        upstream.collect(
            object : FlowCollector<Any> {
                // Every upstream value must be a VacancyRequestState.Input, or the cast throws and
                // ends collection.
                override suspend fun emit(value: Any) { collector.emit((value as VacancyRequestState.Input).galleryState) }
            }
        )
    }
}
