/*
 * Opens the public profile of a volunteer clicked in the posts adapter, after throttling and the
 * fragment's filterIfNotLoading filter.
 */
package ru.melrero.main.posts

import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest
import ru.melrero.R
import ru.melrero.main.profile.user.UserProfileFragment

internal class VolunteerClicksObserver(
    private val fragment: PostsFragment
) {

    suspend fun observe() {
        val volunteerClicks = fragment.postsAdapter.onVolunteerClick
            .throttleUserInput()
            .let { with(fragment) { it.filterIfNotLoading() } }

        volunteerClicks.collectLatest { user ->
            // Guard against opening the public profile more than once
            if (!fragment.ifNavigatedToPublicProfile) {
                // Uses the fragment's nav controller and bundler to reach R.id.public_profile,
                // passing the user id and requestCodePublicProfile.
                UserProfileFragment.navigate(
                    fragment.findNavController(),
                    fragment.bundler
                ).to(R.id.public_profile, user.id, fragment.requestCodePublicProfile)
                // Once set here, the check above ignores every later click on this fragment.
                fragment.ifNavigatedToPublicProfile = true
            }
        }
    }
}
