/*
 * Shows a single volunteer's request for a vacancy and lets the organiser accept, reject or
 * reserve it. The vacancy id and name come from the fragment arguments; without them the screen
 * navigates back. A per-fragment ScreenState drives the reviews list: it is seeded as Idle, moved
 * on by sendWhen, and reloads reviews whenever its Processing page number changes. Clicks,
 * pull-to-refresh and adapter events are collected again on every resume. The reserve, accept and
 * reject actions share the swipe spinner as a busy indicator and repaint the two action buttons
 * through makeAccepted, makeIdle or makeRejected.
 */
package ru.melrero.main.crm.request

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.onRefresh
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import java.util.Collections
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.error.wrap
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentCrmVolunteerRequestBinding
import ru.melrero.domain.CrmVacancyRequestData
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.VacancyId
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.main.crm.accept_reject.RejectReasonDialogFragment
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter

/**
 * The DI block binds a fresh ScreenState for this fragment's scope, starting as Idle(-1L) until
 * sendWhen moves it on after the arguments are read.
 */
class CrmVolunteerRequestFragment(override val screenName: String = "CrmSetApplicationHoursFragment") : BaseFragment({
    bind<ScreenState<CrmVolunteerRequestState>>() with singleton {
        ScreenState(CrmVolunteerRequestState.Idle(-1L))
    }
}), HasCustomToolbar {

    // These members are internal rather than private so that the fragment's helper functions
    // elsewhere in the module (sendWhen, loadProfileBlock, acceptVacancy and others) can use them.
    internal val state: ScreenState<CrmVolunteerRequestState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()

    // Assigned in onCreateView. Any access before that throws, so handlers must only run after the
    // view exists.
    internal lateinit var binding: FragmentCrmVolunteerRequestBinding
    internal val fieldsAdapter: FieldsAdapter by lazyGet {
        FieldsAdapter()
    }

    internal val reviewsAdapter: ReviewsAboutVolunteerAdapter by lazyGet {
        ReviewsAboutVolunteerAdapter(displayFormat)
    }

    private val trophiesAdapter: TrophiesAdapter by lazyGet {
        TrophiesAdapter()
    }

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    // The same key is used to open the reject dialog and to listen for its result, so both sides
    // must keep this exact string.
    private val requestCodeRejectReason = "${EventFragment::class.qualifiedName}:reject_reason"
    // The vacancy as read from the arguments. first is the id passed to reserve and reject calls,
    // and null makes onViewCreated navigate up instead of building the screen.
    internal var vacancyPair: Pair<Long, String>? = null
    internal var status: CrmVacancyStatus? = null

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return CrmVolunteerRequestToolbarLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__crm_volunteer_request, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Reserve starts the spinner, calls the API and on success stops it, resets both buttons to
    // the undecided look and confirms. On failure it shows a generic load error and stops the
    // spinner.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main__crm_volunteer_request__reserve -> {
                swipeRefreshLayout.isRefreshing = true
                // Destructuring takes only the pair's first component, the vacancy id.
                vacancyPair?.let { (id) ->
                    lifecycleScope.safeLaunch(
                        onError = {
                            messageDisplay.showMessage(R.string.error_load_failed.rString)
                            swipeRefreshLayout.isRefreshing = false
                        }
                    ) {
                        api.overview().reserveVacancy(VacancyId.restore(id))
                        swipeRefreshLayout.isRefreshing = false
                        makeIdle()
                        messageDisplay.showMessage(R.string.crm_request_reserved.rString)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding root is wrapped in a SwipeRefreshLayout, and that wrapper is returned as the
        // fragment's view. The swipeRefreshLayout field must therefore be set here, before any
        // listener touches it.
        binding = FragmentCrmVolunteerRequestBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.crmVolunteerRequestFragmentTrophiesList.adapter = trophiesAdapter
        binding.crmVolunteerRequestFragmentReviewList.adapter = reviewsAdapter
        vacancyPair = arguments?.let { bundler.getParams<Pair<Long, String>>(it) }

        if (vacancyPair == null) {
            findNavController().navigateUp()
        } else {
            // This runs before loading starts, so the state leaves its -1 seed and can reach
            // Processing, which the reviews collector below waits for.
            state.agent.send { sendWhen(it) }

            swipeRefreshLayout.isRefreshing = true
            // The content stays hidden and the spinner runs until the profile has loaded.
            binding.crmVolunteerRequestFragmentContainer.gone()

            loadProfile()

            // repeatOnResume restarts this collection on each resume, and throttleUserInput drops
            // rapid repeated swipes before onViewCreatedBlock runs.
            viewLifecycleOwner.repeatOnResume {
                swipeRefreshLayout.onRefresh().throttleUserInput()
                    .subscribeToFlow { onViewCreatedBlock() }
            }
            binding.crmAcceptItemReject.setOnClickListener {
                swipeRefreshLayout.isRefreshing = true
                // A missing vacancy id falls back to -1 here, although this branch only runs when
                // vacancyPair is set.
                RejectReasonDialogFragment.create(
                    requestKey = requestCodeRejectReason,
                    bundler = bundler,
                    vacancyId = VacancyId.restore(vacancyPair?.first ?: -1)
                ).show(parentFragmentManager, null)
                // The listener is registered on every click under the same key, and
                // FragmentManager keeps one listener per key, so the newest replaces the last. The
                // result bundle is ignored: any result marks the request rejected. Tying it to
                // viewLifecycleOwner removes it when the view is destroyed.
                parentFragmentManager.setFragmentResultListener(
                    requestCodeRejectReason,
                    viewLifecycleOwner
                ) { _, _ ->
                    swipeRefreshLayout.isRefreshing = false
                    makeRejected()
                }
            }

            binding.crmAcceptItemAccept.setOnClickListener {
                swipeRefreshLayout.isRefreshing = true
                // Here a failure only stops the spinner and shows no message, unlike reserve.
                viewLifecycleOwner.lifecycleScope.safeLaunch(onError = {
                    swipeRefreshLayout.isRefreshing = false
                }) {
                    acceptVacancy()
                }
            }

            viewLifecycleOwner.repeatOnResume {
                trophiesAdapter.onCardClick.throttleUserInput()
                    .subscribeToFlow { openTrophy(it) }
            }

            viewLifecycleOwner.repeatOnResume {
                reviewsAdapter.onEventClick.throttleUserInput()
                    .subscribeToFlow { openEvent(it) }
            }

            // Reviews reload only while the state is Processing and only when reviewPage differs
            // from the last value seen. For example, page 1 followed by page 1 loads once, and
            // page 1 followed by page 2 loads twice.
            viewLifecycleOwner.repeatOnResume {
                state.observe()
                    .observeWhen<CrmVolunteerRequestState.Processing>()
                    .distinctUntilChangedBy { it.reviewPage }
                    .filterIsInstance<CrmVolunteerRequestState.Processing>()
                    .subscribeToFlow { loadReviewsSafely(it) }
            }

            binding.crmVolunteerRequestFragmentReviewListMore.setOnClickListener {
                // Tapping "more" sends NextPageAction through the agent. The new reviewPage then
                // wakes the collector above.
                state.agent.send { NextPageAction()(it) }
            }

            // The volunteer book opens only once the state is Processing. A null userId navigates
            // with a null argument bundle.
            binding.crmVolunteerRequestFragmentVolunteerBook.setOnClickListener {
                (state.value as? CrmVolunteerRequestState.Processing)?.let { processing ->
                    findNavController().navigate(
                        R.id.action_crmVolunteerRequestFragment_to_main__profile___volunteer_book,
                        processing.userId?.let { bundler.intoBundle(it) }
                    )
                }
            }
        }
    }

    // Fills the trophies list only on the first call, while the adapter is still empty. Later
    // calls just rewrite the count from the list already shown. For example, a volunteer with 3
    // trophies gets count "3" and a visible trophy section. With null or no trophies, the count is
    // "0", the section is hidden, and the adapter stays empty, so the next call fills it again.
    internal fun loadTrophies(volunteer: CrmVacancyRequestData.Volunteer) {
        with(binding) {
            if (trophiesAdapter.currentList.isEmpty()) {
                // The trophies are copied into a local list that is only used to build the adapter
                // items and the count.
                val trophies = Collections.synchronizedList(mutableListOf<Trophy>())
                volunteer.trophies?.let { trophies.addAll(it) }
                trophiesAdapter.submitList(trophies.map {
                    TrophiesAdapter.Trophy(TrophiesAdapter.Item(it.id, it.title, it.description, it.percent, it.image))
                })
                crmVolunteerRequestFragmentTrophiesCount.text = trophies.size.toString()
                if (volunteer.trophies?.isNotEmpty() == true) {
                    crmVolunteerRequestFragmentTrophy.visibility = View.VISIBLE
                } else {
                    crmVolunteerRequestFragmentTrophy.visibility = View.GONE
                }
            } else {
                crmVolunteerRequestFragmentTrophiesCount.text = trophiesAdapter.currentList.size.toString()
            }
        }
    }

    // Runs loadProfileBlock in the view's lifecycle scope, so the work is cancelled with the view.
    // Errors show errorHandler's text when wrap returns one, otherwise a generic "requests load
    // failed" message.
    internal fun loadProfile() {
        viewLifecycleOwner.lifecycleScope.launch {
            safeRun(onError = { throwable ->
                messageDisplay.showMessage(errorHandler.wrap(throwable) ?: R.string.crm_requests_load_failed.rString)
            }) {
                loadProfileBlock()
            }
        }
    }

    // Accept becomes the filled, white-text "approved" button, and reject goes back to its
    // outlined default. Each of the three paint methods sets every property on both buttons, so
    // any one of them fully replaces the look left by another.
    internal fun makeAccepted() {
        binding.crmAcceptItemAccept.setTextColor(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemAccept.text = getString(R.string.status_approved)
        binding.crmAcceptItemAccept.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_variant, null))
        binding.crmAcceptItemAccept.iconTint = ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemReject.setTextColor(resources.getColor(R.color.color_accent_variant, null))
        binding.crmAcceptItemReject.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemReject.iconTint =
            ColorStateList.valueOf(resources.getColor(R.color.color_accent_variant, null))
        binding.crmAcceptItemReject.text = getString(R.string.crm_request_reject)
    }

    // Both buttons go back to the outlined, undecided look with their action labels. Reserve calls
    // this after a successful API call.
    private fun makeIdle() {
        binding.crmAcceptItemAccept.setTextColor(resources.getColor(R.color.color_secondary_variant, null))
        binding.crmAcceptItemAccept.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemAccept.iconTint =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_variant, null))
        binding.crmAcceptItemAccept.text = getString(R.string.crm_request_accept)

        binding.crmAcceptItemReject.setTextColor(resources.getColor(R.color.color_accent_variant, null))
        binding.crmAcceptItemReject.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemReject.iconTint =
            ColorStateList.valueOf(resources.getColor(R.color.color_accent_variant, null))
        binding.crmAcceptItemReject.text = getString(R.string.crm_request_reject)
    }

    // Mirror of makeAccepted: reject becomes the filled "rejected" button, and accept goes back to
    // its outlined default.
    internal fun makeRejected() {
        binding.crmAcceptItemReject.setTextColor(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemReject.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_accent_variant, null))
        binding.crmAcceptItemReject.iconTint = ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemReject.text = getString(R.string.status_reject)
        binding.crmAcceptItemAccept.setTextColor(resources.getColor(R.color.color_secondary_variant, null))
        binding.crmAcceptItemAccept.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_white, null))
        binding.crmAcceptItemAccept.iconTint =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_variant, null))
        binding.crmAcceptItemAccept.text = getString(R.string.crm_request_accept)
    }
}
