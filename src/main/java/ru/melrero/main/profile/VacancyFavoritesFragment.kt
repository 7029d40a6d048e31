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
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.dimension.dp
import common.library.android.message.MessageDisplay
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
import ru.melrero.HomeNavigationGraphDirections
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfileVacancyFavoritesBinding

class VacancyFavoritesFragment : BaseFragment({
    bind<ScreenState<VacancyFavoritesState>>() with singleton {
        ScreenState<VacancyFavoritesState>(VacancyFavoritesState.Idle)
    }

    bind<FavoriteVacanciesAdapter>() with singleton {
        FavoriteVacanciesAdapter(instance<DisplayFormat>())
    }
}) {

    private val state: ScreenState<VacancyFavoritesState> by instance()
    private val adapter: FavoriteVacanciesAdapter by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()
    private val dobroApi: DobroApi by instance()

    private lateinit var binding: FragmentProfileVacancyFavoritesBinding
    private lateinit var favoritesPagerClickHandler: FavoritesPagerClickHandler
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun getScreenName(): String = "vacancy_favourites"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileVacancyFavoritesBinding.inflate(inflater)
        // The view returned to the framework is the swipe-refresh wrapper, not binding.root.
        // swipeRefreshLayout must be assigned here because the collectors set up in onViewCreated
        // use it.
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

        // Starting state before the first emission: only the skeleton is shown, and the list and
        // the empty message stay hidden until a Loaded state decides which one appears.
        binding.run {
            profileFavoritesList.isGoneVisible = false
            profileFavoritesEmpty.isGoneVisible = false
            skeleton.profileVacancyFavoritesSkeletonShimmer.apply {
                isGoneVisible = true
                setShimmerAnimated(true)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow { state.load(true) }
        }

        // Отображение списка вакансий
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacancyFavoritesState.Loaded>()
                .subscribeToFlow { adapter.submitList(it.vacancies) }
        }

        // Отображение пустого списка
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged toggles the list and empty views only when emptiness flips, not
            // on every Loaded emission.
            state.observe()
                .observeWhen<VacancyFavoritesState.Loaded>()
                .map { it.vacancies.isEmpty() }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.profileFavoritesEmpty.isGoneVisible = it
                    binding.profileFavoritesList.isGoneVisible = !it
                }
        }

        // Отображение состояний загрузки основной информации
        viewLifecycleOwner.repeatOnResume {
            // The skeleton stays visible for every state other than Loaded, including Processing
            // and Error, and is hidden once data has arrived.
            state.observe()
                .map { it !is VacancyFavoritesState.Loaded }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.skeleton.profileVacancyFavoritesSkeletonShimmer.isGoneVisible = it
                    binding.skeleton.profileVacancyFavoritesSkeletonShimmer.setShimmerAnimated(it)
                }
        }

        // Отображение состояний фоновой загрузки данных
        viewLifecycleOwner.repeatOnResume {
            // Only loading Processing states reach the spinner, and its value comes from
            // isRefresh, so a non-refresh load leaves the spinner off. A Processing state that is
            // not loading leaves the spinner as it was; the Loaded and Error collectors clear it.
            state.observe()
                .observeWhen<VacancyFavoritesState.Processing>()
                .filter { it.isLoading }
                .map { it.isRefresh }
                .distinctUntilChanged()
                .throttleViewUpdates()
                .subscribeToFlow { swipeRefreshLayout.isRefreshing = it }
        }

        // Отображение ошибок
        viewLifecycleOwner.repeatOnResume {
            // The spinner is stopped before the null-message filter, so an error with no
            // displayable text still ends the refresh indicator, just without a message.
            state.observe()
                .observeWhen<VacancyFavoritesState.Error>()
                .map { errorHandler.getErrorMessage(it.error) }
                .onEach { swipeRefreshLayout.isRefreshing = false }
                .filterIsInstance<CharSequence>()
                .throttleErrorMessages()
                .subscribeToFlow { messageDisplay.showMessage(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            handlePlainLoadingFlow(state, this@VacancyFavoritesFragment)
        }

        // Обработка нажатия на вакансии
        viewLifecycleOwner.repeatOnResume {
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow {
                    // Every vacancy opened from this list is navigated to with isFromPartner set
                    // to true.
                    navigator.navigate(HomeNavigationGraphDirections.toFavoriteVacancyScreen(
                        vacancyID = it.id,
                        isFromPartner = true
                    ))
                }
        }

        // Обработка удаления вакансий
        viewLifecycleOwner.repeatOnResume {
            adapter.onRemoveClick
                .throttleUserInput()
                .subscribeToFlow { state.removeFromFavorites(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            handleActionExecution(state, this@VacancyFavoritesFragment)
        }

        // Скрытие индикатора обновления после получения данных
        viewLifecycleOwner.repeatOnResume {
            // This clears the spinner on every Loaded state, whether or not the load was a
            // refresh.
            state.observe()
                .observeWhen<VacancyFavoritesState.Loaded>()
                .subscribeToFlow { swipeRefreshLayout.isRefreshing = false }
        }
    }
}
