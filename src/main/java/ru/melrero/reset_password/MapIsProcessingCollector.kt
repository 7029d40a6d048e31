/*
 * Wraps a Boolean collector and turns each screen state into true when it is Processing, otherwise
 * false.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

class MapIsProcessingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<NewPasswordState> {

    override suspend fun emit(value: NewPasswordState) {

        val isProcessing = value is NewPasswordState.Processing

        collector.emit(isProcessing)
    }
}
