/*
 * Shows an organization's CRM list of events with their vacancies, loaded page by page from the
 * API, with search, pull-to-refresh and navigation to per-event and per-vacancy screens. A Pager
 * builds a CrmSource with the current query and organizer id, and the adapter shows only events
 * that have vacancies. The source reports the element count through a shared flow, and that count
 * drives which of the list, search field, empty placeholder and "nothing found" views is visible.
 * Refresh and search both go through the adapter's refresh, which makes the Pager create a fresh
 * source that reads the latest query.
 */
package ru.melrero.main.crm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import common.library.android.showWarningDialog
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.gone
import common.library.android.widget.onRefresh
import common.library.android.widget.onTextChanged
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.databinding.FragmentCrmBinding
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmEventData
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.getOrganizationStatus
import ru.melrero.main.crm.adapter.CrmEventAdapter
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.crm.adapter.CrmSource
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.profile.organization.checkOrganizationTypeWithNavigation

/** Фрагмент c вкладкой CRM. */
class CrmFragment : BaseFragment() {
    /** Запрос для фильтрации результатов. */
    private var _query: String? = null
    /** Layout, отвечающий за refresh. */
    private lateinit var _swipeRefreshLayout: SwipeRefreshLayout
    /** Биндинг разметки фрагмента. */
    private lateinit var binding: FragmentCrmBinding

    /** Реализация api. */
    private val api: DobroApi by instance()
    /**
     * Like api above, these are resolved from the Kodein container on first access, not when the
     * fragment is constructed.
     */
    private val messageDisplay: MessageDisplay by instance()
    private val accountManager: AccountManager by instance()
    private val settings: Settings by instance()
    private val bundler: Bundler by instance()

    /**
     * Carries the element count from CrmSource to the view-visibility logic. The one-slot buffer
     * lets a value be emitted without waiting for a collector, but with no replay a value emitted
     * before the collector subscribes is lost.
     */
    private val elementCount = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** Адаптер для отображения событий. */
    private val crmEventAdapter by lazy {
        // Created once per fragment instance, so it outlives each view; that is why the load-state
        // listener is added per view and removed in onDestroyView.
        CrmEventAdapter()
    }

    /** Слушатель состояния загрузки адаптера. */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { state ->
        when (state.refresh) {
            is LoadState.NotLoading -> _swipeRefreshLayout.isRefreshing = false
            is LoadState.Loading -> _swipeRefreshLayout.isRefreshing = true
            is LoadState.Error -> _swipeRefreshLayout.isRefreshing = false
        }
    }

    override val screenName = "CrmFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and _swipeRefreshLayout must be set here, because onViewCreated and
        // loadStateListener use them. The swipe layout wrapping the binding root becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCrmBinding.inflate(layoutInflater)
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return _swipeRefreshLayout
    }

    /**
     * Only delegates to the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The listener touches the current view's swipe layout while the adapter lives on.
        // Removing it here and adding it again in onViewCreated keeps one registration per view.
        crmEventAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    /**
     * FlowPreview is opted into for debounce on the search text flow.
     */
    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.events.adapter = crmEventAdapter

        viewLifecycleOwner.repeatOnCreate {
            // Each emitted count picks one of three layouts; an empty query and a null query count
            // as the same case.
            elementCount.subscribeToFlow { elementsLeft ->
                if (elementsLeft > 0) {
                    binding.search.visible()
                    binding.events.visible()
                    binding.eventsEmpty.gone()
                    binding.queryNothing.gone()
                } else if (_query.isNullOrEmpty()) {
                    // No elements and no query: the empty placeholder replaces both the list and
                    // the search field.
                    binding.events.gone()
                    binding.eventsEmpty.visible()
                    binding.search.gone()
                    binding.queryNothing.gone()
                } else {
                    // No elements but a query is set: search stays visible so the user can change
                    // it, and "nothing found" is shown.
                    binding.search.visible()
                    binding.events.gone()
                    binding.queryNothing.visible()
                }
                // The progress indicator is hidden after any count, whichever branch ran.
                binding.progress.gone()
            }
        }

        viewLifecycleOwner.repeatOnCreate {
            // The factory runs for every new source, including after each refresh(), so query and
            // organizer id are read at that moment. Pages hold 30 items and the first key is 1.
            // Events with an empty vacancies list are filtered out before they reach the adapter.
            Pager(
                PagingConfig(pageSize = 30),
                initialKey = 1,
                pagingSourceFactory = {
                    CrmSource(
                        api = api,
                        logger = logger,
                        elementCount = elementCount,
                        organizerID = when {
                            accountManager.accountType.getOrganizationStatus() == OrganizationStatus.VALID -> {
                                // When the account has no organization id, OrganizerId.restore(-1)
                                // is passed instead.
                                accountManager.accountType.getOrganizationId() ?: OrganizerId.restore(-1)
                            }
                            else -> accountManager.accountType.getOrganizationId() ?: OrganizerId.restore(-1)
                        },
                        query = _query,
                        messageDisplay = when {
                            // The source gets a message display only for a VALID organization
                            // status; otherwise it gets null.
                            accountManager.accountType.getOrganizationStatus() == OrganizationStatus.VALID -> messageDisplay
                            else -> null
                        }
                    )
                }
            ).flow.subscribeToFlow { crmEventList ->
                crmEventAdapter.submitData(
                    lifecycle,
                    crmEventList.filter { it.vacancies.isNotEmpty() }
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // On each resume, the organization type is checked again, with help navigation limited
            // to the moderation, rejected, preparing and banned cases.
            checkOrganizationTypeWithNavigation(
                findNavController(),
                typesFilter = setOf(
                    HelpMessageType.OrganizationOnModeration,
                    HelpMessageType.OrganizationIsRejected,
                    HelpMessageType.OrganizationIsPreparing,
                    HelpMessageType.OrganizationIsBanned
                )
            )
        }

        viewLifecycleOwner.repeatOnResume {
            // Swipe gestures are throttled before they refresh the adapter, which restarts paging
            // through a new CrmSource.
            _swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    crmEventAdapter.refresh()
                }
        }

        // Registered after the adapter is attached, so the first refresh load state turns the
        // spinner on.
        crmEventAdapter.addLoadStateListener(loadStateListener)

        viewLifecycleOwner.repeatOnResume {
            // Debouncing by 300 ms means that typing "abc" quickly gives one refresh with query
            // "abc", not three. Clearing the field sets _query to "", which the visibility logic
            // treats like no query.
            binding.searchText.onTextChanged()
                .debounce(300L)
                .subscribeToFlow { event ->
                    _query = event.text.toString()
                    crmEventAdapter.refresh()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Converts the clicked adapter item into a CrmEvent, mapping each vacancy to
            // CrmEventData.Vacancy. The TypeToken passes the full CrmEvent type to the bundler for
            // the target screen.
            crmEventAdapter.onAllClick
                .throttleUserInput()
                .subscribeToFlow { crmEventAdapterData ->
                    findNavController().navigate(
                        R.id.action_main__overview_to_crmEventFunctionsFragment,
                        bundler.intoBundle(
                            object : TypeToken<CrmEvent>() {}.type,
                            CrmEvent.restore(
                                crmEventAdapterData.id,
                                crmEventAdapterData.title,
                                crmEventAdapterData.eventPeriod,
                                crmEventAdapterData.eventPeriodTitle,
                                crmEventAdapterData.vacancies.map {
                                    // The arguments are positional, so their order must follow the
                                    // CrmEventData.Vacancy constructor.
                                    CrmEventData.Vacancy(
                                        it.vacancyId,
                                        it.acceptedCount,
                                        it.acceptedPercent,
                                        it.selectionPeriod,
                                        it.vacancyPeriod,
                                        "",
                                        it.participant,
                                        it.title,
                                        it.isOnline,
                                        it.openCount,
                                        it.acceptedCount,
                                        it.recruitmentInProgress,
                                        it.isEventInProgress,
                                        it.url,
                                        it.volunteerCount
                                    )
                                }.toPersistentList(),
                                crmEventAdapterData.image
                            ),
                            Bundle()
                        )
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            crmEventAdapter.onVacancyClick
                .throttleUserInput()
                .subscribeToFlow {
                    // A vacancy whose event is in progress opens the hours screen; any other
                    // vacancy opens accept/reject. Both screens receive the clicked vacancy
                    // bundled with its type token.
                    when {
                        it.isEventInProgress -> {
                            findNavController().navigate(
                                R.id.action_main__overview_to_crmSetApplicationHoursFragment,
                                bundler.intoBundle(object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type, it, Bundle())
                            )
                        }
                        else -> findNavController().navigate(
                            R.id.action_main__overview_to_crmAcceptRejectApplicationFragment,
                            bundler.intoBundle(object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type, it, Bundle())
                        )
                    }
                }
        }

        binding.createEvent.setOnClickListener {
            // While the "directions_technical_window" feature flag is on, event creation is
            // blocked by a warning dialog instead of navigating.
            if (settings.features.getFeatureFlag("directions_technical_window")) {
                showWarningDialog(
                    getString(R.string.directions_technical_window_text),
                    getString(R.string.common_ok)
                )
            } else {
                findNavController().navigate(R.id.action_main__overview_to_addEventFragment)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The clicked event id is handed to EventFragment's navigation helper, which opens the
            // event screen through the given action.
            crmEventAdapter.onEventClick
                .throttleUserInput()
                .subscribeToFlow { id ->
                    EventFragment.navigate(findNavController(), bundler)
                        .toEvent(R.id.action_main__overview_to_main__event, id)
                }
        }
    }
}
