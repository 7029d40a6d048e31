/*
 * Routes the personal profile's clicks to PersonalProfileClickCollector. View sources are wrapped
 * in adapter flows that tag their events with a ClickType. The edit click instead arrives through
 * fragment.onEditClick, which ProfileMeEditClick fills.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge

/**
 * The block runs with a CoroutineScope as its receiver.
 */
internal typealias ProfileClicks = suspend CoroutineScope.() -> Unit

// Merges every profile click source into one throttled stream of click types.
internal fun ProfileClicks(fragment: PersonalProfileFragment): ProfileClicks = {
  merge(
    IdClickFlow(fragment.binding.profileId.onClick),
    VolunteerBookClickFlow(fragment.binding.volunteerBookContainer.onClick),
    ChangeCategoriesClickFlow(fragment.binding.categoriesChange.onClick),
    CommentsClickFlow(fragment.binding.commentsContainer.onClick),
    PostsClickFlow(fragment.binding.postsContainer.onClick),
    SocialsExpandFlow(fragment.socialsAdapter.onExpandClick),
    fragment.onEditClick
  ).throttleUserInput()
    .collect(PersonalProfileClickCollector(fragment))
}
