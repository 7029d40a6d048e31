/*
 * Maps every upstream value, whatever its type, to one Birth click sent downstream; the value
 * itself is discarded.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

internal class BirthClickCollector<T>(
    private val downstream: FlowCollector<ProfileOrganizationEditFragment.ClickType>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        ProfileOrganizationEditFragment.ClickType.Birth
    )
}
