/*
 * Applies profile loads to the fragment. An error stops the refresh spinner and offers a reload,
 * while data fills every profile section.
 */
package ru.melrero.main.profile.user

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.profile.User

class UserProfileStateCollector(private val fragment: UserProfileFragment) : FlowCollector<Loadable<User>> {
    override suspend fun emit(value: Loadable<User>) {
        // This check runs apart from processLoadable, so an emission with an error still goes on
        // to the block below.
        if (value.error != null) {
            fragment.swipeRefreshLayout.isRefreshing = false

            with(fragment) {
                // The snackbar stays until it is dismissed, and its action asks the view model to
                // reload.
                Snackbar.make(binding.root, R.string.profile_load_failed, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.common_reload) { fragment.viewModel.onRefresh() }
                    .show()
            }
        }

        value.processLoadable { isPreview, user ->
            if (isPreview.not()) {
                fragment.swipeRefreshLayout.isRefreshing = false
            }

            fragment.setHeader(user)
            fragment.setBody(user)
            fragment.setDetails(user)
            fragment.setJob(user)
            fragment.setContacts(user)
            fragment.setAbout(user)
        }
    }
}
