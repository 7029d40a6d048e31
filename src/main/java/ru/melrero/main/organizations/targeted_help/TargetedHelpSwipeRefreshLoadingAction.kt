/*
 * Shows the fragment's swipe-refresh spinner while the given flag is true and hides it when false.
 */
package ru.melrero.main.organizations.targeted_help

class TargetedHelpSwipeRefreshLoadingAction(
    private val fragment: TargetedHelpOrganizationsFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(loading: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = loading
    }
}
