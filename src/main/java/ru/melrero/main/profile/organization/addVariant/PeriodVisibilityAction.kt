/*
 * Sets the visibility of the fragment's period title, description and input views from one
 * Boolean, so all three are always set together.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.isGoneVisible
internal class PeriodVisibilityAction(
    private val fragment: AddVariantFragment
) {

    /**
     * Reads fragment.binding at each call, so the fragment's binding must be available whenever
     * this runs.
     */
    suspend operator fun invoke(visible: Boolean) {
        fragment.binding.run {
            profileMeOrganizatorInfoPeriodTitle.isGoneVisible = visible
            profileMeOrganizatorInfoPeriodDescription.isGoneVisible = visible
            profileMeOrganizatorInfoPeriodInput.isGoneVisible = visible
        }
    }
}
