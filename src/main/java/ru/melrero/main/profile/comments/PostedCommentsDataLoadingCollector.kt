/*
 * Forwards only CommentsState.DataLoading values to the wrapped collector; every other value is
 * dropped.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

class PostedCommentsDataLoadingCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is CommentsState.DataLoading) collector.emit(value)
    }
}
