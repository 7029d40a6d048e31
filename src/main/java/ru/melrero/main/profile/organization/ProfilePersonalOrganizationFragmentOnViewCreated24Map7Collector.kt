/*
 * Emits a fixed ClickType.Reviews to the wrapped collector on every emit and ignores the incoming
 * value, so only the number and timing of upstream items matter.
 */
package ru.melrero.main.profile.organization

/**
 * @see ProfilePersonalOrganizationFragment.onViewCreated [24]
 * */
class ProfilePersonalOrganizationFragmentOnViewCreated24Map7Collector<T>(private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragment.ClickType>) : kotlinx.coroutines.flow.FlowCollector<T> {
    public override suspend fun  emit(value: T) {
        unsafeFlow.emit(ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragment.ClickType.Reviews) 
    }
}
