/*
 * Shows a Choice state on the fragment's search field and list adapter.
 */
package ru.melrero.organization_selector

internal class OrganizationSelectorChoiceLambda(
    private val fragment: OrganizationSelectorFragment,
) {

    suspend operator fun invoke(choice: OrganizationSelectorState.Choice) {
        with(fragment) {
            // Skips rewriting the field while it has focus, so text the user is typing is not
            // replaced.
            if (!binding.organizationSelectorSearch.isFocused) {
                binding.organizationSelectorSearch.setText(choice.searchQuery)
            }
            adapter.submitList(choice.items)
        }
    }
}
