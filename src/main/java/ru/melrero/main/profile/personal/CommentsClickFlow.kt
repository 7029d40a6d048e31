/*
 * Adapts a click-event flow into a Comments click-type flow; each collection subscribes to the
 * source again through a CommentsClickCollector.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsClickFlow(
    private val source: Flow<ClickEvent>,
) : Flow<PersonalProfileFragment.ClickType> {

    override suspend fun collect(collector: FlowCollector<PersonalProfileFragment.ClickType>) {
        source.collect(CommentsClickCollector(collector))
    }
}
