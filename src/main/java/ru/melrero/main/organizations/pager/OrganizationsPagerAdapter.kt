/*
 * Supplies the fragments for a ViewPager2 of organization lists. Each fragment gets a request
 * built from the adapter's filter values and packed into its arguments through the bundler. The
 * shared click handler is assigned straight onto the fragment.
 */
package ru.melrero.main.organizations.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.core.contract.ContractException

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.all.AllOrganizationsFragment
import ru.melrero.main.organizations.all.AllOrganizationsRequest
import ru.melrero.main.organizations.targeted_help.TargetedHelpOrganizationsFragment
import ru.melrero.main.organizations.targeted_help.TargetedHelpOrganizationsRequest

internal class OrganizationsPagerAdapter(
    fragment: Fragment,
    private val organizationsPagerClickHandler: OrganizationsPagerClickHandler,
    private val filterCategories: PersistentSet<CategoryId>,
    private val location: Location?,
    private val verificationStatus: VerificationStatus?,
    private val bundler: Bundler
) : FragmentStateAdapter(fragment) {

    /**
     * A count of 1 means the pager shows a single page, the all-organizations list at position 0.
     */
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllOrganizationsFragment().apply {
            arguments = bundler.intoBundle(AllOrganizationsRequest(filterCategories, location, verificationStatus))
            // The qualified this reads the adapter's handler, whereas a plain this would refer to
            // the fragment being built.
            this.organizationsPagerClickHandler = this@OrganizationsPagerAdapter.organizationsPagerClickHandler
        }
        1 -> TargetedHelpOrganizationsFragment().apply {
            // The targeted-help request carries only the categories, without location or
            // verification status.
            arguments = bundler.intoBundle(TargetedHelpOrganizationsRequest(filterCategories))
            this.organizationsPagerClickHandler = this@OrganizationsPagerAdapter.organizationsPagerClickHandler
        }
        else -> throw ContractException("No more pages supported.")
    }

}
