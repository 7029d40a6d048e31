/*
 * Ignores each value it receives and forwards ClickType.AboutExpanding downstream in its place,
 * one emission per upstream value.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMap8Collector<T>(
    private val downstream: FlowCollector<ProfileOrganizationEditFragment.ClickType>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ProfileOrganizationEditFragment.ClickType.AboutExpanding)
    }
}
