/*
 * Relabels a flow of click events so that every click arrives downstream as ClickType.Birth.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class BirthClickFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each collect call starts its own upstream collection with a new BirthClickCollector
        // wrapped around that caller.
        upstream.collect(BirthClickCollector(collector))
    }
}
