/*
 * Relabels a flow of click events so that every click arrives downstream as ClickType.Country.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class CountryClickFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each collect call starts its own upstream collection with a new CountryClickCollector
        // wrapped around that caller.
        upstream.collect(CountryClickCollector(collector))
    }
}
