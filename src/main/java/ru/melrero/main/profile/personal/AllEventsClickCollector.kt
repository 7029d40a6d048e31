package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

// Opens all events of the first physical organization account, if there is one.
internal class AllEventsClickCollector(private val fragment: PersonalProfileFragment) : FlowCollector<Unit>{
    override suspend fun emit(unit: Unit) {
        fragment.apply {
            val firstOrg = accounts.firstOrNull { account ->
                account is PersonalProfileFragment.AccountType.PhysicOrganization
            }
            // The type check is repeated to smart-cast for organizationId, and it skips null, so
            // no organization account means no call.
            if (firstOrg is PersonalProfileFragment.AccountType.PhysicOrganization) {
                viewModel.onAllEventsClick(firstOrg.organizationId, false)
            }
        }
    }
}
