/*
 * Shows the vacancy requests whose volunteers could not be given the attempted number of hours,
 * and lets the user pick some of them and retry through the hours dialog. The arguments bundle is
 * decoded into CrmSetUnsetHoursParams, and its requests seed a ScreenState that moves from Idle to
 * Processing with every item selected. The dialog's result replaces the selected items with the
 * requests that failed again, and the adapter redraws from the state flow. Leaving the screen,
 * whether through the back button, system back or an emptied list, goes through navigateUp, which
 * reports the remaining requests under unsetKey when the list has changed.
 */
package ru.melrero.main.crm.set_hours.exception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import arrow.core.extensions.list.monad.map
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmSetUnsetHoursBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId
import ru.melrero.domain.nav_params.CrmSetHoursMultipleNavigation
import ru.melrero.domain.nav_params.CrmSetHoursNavigationData
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams
import ru.melrero.main.crm.set_hours.SetHoursDialogFragment
import ru.melrero.main.event.EventFragment
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle

class CrmSetUnsetApplicationsHoursFragment(override val screenName: String = "CrmSetApplicationHoursFragment") : BaseFragment(
    dependency = {
        bind<ScreenState<CrmSetUnsetApplicationHoursState>>() with singleton {
            ScreenState<CrmSetUnsetApplicationHoursState>(CrmSetUnsetApplicationHoursState.Idle)
        }
    }
), HasCustomToolbar {

    companion object {
        /**
         * Result key used by navigateUp to send the remaining CrmVacancyRequest list back to the
         * previous screen.
         */
        const val unsetKey = "unset_hours"
    }

    private lateinit var binding: FragmentCrmSetUnsetHoursBinding

    // Set from the arguments in onViewCreated; while null, the screen only navigates up.
    var requests: CrmSetUnsetHoursParams? = null

    internal val state: ScreenState<CrmSetUnsetApplicationHoursState> by instance()

    private val messageDisplay: MessageDisplay by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()

    internal val adapterSetHours by lazy { CrmSetUnsetHoursAdapter() }

    // Request key passed to SetHoursDialogFragment inside MultipleData and used again for the
    // listener below, so both sides must use this same string.
    private val requestCodeSetHours = "${EventFragment::class.qualifiedName}:set_hours"

    init {
        setHasOptionsMenu(false)
    }

    // No shared toolbar is used; the layout's own back view handles going back.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCrmSetUnsetHoursBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requests = arguments?.let {
            bundler.fromBundle<CrmSetUnsetHoursParams>(it)
        }
        // Missing or undecodable arguments leave nothing to show, so the screen closes before any
        // listener or state is set up.
        if (requests == null) {
            findNavController().navigateUp()
        } else {
            binding.back.setOnClickListener {

                navigateUp()
            }

            // Bound to viewLifecycleOwner, so it is removed with the view; it sends system back
            // through navigateUp so that the result is still reported.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateUp()
                    }
                })

            // When attemptHours is 0, the title shows a word in place of the number.
            binding.title.text =
                "Невозможно проставить ${if (requests != null && requests?.data?.attemptHours == 0) "столько" else requests?.data?.attemptHours} часов выбранным волонтерам"

            with(binding.setHoursList) {
                adapter = adapterSetHours
                addSpacingItemDecoration {
                    verticalSpacing(8.dp)
                }
            }

            binding.setToAll.setOnClickListener {
                // Used only to check that at least one item is selected; the ids sent to the
                // dialog are gathered again below.
                val selected =
                    (state.value as? CrmSetUnsetApplicationHoursState.Processing)?.requestList?.firstOrNull { it.isSelected }
                if (selected == null) {
                    messageDisplay.showMessage("Выберите волонтеров".r)
                    return@setOnClickListener
                }
                // Falls back to VacancyId.restore(-1) when the params carry no vacancy id.
                val vacancyId = requests?.data?.vacancyId ?: VacancyId.restore(-1)
                SetHoursDialogFragment.create(
                    bundler,
                    multipleNavigation = CrmSetHoursMultipleNavigation.restore(
                        data = CrmSetHoursNavigationData.MultipleData(
                            requestCodeSetHours,
                            vacancyId = vacancyId,
                            massIds = ((state.value as? CrmSetUnsetApplicationHoursState.Processing)?.requestList?.filter { it.isSelected }
                                ?.map { it.item.id }) ?: emptyList(),
                            massExcludeIds = emptyList(),
                            massToAll = false
                        )
                    )
                )
                    .show(parentFragmentManager, null)

                // The listener is registered again on each click under the same key, and a newer
                // registration replaces the older one, so only one listener is active.
                parentFragmentManager.setFragmentResultListener(
                    requestCodeSetHours,
                    viewLifecycleOwner
                ) { _, bundle ->
                    val result =
                        bundler.fromBundle<Pair<Float, List<CrmVacancyRequest>>>(bundle)
                    if (result != null) {
                        // Keeps the unselected items and appends the returned requests as
                        // unselected items. For example, with 5 items of which 3 are selected, a
                        // result holding 1 request leaves 2 + 1 = 3 items.
                        state.agent.send {
                            if (it is CrmSetUnsetApplicationHoursState.Processing) {
                                it.inputRequestList(
                                    (state.value as? CrmSetUnsetApplicationHoursState.Processing)?.requestList?.filter { !it.isSelected }
                                        ?.plus(result.second.map { request ->
                                            CrmSetUnsetHoursAdapter.SetHoursItem(
                                                false,
                                                request
                                            )
                                        }) ?: emptyList()
                                )
                            } else it
                        }
                        // Only the first returned request's volunteer is named in the message,
                        // however many requests came back.
                        if (result.second.isNotEmpty()) {
                            messageDisplay.showMessage("Такое кол-во часов нельзя проставить для ${result.second.first().volunteer.name.firstName} ${result.second.first().volunteer.name.lastName}".r)
                        }
                    }
                }
            }

            // Only an Idle state is initialized, with every request marked selected; a state
            // already in Processing keeps its current list.
            state.agent.send {
                if (it is CrmSetUnsetApplicationHoursState.Idle) {
                    it.init(requests?.data?.crmVacancyRequests?.map {
                        CrmSetUnsetHoursAdapter.SetHoursItem(
                            true,
                            it
                        )
                    } ?: emptyList())
                } else it
            }

            viewLifecycleOwner.repeatOnResume {
                state.observe()
                    .filterIsInstance<CrmSetUnsetApplicationHoursState.Processing>()
                    .distinctUntilChangedBy {
                        it.requestList
                    }
                    .subscribeToFlow {
                        // Once every item has been handled, the screen closes by itself. The empty
                        // list is still submitted to the adapter afterwards.
                        if (it.requestList.isEmpty()) {
                            navigateUp()
                        }
                        adapterSetHours.submitList(it.requestList)
                    }
            }

            // Clicks from the adapter pass through throttleUserInput, then the clicked item is
            // handed to inputSelectedRequests on a Processing state; other states are left
            // unchanged.
            viewLifecycleOwner.repeatOnResume {
                adapterSetHours
                    .onSelectClicked
                    .throttleUserInput()
                    .subscribeToFlow { request ->
                        state.agent.send {
                            if (it is CrmSetUnsetApplicationHoursState.Processing) {
                                it.inputSelectedRequests(request)
                            } else it
                        }
                    }
            }
        }
    }

    internal fun navigateUp() {
        // The original count comes from the params. The current count is 0 when the state is not
        // Processing.
        val size = requests?.data?.crmVacancyRequests?.size ?: 0
        val newSize = (state.value as? CrmSetUnsetApplicationHoursState.Processing)?.requestList?.size ?: 0
        // Report the remaining requests only when some of them were moved out
        if (size != newSize) {
            setFragmentResult(
                unsetKey,
                ((state.value as? CrmSetUnsetApplicationHoursState.Processing)
                    ?.requestList
                    ?.map { it.item } ?: emptyList<CrmVacancyRequest>()).let { bundler.intoBundle(it) }
            )
        }
        // Runs whether or not a result was set.
        findNavController().navigateUp()
    }
}
