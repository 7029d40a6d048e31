/*
 * Flow decorator that does its filtering lazily: each collect call wraps the caller's collector in
 * JoinErrorFilterCollector.
 */
package ru.melrero.main.organizations.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinErrorFilterFlow<T> constructor(
    private val flow: Flow<T>
): Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(JoinErrorFilterCollector(collector))
    }
}
