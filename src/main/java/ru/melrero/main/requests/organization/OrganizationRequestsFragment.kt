package ru.melrero.main.requests.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentOrganizationRequestsBinding
import ru.melrero.main.crm.adapter.CrmEventAdapter
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay

class OrganizationRequestsFragment : BaseFragment({
    /**
     * Both singletons belong to this fragment's own module. State begins at Idle each time that
     * module is built.
     */
    bind<CrmEventAdapter>() with singleton {
        CrmEventAdapter()
    }
    bind<ScreenState<OrganizationRequestsState>>() with singleton {
        ScreenState(OrganizationRequestsState.Idle)
    }
}), HasCustomToolbar {

    // Основное состояние
    internal val state: ScreenState<OrganizationRequestsState> by instance()

    // UI
    private val crmEventAdapter: CrmEventAdapter by instance()
    internal val messageDisplay: MessageDisplay by instance()

    // Обработчик ошибок
    internal val errorHandler: ErrorHandler by instance()

    // Api для работы с сервером
    private val targetedHelpApi: TargetedHelpApi by instance()
    internal val dobroApi: DobroApi by instance()

    // Инстансы для чтения данных из bundle
    internal val bundler: Bundler by instance()

    // Менеджер данных пользователя
    internal val accountManager: AccountManager by instance()

    internal lateinit var binding: FragmentOrganizationRequestsBinding
    internal lateinit var _swipeRefreshLayout: SwipeRefreshLayout
    internal var organizerId: Long? = null

    override fun getScreenName(): String = "requests"
    override fun onCreateCustomToolbar() = OrganizationRequestsCustomToolbar()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOrganizationRequestsBinding.inflate(inflater)
        // The inflated root is wrapped, so the returned view and the view in onViewCreated are the
        // SwipeRefreshLayout, not binding.root.
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return _swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            requestsList.adapter = crmEventAdapter
            // The list is hidden and the skeleton shown before the first state arrives, so an
            // empty list never flashes.
            requestsList.isGoneVisible = false

            skeleton.requestsSkeletonShimmer.isGoneVisible = true
            skeleton.requestsSkeletonShimmer.setShimmerAnimated(true)
        }

        // The return skips every subscription below, so a screen without an organizer id never
        // reads or loads state before leaving.
        organizerId = arguments?.getLong("OrganizerId")
        if (organizerId == null) {
            logger.debug { "Wrong param - organizerId." }
            findNavController().navigateUp()
            return
        }

        with(viewLifecycleOwner) {
            repeatOnResume {
                state
                    .observe()
                    .observeWhen()
                    .subscribeToFlow {
                        // Any state emission stops the pull-to-refresh spinner. The Processing
                        // subscription below turns it back on, so only non-loading states leave it
                        // off.
                        _swipeRefreshLayout.isRefreshing = false
                    }
            }
            repeatOnResume {
                _swipeRefreshLayout.onRefresh()
                    .throttleUserInput()
                    .subscribeToFlow {
                        // A pull only resets the state to Idle. The list and skeleton react to the
                        // state changes that follow, not to the gesture.
                        state.accept(OrganizationRequestsState.Idle)
                    }
            }
            // Скелетон показывается, пока идёт загрузка
            repeatOnResume {
                // The skeleton is the exact inverse of the list's visibility. Both are derived
                // from the same Processing check.
                state
                    .observe()
                    .map { it is OrganizationRequestsState.Processing }
                    .distinctUntilChanged()
                    .subscribeToFlow { isProcessing ->
                        binding.skeleton.requestsSkeletonShimmer.isGoneVisible = isProcessing
                        binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(isProcessing)
                    }
            }

            // The list is visible for every state except Processing, error states included, so
            // stale rows stay on screen next to the error message.
            repeatOnResume {
                state
                    .observe()
                    .observeWhen()
                    .map { it !is OrganizationRequestsState.Processing }
                    .distinctUntilChanged()
                    .subscribeToFlow { isContentVisible ->
                        binding.requestsList.isGoneVisible = isContentVisible
                    }
            }
            // Only Processing turns the spinner on, and throttleViewUpdates delays that. Turning
            // it off is left to the subscription above.
            repeatOnResume {
                state
                    .observe()
                    .observeWhen()
                    .filter { it is OrganizationRequestsState.Processing }
                    .map { true }
                    .throttleViewUpdates()
                    .subscribeToFlow { isRefreshing ->
                        _swipeRefreshLayout.isRefreshing = isRefreshing
                    }
            }
            // getErrorMessage yields null for states without an error. filterIsInstance then drops
            // those nulls, so only real messages are logged and shown.
            repeatOnResume {
                state
                    .observe()
                    .observeWhen()
                    .map { errorHandler.getErrorMessage(it) }
                    .onEach { message ->
                        if (message != null) {
                            logger.debug { "Requests loading failed." }
                        }
                    }
                    .filterIsInstance<String>()
                    .throttleErrorMessages()
                    .subscribeToFlow { message ->
                        messageDisplay.showError(message)
                    }
            }
            // This fragment acts as both the loading handler and the rollback target.
            repeatOnResume {
                state.handleLoadingByIdentity(
                    handler = this@OrganizationRequestsFragment,
                    rollbackAction = this@OrganizationRequestsFragment
                )
            }
            repeatOnResume {
                crmEventAdapter
                    .onAllClick
                    .throttleUserInput()
                    .subscribeToFlow { }
            }

            repeatOnResume {
                crmEventAdapter
                    .onVacancyClick
                    .throttleUserInput()
                    .subscribeToFlow { }
            }
        }
    }
}
