/*
 * Suspend function object that receives a click type paired with organization data. It calls that
 * type's onClick with the fragment as receiver, passing the data's inner data.
 */
package ru.melrero.main.profile.organization

import ru.melrero.main.profile.ProfileMeOrganizationData

class OnClick24Lambda(
    private val fragment: ProfilePersonalOrganizationFragment
) : suspend (Pair<ProfilePersonalOrganizationFragment.ClickType, ProfileMeOrganizationData>) -> Unit {
    override suspend operator fun invoke(pair: Pair<ProfilePersonalOrganizationFragment.ClickType, ProfileMeOrganizationData>) {
        val (type, data) = pair
        with(fragment) { type.onClick(data.data) }
    }
}
