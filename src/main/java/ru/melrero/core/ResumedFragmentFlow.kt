/*
 * Maps an upstream of Resumed lifecycle events to a Flow of their fragments, wrapping each
 * collector in ResumedFragmentCollector.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResumedFragmentFlow(
    private val upstream: Flow<Any?>
) : Flow<Fragment> {

    override suspend fun collect(collector: FlowCollector<Fragment>) {
        // Upstream should be Resumed-only, as ResumedEventFlow output is, or the cast inside the
        // collector fails.
        upstream.collect(
            collector = ResumedFragmentCollector(collector)
        )
    }

}
