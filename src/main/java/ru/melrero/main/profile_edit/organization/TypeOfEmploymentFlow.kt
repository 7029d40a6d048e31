/*
 * Maps every click event from the wrapped flow to the fixed TypeOfEmployment click type, one
 * output per input.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypeOfEmploymentFlow(private val flow: Flow<ClickEvent>) :
    Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        flow.collect {
            // If the source flow completes or throws, this collect also completes or rethrows.
            collector.emit(ProfileOrganizationEditFragment.ClickType.TypeOfEmployment)
        }
    }
}
