package ru.melrero.main.task_report

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.image_picker.GalleryState

// Passes on only values that are gallery internalization states.
class GalleryInternalizationCollector<T>(private val collector: FlowCollector<GalleryState.Internalization>):
    FlowCollector<T>
{

    override suspend fun emit(value: T) {
        // Values of other types are skipped without error, so the upstream flow keeps running.
        if (value is GalleryState.Internalization) {
            collector.emit(value)
        }
    }

}
