/*
 * Wraps upstream flows so that collecting them feeds each value through a matching map collector,
 * yielding optional error messages or driver-licence inputs.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import common.library.android.string.RString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.input.InputElement

internal class CategoriesSelectorMapFlow(
    private val flow: Flow<CategoriesSelectorState.DataLoading>
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(
            CategoriesSelectorMapCollector(collector)
        )
    }
}

internal class DriverLicenceMapFlow(
    private val upstream: Flow<CategoriesSelectorState>
) : Flow<InputElement<Boolean>> {

    override suspend fun collect(collector: FlowCollector<InputElement<Boolean>>) {
        // The upstream is typed as any state, but the collector casts each value to Choice, so
        // upstream may emit only Choice states.
        upstream.collect(DriverLicenceMapCollector(collector))
    }
}
