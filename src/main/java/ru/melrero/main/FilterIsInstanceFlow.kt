/*
 * Wraps an untyped upstream flow so that collecting it yields only BottomNavigationClickHandler
 * values, with the type check done in FilterIsInstanceCollector.
 */
package ru.melrero.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.BottomNavigationClickHandler

/** Эквивалент [kotlinx.coroutines.flow.filterIsInstance] для [BottomNavigationClickHandler]. */
private class FilterIsInstanceFlow(
    private val upstream: Flow<Any>,
) : Flow<BottomNavigationClickHandler> {

    override suspend fun collect(
        collector: FlowCollector<BottomNavigationClickHandler>,
    ) {
        // Nothing runs upstream until collect is called, and each call collects the upstream anew.
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
