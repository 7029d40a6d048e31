package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [EditOrganizationState.Input] values of [flow]. */
class CheckAllCategoriesWhenFlow(private val flow: Flow<Any>) : Flow<Any> {
    /**
     * Each collect call collects the upstream again through a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(CheckAllCategoriesWhenCollector<Any>(collector))
    }
}
