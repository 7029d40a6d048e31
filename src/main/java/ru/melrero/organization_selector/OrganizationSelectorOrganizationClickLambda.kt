/*
 * Handles a tap on an organization. It logs the same click event to two analytics managers,
 * returns the organization as a fragment result under the given request key, and then closes the
 * selector.
 */
package ru.melrero.organization_selector

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import java.lang.reflect.Type
import ru.melrero.domain.profile.Organization

internal class OrganizationSelectorOrganizationClickLambda(
    private val fragment: OrganizationSelectorFragment,
    private val requestCode: String,
) {

    suspend operator fun invoke(organization: Organization) {
        with(fragment) {
            firebaseAnalyticManager.sendSimpleEvent("organization_selector_organization_click")
            metricManager.sendSimpleEvent("organization_selector_organization_click")
            // The token gives the bundler the runtime Type to write the organization as.
            val type: Type = OrganizationSelectorOnSelectIntoBundleTypeToken().type
            setFragmentResult(
                requestCode,
                bundler.intoBundle(type, organization, Bundle()),
            )
            // Dismissal comes after setFragmentResult, so the result is already set when the
            // selector closes.
            dismiss()
        }
    }
}
