/*
 * Shows the user's favourite vacancies and drives the whole screen from one ScreenState of
 * VacancyFavoritesState. The constructor lambda registers that state, which starts at Idle, along
 * with the list adapter. onCreateView inflates the layout and wraps it in a SwipeRefreshLayout,
 * and that wrapper becomes the fragment's view. onViewCreated shows the skeleton, then opens
 * separate subscriptions inside viewLifecycleOwner.repeatOnResume blocks. Each subscription maps
 * state changes to one piece of UI (the refresh spinner, the skeleton, the list, errors or
 * loading) or turns adapter item and remove clicks into actions.
 */
package ru.melrero.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import arrow.core.Some
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.onRefresh
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfileVacancyFavoritesBinding

/**
 * Both bindings are singletons inside this fragment's binding block, so every `instance()` lookup
 * below gets the same state and adapter. The Idle initial value is what the Idle observer in
 * onViewCreated reacts to by calling loadIdle.
 */
class VacancyFavoritesFragment : BaseFragment({
    bind<ScreenState<VacancyFavoritesState>>() with singleton {
        ScreenState<VacancyFavoritesState>(VacancyFavoritesState.Idle)
    }

    bind<FavoriteVacanciesAdapter>() with singleton {
        FavoriteVacanciesAdapter(instance<DisplayFormat>())
    }
}) {

    // These are delegated `by instance()`, so each is resolved from the container when first read
    // rather than at construction.
    internal val state: ScreenState<VacancyFavoritesState> by instance()
    internal val adapter: FavoriteVacanciesAdapter by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val dobroApi: DobroApi by instance()

    // Assigned in onCreateView, so anything that reads it earlier fails because the lateinit
    // property is not yet initialized.
    internal lateinit var binding: FragmentProfileVacancyFavoritesBinding
    internal var favoritesPagerClickHandler: FavoritesPagerClickHandler? = null
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override val screenName: String = "vacancy_favourites"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is ignored, and the swipe-refresh wrapper below is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileVacancyFavoritesBinding.inflate(inflater)
        // The wrapper must be stored here because the pull-to-refresh subscription in
        // onViewCreated reads swipeRefreshLayout.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileFavoritesList.run {
            adapter = this@VacancyFavoritesFragment.adapter

            addSpacingItemDecoration { verticalSpacing(8.dp) }
        }

        binding.profileFavoritesEmptyMessage.text =
            getString(R.string.profile_favorite_vacancies_empty_subtitle)

        // This is the starting layout: list and empty-state views are gone, and the shimmering
        // skeleton is visible until the loaded-state subscription calls updateSkeleton.
        binding.run {
            profileFavoritesList.isGoneVisible = false
            profileFavoritesEmpty.isGoneVisible = false
            skeleton.profileVacancyFavoritesSkeletonShimmer.apply {
                isGoneVisible = true
                setShimmerAnimated(true)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacancyFavoritesState.Idle>()
                .subscribeToFlow { loadIdle() }
        }

        viewLifecycleOwner.repeatOnResume {
            // Pull gestures pass through throttleUserInput before refreshProcessing, so rapid
            // repeated pulls are thinned out.
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow { refreshProcessing() }
        }

        // Отображение состояний фоновой загрузки данных
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged stops the Refreshing handler from running again when the
            // refreshing value has not changed.
            VacancyFavoritesRefreshingFlow(VacancyFavoritesProcessingFlow(state.observe()))
                .distinctUntilChanged()
                .subscribeToFlow { Refreshing(this@VacancyFavoritesFragment, it) }
        }

        // Отображение состояний загрузки основной информации
        viewLifecycleOwner.repeatOnResume {
            VacancyFavoritesLoadedFlow(VacancyFavoritesProcessingFlow(state.observe()))
                .distinctUntilChanged()
                .subscribeToFlow { updateSkeleton(it) }
        }

        // Отображение списка вакансий
        viewLifecycleOwner.repeatOnResume {
            // The state goes through three stages (observe, filter, map) before ListSubmit, and
            // duplicate mapped values are dropped, so the adapter is not resubmitted with an
            // unchanged list.
            FavoritesDataMapFlow(FavoritesProcessingFilterFlow(FavoritesProcessingObserveFlow(state.observe())))
                .distinctUntilChanged()
                .subscribeToFlow { ListSubmit(this@VacancyFavoritesFragment, it) }
        }

        // Отображение ошибок
        viewLifecycleOwner.repeatOnResume {
            // Mapped error values are deduplicated, narrowed by the filter-instance stage and
            // throttled. Each value that remains is read as Some<RString> and sent first to the
            // message handler, then to the send-failure handler.
            VacancyFavoritesFragmentMapFlow(VacancyFavoritesFragmentObserveWhenFlow(state.observe()), this@VacancyFavoritesFragment)
                .distinctUntilChanged()
                .let(::VacancyFavoritesFragmentFilterIsInstanceFlow)
                .throttleErrorMessages()
                .subscribeToFlow {
                    @Suppress("UNCHECKED_CAST")
                    val message = it as Some<RString>
                    FavoritesFailureMessageHandler(this@VacancyFavoritesFragment)(message)
                    FavoritesSendFailureHandler(this@VacancyFavoritesFragment)(message)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Loading-state handling runs through VacancyFavoritesLoadingObserver, which gets both
            // the shared state and this fragment.
            VacancyFavoritesLoadingObserver(state, this@VacancyFavoritesFragment).collectLoading()
        }

        // Обработка нажатия на вакансии
        viewLifecycleOwner.repeatOnResume {
            // Item taps are throttled before they reach VacancyFavoritesVacancyClick.
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow { VacancyFavoritesVacancyClick(this@VacancyFavoritesFragment)(it) }
        }

        // Обработка удаления вакансий
        viewLifecycleOwner.repeatOnResume {
            // Remove taps are throttled before they reach the remove action, which receives the
            // tapped item.
            adapter.onRemoveClick
                .throttleUserInput()
                .subscribeToFlow { VacancyFavoritesFragmentRemoveVacancyAction(this@VacancyFavoritesFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // handleActionExecution gets both the shared state and this fragment.
            handleActionExecution(state, this@VacancyFavoritesFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            // Only Completed states reach handleCompleted, which receives the emitted value.
            state.observe()
                .observeWhen<VacancyFavoritesState.Completed>()
                .subscribeToFlow { handleCompleted(it) }
        }
    }
}
