/*
 * Turns each click event of the wrapped flow into ClickType.Images, so a collector of this flow
 * gets exactly one Images per upstream click, in the same order and at the same time.
 */
package ru.melrero.main.profile.organization

/**
 * @see ProfilePersonalOrganizationFragment.onViewCreated [24]
 * */
class ProfilePersonalOrganizationFragmentOnViewCreated24Map5(private val unsafeTransform: kotlinx.coroutines.flow.Flow<common.library.android.widget.ClickEvent>) : kotlinx.coroutines.flow.Flow<ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragment.ClickType> {
    public override suspend fun  collect(collector: kotlinx.coroutines.flow.FlowCollector<ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragment.ClickType>) {
        // Every collect call starts its own collection of unsafeTransform, and it ends when that
        // collection ends.
        unsafeTransform.collect(ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragmentOnViewCreated24Map5Collector(collector)) 
    }
}
