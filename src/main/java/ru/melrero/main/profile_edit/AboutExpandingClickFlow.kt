/*
 * Wraps a flow of raw click events so that collectors receive AboutExpanding click types instead.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AboutExpandingClickFlow(private val upstream: Flow<ClickEvent>) :
    Flow<ProfileEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        // Each call to collect starts a new collection of the upstream flow, and it finishes when
        // the upstream flow completes.
        upstream.collect(AboutExpandingClickCollector(collector))
    }
}
