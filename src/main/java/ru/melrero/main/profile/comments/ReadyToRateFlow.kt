/*
 * Wraps an upstream flow so that each collector gets only its DataLoading values, and collects
 * upstream again on every collect call.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ReadyToRateFlow(
	private val upstream: Flow<Any>,
) : Flow<Any> {

	override suspend fun collect(collector: FlowCollector<Any>) {
		upstream.collect(ReadyToRateCollector(collector))
	}
}
