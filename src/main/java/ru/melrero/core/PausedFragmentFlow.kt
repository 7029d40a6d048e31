/*
 * Exposes a source flow as a flow of paused fragments, wrapping each collector in
 * PausedFragmentCollector.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PausedFragmentFlow(private val source: Flow<Any?>) : Flow<Fragment> {
    override suspend fun collect(collector: FlowCollector<Fragment>) {
        source.collect(PausedFragmentCollector(collector))
    }
}
