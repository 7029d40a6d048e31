/*
 * Wraps an upstream flow as a Boolean loading-flag flow. Each collect subscribes again through
 * ShowIfLoadingCollector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowIfLoadingFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Boolean>
{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowIfLoadingCollector(collector))
    }
}
