/*
 * Shows organizations in a pager whose adapter is replaced each time the filter screen returns a
 * choice. The options menu opens the filter screen and passes it the filter request key. The
 * matching fragment-result listener decodes OrganizationFilterChoiceData and installs a new
 * OrganizationsPagerAdapter. Clicks come back through OrganizationsPagerClickHandler and navigate
 * to the organization, vacancies or authorization stub screens. A result posted under the stub key
 * then starts authorization for result. Every navigation payload goes through the injected
 * Bundler, with a Gson TypeToken naming the payload type.
 */
package ru.melrero.main.organizations.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken

import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentOrganizationsPagerBinding
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.organizations.OrganizationFilterChoiceData
import ru.melrero.main.vacancies.VacanciesFragment

class OrganizationsPagerFragment : BaseFragment(),
    HasCustomToolbar,
    OrganizationsPagerClickHandler {

    /**
     * Each result key is the fully qualified class name plus a suffix, e.g.
     * ru.melrero.main.organizations.pager.OrganizationsPagerFragment:authorize, so every purpose
     * gets its own key on the shared parent FragmentManager.
     */
    private val requestCodeAuthorize = "${OrganizationsPagerFragment::class.qualifiedName}:authorize"
    private val requestCodeFilter = "${OrganizationsPagerFragment::class.qualifiedName}:filter"
    private val requestCodeAuthorizationStub = "${OrganizationsPagerFragment::class.qualifiedName}:authorization_stub"
    override val screenName = "organizations"

    /**
     * Resolved from the Kodein container on first use. It encodes every navigation argument and
     * decodes filter results.
     */
    private val bundler: Bundler by instance()

    /**
     * Assigned in onCreateView, so pager setup and the result listeners may only touch it once the
     * view exists.
     */
    private lateinit var binding: FragmentOrganizationsPagerBinding

    /**
     * Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked and the
     * filter item never shows.
     */
    init { setHasOptionsMenu(true) }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_empty, container)

            override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

            // The empty toolbar layout has no app bar.
            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.application___filter -> {
            firebaseAnalyticManager.sendSimpleEvent("organizations_on_filter_click")
            metricManager.sendSimpleEvent("organizations_on_filter_click")
            // Passes requestCodeFilter as a bundled String, so the filter screen can post its
            // choice back under the key that the listener in onViewCreated watches.
            findNavController().navigate(
                R.id.main__organizations__to__main__organizations_filter,
                bundler.intoBundle(object : TypeToken<String>() {}.type, requestCodeFilter, Bundle())
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationsPagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first adapter has no filter: an empty category set, no location and no verification
        // status.
        binding.organizationsPager.adapter =
            OrganizationsPagerAdapter(
                fragment = this,
                organizationsPagerClickHandler = this,
                filterCategories = persistentSetOf(),
                location = null,
                verificationStatus = null,
                bundler = bundler
            )
        // Swiping is off and the tabs are hidden, so the user cannot leave the page the pager
        // starts on. Only code can change it.
        binding.organizationsPager.isUserInputEnabled = false
        binding.organizationsTabs.gone()
        // Only positions 0 and 1 get titles, and any further page keeps a blank tab. The mediator
        // is attached even though the tabs are hidden.
        TabLayoutMediator(binding.organizationsTabs, binding.organizationsPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.common_all)
                1 -> tab.text = getString(R.string.organization_targeted_help)
            }
        }.attach()
        // The listener is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again on each onViewCreated. If the bundle does not decode to
        // OrganizationFilterChoiceData, the safe cast drops it. Otherwise a fresh adapter replaces
        // the old one, with each category reduced to its id: three chosen categories become a set
        // of up to three ids, because duplicate ids collapse.
        parentFragmentManager.setFragmentResultListener(requestCodeFilter, viewLifecycleOwner) { _, bundle ->
            (bundler.fromBundle(object : TypeToken<OrganizationFilterChoiceData>() {}.type, bundle)
                as? OrganizationFilterChoiceData)
                ?.let { data ->
                    binding.organizationsPager.adapter =
                        OrganizationsPagerAdapter(
                            fragment = this,
                            organizationsPagerClickHandler = this,
                            filterCategories = data.chosenCategories.map { category -> category.id }.toPersistentSet(),
                            location = data.chosenLocation,
                            verificationStatus = data.chosenVerificationStatus,
                            bundler = bundler
                        )
                }
        }
        // The stub's result data is ignored. Any result under this key opens authorization, which
        // reports back under requestCodeAuthorize.
        parentFragmentManager.setFragmentResultListener(requestCodeAuthorizationStub, viewLifecycleOwner) { _, _ ->
            AuthorizationFragment
                .navigate(findNavController(), bundler)
                .toAuthorizationForResult(
                    destination = R.id.main__organizations__to__main__authorization,
                    requestCode = requestCodeAuthorize
                )
        }
    }

    /**
     * Logs to both analytics managers before navigating. The organization screen receives both ids
     * packed into one OrganizerRequest.
     */
    override fun onOrganizationClick(organizationId: OrganizationId, organizerId: OrganizerId) {
        firebaseAnalyticManager.sendEventWithId("organizations_on_organization_click", organizationId)
        metricManager.sendSimpleEvent("organizations_on_organization_click")
        findNavController().navigate(
            R.id.main__organizations__to__main__organization,
            bundler.intoBundle(
                object : TypeToken<OrganizerRequest>() {}.type,
                OrganizerRequest(
                    organizerId = organizerId,
                    organizationId = organizationId
                ),
                Bundle()
            )
        )
    }

    override fun onVacanciesClick(organizerId: OrganizerId) {
        VacanciesFragment
            .navigate(findNavController(), bundler)
            .toOrganizationVacancies(R.id.main__organizations__to__main__vacancies, organizerId)
    }

    /**
     * Opens the stub with requestCodeAuthorizationStub, so its answer reaches the listener
     * registered in onViewCreated.
     */
    override fun onAuthClick() {
        AuthorizationStubFragment
            .navigate(findNavController(), bundler)
            .toAuthorizationStub(requestCodeAuthorizationStub)
    }
}
