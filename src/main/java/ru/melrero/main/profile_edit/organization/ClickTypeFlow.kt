/*
 * Turns a stream of click events into click types for the organization edit screen, sending one
 * SocialsExpanding value for each upstream item.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every click event to a socials-expanding click.
internal class ClickTypeFlow(
    private val upstream: Flow<Any>,
) : Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        upstream.collect { new ->
            val click = new as ClickEvent
            // The click is not inspected, so every item maps to the same type.
            collector.emit(ProfileOrganizationEditFragment.ClickType.SocialsExpanding)
        }
    }
}
