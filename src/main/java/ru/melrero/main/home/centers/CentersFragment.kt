/*
 * Shows a screen built from one CenterService: a card for the nearest center, a list of open
 * services, and the user's own requests. The view model comes from a factory that resolves four
 * kodein instances. While resumed, the fragment launches a set of collectors plus an account
 * refresh, and the internal methods below turn that data into views, navigation and dialogs. The
 * vertical scroll offset survives recreation through pendingScrollY. It is read in onCreateView,
 * applied once after the first layout, and written in onSaveInstanceState.
 */
package ru.melrero.main.home.centers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentCentersBinding
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceData
import ru.melrero.domain.map.MapItemData
import ru.melrero.main.MainActivity
import ru.melrero.main.home.centers.adapter.AvailableServicesAdapter
import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.profile.organization.checkOrganizationTypeWithNavigation

/**
 * screenName defaults to "dobro_center" unless a caller passes another value.
 */
class CentersFragment(override val screenName: String = "dobro_center") : BaseFragment(), HasCustomToolbar {

    /**
     * Both views are assigned in onCreateView. swipeRefreshLayout wraps binding.root and is the
     * view the fragment actually returns.
     */
    internal lateinit var binding: FragmentCentersBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * The factory ignores modelClass and always builds a CentersViewModel, so the unchecked cast
     * holds only because viewModels asks for that one type.
     */
    internal val viewModel: CentersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CentersViewModel(
                kodein.direct.instance(),
                kodein.direct.instance(),
                kodein.direct.instance(),
                kodein.direct.instance()
            ) as T
        }
    }
    private val bundler: Bundler by instance()

    /**
     * Adapters are lazy fields of the fragment, not of the view, so one instance is reused when
     * the view is rebuilt.
     */
    internal val availableServicesAdapter: AvailableServicesAdapter by lazy { AvailableServicesAdapter() }
    internal val requestServicesAdapter: ServicesRequestsAdapter by lazy { ServicesRequestsAdapter(kodein.direct.instance()) }

    /**
     * Each dialog is kept so a new one can dismiss the old one, and so onDestroyView can close
     * both.
     */
    private var dialog: AlertDialog? = null
    private var logInDialog: AlertDialog? = null
    /**
     * Scroll offset waiting to be applied. It is null once applied, or when nothing was saved.
     */
    private var pendingScrollY: Int? = null

    /**
     * The status bar is orange only between onStart and onStop, and is reset to the default when
     * the screen leaves the foreground.
     */
    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.ORANGE)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // If the bundle exists but lacks the key, getInt returns 0. The elvis fallback applies
        // only when there is no saved state at all.
        pendingScrollY = savedInstanceState?.getInt(SCROLL_Y_KEY) ?: pendingScrollY
        binding = FragmentCentersBinding.inflate(layoutInflater).apply {
            swipeRefreshLayout = this.root.wrapIntoSwipeRefresh()
        }
        // Both lists start fully transparent, so they stay unseen even when visible until
        // something raises their alpha.
        binding.requestsServicesList.alpha = 0f
        binding.availableServicesList.alpha = 0f
        // Returning the wrapper makes the SwipeRefreshLayout the fragment's root, so the view in
        // onViewCreated is that wrapper.
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        // With the organizer bottom menu active, the back arrow is removed from the toolbar.
        if (requireActivity() is MainActivity && (requireActivity() as MainActivity).isOrganizerBottomMenu()) {
            binding.toolbar.navigationIcon = null
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.availableServicesList.adapter = availableServicesAdapter

        binding.requestsServicesList.adapter = requestServicesAdapter
        // CentersPreDrawAnimator runs once, just before the first draw of the wrapper view, and
        // receives this fragment.
        view.doOnPreDraw { CentersPreDrawAnimator(it, this).run() }

        binding.findOtherServices.setOnClickListener {
            viewModel.onFindOtherServicesClick()
        }

        // Restoring scroll waits for the app bar's pre-draw and then root's layout, so scrollY is
        // set on measured content. Clearing pendingScrollY stops later layouts from reapplying it.
        binding.appBar.doOnPreDraw {
            pendingScrollY?.let { savedY ->
                binding.root.doOnLayout {
                    binding.root.scrollY = savedY
                    pendingScrollY = null
                }
            }
        }

        // All collectors are launched inside the repeatOnResume block, and the organization check
        // runs in that block after them.
        viewLifecycleOwner.repeatOnResume {
            launch { collectCenterServices() }
            launch { collectUiEffects() }
            launch { collectRefreshes() }
            launch { collectServiceClicks() }
            launch { collectRequestClicks() }
            launch { collectRepeatRequestClicks() }
            launch { collectRemoveRequestClicks() }
            // Last, so the collectors above already listen when a missing account is reported.
            launch { refreshAccount() }
            // Of the help message types, only a rejected organization is passed to this check.
            this@CentersFragment.checkOrganizationTypeWithNavigation(
                navController = findNavController(),
                typesFilter = setOf(HelpMessageType.OrganizationIsRejected)
            )
        }
    }

    /**
     * Loading swaps content for shimmers. For example, isLoading=true hides both lists and the
     * nearby card and shows both shimmers. Whether the shimmers animate is controlled separately
     * by animateShimmer.
     */
    internal fun renderLoadingState(isLoading: Boolean, animateShimmer: Boolean) {
        binding.nearbyShimmer.setShimmerAnimated(animateShimmer)
        binding.availableServicesShimmer.setShimmerAnimated(animateShimmer)

        binding.requestsServicesList.isGoneVisible = isLoading.not()
        binding.nearbyContent.isGoneVisible = isLoading.not()
        binding.availableServicesList.isGoneVisible = isLoading.not()

        binding.nearbyShimmer.isGoneVisible = isLoading
        binding.availableServicesShimmer.isGoneVisible = isLoading
    }

    /**
     * If the arguments hold a MapItemData, its remoteId, name and settlement go positionally into
     * the first three parameters of copy. When nearestDobroCenter is null the result stays null,
     * and a failed cast leaves the data unchanged.
     */
    internal fun resolveNearbyService(centerService: CenterService): ServiceData.NearestDobroCenter? {
        val passMapItemData: MapItemData? = arguments?.let {
            bundler.fromBundle(object : TypeToken<MapItemData>() {}.type, it) as? MapItemData
        }

        return if (passMapItemData != null) {
            centerService.nearestDobroCenter?.copy(
                passMapItemData.remoteId,
                passMapItemData.name,
                passMapItemData.settlement
            ) ?: centerService.nearestDobroCenter
        } else {
            centerService.nearestDobroCenter
        }
    }

    /**
     * A null center hides the whole nearby card. A non-null one fills it and makes it visible.
     */
    internal fun setNearbyService(centerService: ServiceData.NearestDobroCenter?) {
        centerService?.let { _centerService ->
            with(binding) {
                serviceNearbyTitle.text = _centerService.name

                // LinkMovementMethod is needed for the ClickableSpan in this text to receive taps.
                serviceNearbyAddress.movementMethod = LinkMovementMethod.getInstance()
                serviceNearbyAddress.text = serviceNearbyAddress.context.spannedString {
                    // The text is the settlement title (empty when absent), a line break, then the
                    // route label. The color and click spans come from the spans calls.
                    append(_centerService.settlement?.title.orEmpty())
                        .append('\n')
                        .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
                        .append(getString(R.string.dobro_centers_route_show))
                        .spans {
                            object : ClickableSpan() {
                                // Opens the center in a maps app to show the route
                                override fun onClick(widget: View) {
                                    // A geo URI with 0,0 and a q query asks a maps app to search
                                    // for the encoded center name.
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("geo:0,0?q=" + Uri.encode(_centerService.name))
                                        )
                                    )
                                }
                            }
                        }
                }

                // The center's single id is restored as both the organizer id and the organization
                // id of the request.
                serviceNearbyProfile.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_main__dobro_center_to__main__organization,
                        bundler.intoBundle(
                            object : TypeToken<OrganizerRequest>() {}.type,
                            OrganizerRequest(
                                OrganizerId.restore(_centerService.id),
                                OrganizationId.restore(_centerService.id)
                            ),
                            Bundle()
                        )
                    )
                }

                nearbyContent.visible()
            }
        } ?: binding.nearbyContent.gone()
    }

    /**
     * A service is kept when its requests are null, empty, or all Deleted, Rejected or Closed. A
     * null list gives null != false, so it passes, and all() on an empty list is true. One
     * Rejected request plus one with any other status makes all() false, so that service is
     * dropped.
     */
    internal fun setAvailableServices(centerService: CenterService) {
        val availableServices = centerService.availableServices?.filter {
            it.requests?.all { request ->
                request.status == ServiceData.AvailableService.Request.Status.Deleted
                        || request.status == ServiceData.AvailableService.Request.Status.Rejected
                        || request.status == ServiceData.AvailableService.Request.Status.Closed
            } != false
        }
        availableServicesAdapter.submitList(availableServices)

        // A null or empty result hides both the section header and the list.
        binding.availableServices.isGoneVisible = !availableServices.isNullOrEmpty()
        binding.availableServicesList.isGoneVisible = !availableServices.isNullOrEmpty()
    }

    /**
     * Each request is paired with its service, and services without one are skipped. Deleted
     * requests are dropped. Closed requests survive only if created within the last day: one
     * closed 3 hours ago gives isBefore false and is kept, 2 days ago gives true and is dropped. A
     * null createdAt on a Closed request gives null, so it is dropped too.
     */
    internal fun setRequestServices(centerService: CenterService) {
        buildList {
            centerService.availableServices?.forEach { availableService ->
                availableService.service?.let { service ->
                    availableService.requests?.forEach { request ->
                        add(ServicesRequestsAdapter.Request(service, request))
                    }
                }
            }
        }
            .filter { it.request.status != ServiceData.AvailableService.Request.Status.Deleted }
            .filter {
                it.request.status != ServiceData.AvailableService.Request.Status.Closed
                        || it.request.createdAt?.isBefore(ZonedDateTime.now().minusDays(1)) == false
            }
            .sortedBy { it.request.createdAt }
            .let {
                requestServicesAdapter.submitList(it)

                // The header and the list share one visibility, set by whether any request
                // remains.
                binding.myServiceRequests.isGoneVisible = it.isNotEmpty()
                binding.requestsServicesList.isGoneVisible = it.isNotEmpty()
            }
    }

    /**
     * Details receive a new CenterService holding only this service, with no nearest center and
     * canSubmit overridden. A null inner service stays null.
     */
    internal fun navigateToDetails(service: ServiceData.AvailableService, canSubmit: Boolean) {
        findNavController().navigate(
            R.id.action_main__dobro_center_to_main__dobro_center_details,
            bundler.intoBundle(
                object : TypeToken<CenterService>() {}.type,
                CenterService.restore(
                    ServiceData(
                        availableServices = persistentListOf(
                            ServiceData.AvailableService(
                                requests = service.requests,
                                service = service.service?.copy(canSubmit = canSubmit)
                            )
                        ),
                        nearestDobroCenter = null
                    )
                ),
                Bundle()
            )
        )
    }

    /**
     * Like navigateToDetails, but the service carries only the chosen request instead of all of
     * the service's requests.
     */
    internal fun navigateToRequestDetails(request: ServicesRequestsAdapter.Request, canSubmit: Boolean) {
        findNavController().navigate(
            R.id.action_main__dobro_center_to_main__dobro_center_details,
            bundler.intoBundle(
                object : TypeToken<CenterService>() {}.type,
                CenterService.restore(
                    ServiceData(
                        availableServices = persistentListOf(
                            ServiceData.AvailableService(
                                requests = persistentListOf(request.request),
                                service = request.service.copy(canSubmit = canSubmit)
                            )
                        ),
                        nearestDobroCenter = null
                    )
                ),
                Bundle()
            )
        )
    }

    /**
     * Any open confirmation is dismissed first, so at most one is shown. Deletion happens only
     * through the view model on the positive button.
     */
    internal fun showAttemptDeleteServiceRequest(request: ServiceData.AvailableService.Request) {
        dialog?.dismiss()
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.dobro_centers_request_remove_title))
            .setMessage(getString(R.string.dobro_centers_request_remove_description, request.id.toString()))
            .setPositiveButton(getString(R.string.common_delete)) { _, _ ->
                viewModel.confirmRemoveRequest(request)
            }
            .setNegativeButton(getString(R.string.common_action_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The refresh spinner is stopped because this dialog ends the refresh attempt. It cannot be
     * cancelled, so the user must either log in or leave.
     */
    internal fun showLogInRequiredDialog() {
        swipeRefreshLayout.isRefreshing = false
        logInDialog?.dismiss()
        logInDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.authorization_not_authorized_title))
            .setMessage(getString(R.string.authorization_not_authorized_description))
            .setPositiveButton(getString(R.string.authorization_open)) { _, _ ->
                findNavController().navigate(R.id.authorization)
            }
            .setNegativeButton(getString(R.string.common_action_cancel)) { dialog, _ ->
                dialog.dismiss()
                // Cancelling also leaves this screen, since it needs an account.
                findNavController().popBackStack()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The check skips saving when the view was never inflated. pendingScrollY takes priority so a
     * save before the offset was applied does not overwrite it with the current scrollY.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::binding.isInitialized) {
            outState.putInt(SCROLL_Y_KEY, pendingScrollY ?: binding.root.scrollY)
        }
    }

    /**
     * Dialogs are dismissed and released before the view goes, so none outlives it.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        logInDialog?.dismiss()
        logInDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key for the saved vertical scroll offset of the root view.
         */
        private const val SCROLL_Y_KEY = "dobro_center_scroll_y"
    }

}
