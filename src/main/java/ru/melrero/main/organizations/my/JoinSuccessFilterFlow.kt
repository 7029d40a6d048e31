/*
 * Flow decorator that builds a fresh JoinSuccessFilterCollector around each caller's collector
 * whenever it is collected.
 */
package ru.melrero.main.organizations.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinSuccessFilterFlow<T> constructor(
    private val flow: Flow<T>
): Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(JoinSuccessFilterCollector(collector))
    }
}
