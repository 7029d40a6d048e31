/*
 * Holds the editable vacancy search filter form and reports vacancy counts for it. setRequest
 * fills the form once. The click handlers then build new copies of the form in currentFilter.
 * countRequestState turns each form into a count request, or into null, and that request is the
 * key for the count replica. Choosing an age restriction loads a vacancy requirement from the
 * repository. While that load is running, isRequirementResolving holds back the count request and
 * submission. One-shot results, such as closing, navigating or showing a message, go out through
 * uiEffectsFlow.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.RString
import common.library.android.string.rString
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.api.search.VacanciesSearchFilterCountRequest
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.main.search.toQuery

class VacanciesSearchFilterViewModel(
    private val searchFiltersRepository: SearchFiltersRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    /**
     * Form state. At most one requirement can be selected here, while the resulting filter holds a
     * set of requirements.
     */
    data class VacanciesSearchFilterForm(
        val categories: PersistentSet<CategoryId>,
        val query: String?,
        val fromDate: LocalDate?,
        val toDate: LocalDate?,
        val ageRestriction: AgeRestriction?,
        val selectedRequirement: VacancyRequirements?
    ) {

        /**
         * Puts the single selected requirement into a one-element set, or an empty set when none
         * is selected. Categories, query, dates and age restriction are passed through unchanged.
         */
        fun toFilter(): VacanciesSearchFilter {
            return VacanciesSearchFilter(
                categories = categories,
                requirements = selectedRequirement?.let { persistentSetOf(it) } ?: persistentSetOf(),
                query = query,
                fromDate = fromDate,
                toDate = toDate,
                ageRestriction = ageRestriction,
            )
        }
    }

    sealed interface UiEffect {
        data class CloseWithResult(val result: VacanciesSearchFilter) : UiEffect
        data object NavigateBack : UiEffect
        data class OpenAgeRestrictionSelection(val checkedItem: String?) : UiEffect
        data object NavigateToEmptySearch : UiEffect
        data class ShowMessage(val message: RString) : UiEffect
    }

    /**
     * Created with no replay and no buffer. emit suspends until every current subscriber has taken
     * the effect, and an effect emitted while nothing is collecting is lost.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    // Текущий фильтр
    private val currentFilter = MutableStateFlow<VacanciesSearchFilterForm?>(null)

    // Признак загрузки после выбора требования
    private val isRequirementResolving = MutableStateFlow(false)

    // Номер последнего выбора возрастного ограничения
    private var requirementRequestCount = 0

    // Количество незавершённых запросов требования
    private var pendingRequirementRequests = 0

    // Запрос на получение количества по фильтру
    private val countRequestState = combine(
        // Фильтр по подрубрикам или возрастному ограничению
        currentFilter,
        isRequirementResolving,
    ) { localCurrentFilter, isResolving ->
        if (localCurrentFilter == null || isResolving || !shouldLoadCount(localCurrentFilter)) {
            // A null key leaves the count replica with nothing to load. For example, a form with
            // no categories and no age restriction produces null.
            return@combine null
        }
        // The request is built from the form as it will be submitted, so the count matches what
        // onSubmitClick returns.
        VacanciesSearchFilterCountRequest(localCurrentFilter.toFilter().toQuery())
    }.stateInNullable(viewModelScope)

    private val vacanciesCountReplica = searchFiltersRepository
        .vacanciesSearchFilterCountReplica
        .withKey(countRequestState)

    // Фильтр по вакансиям
    val filterState = currentFilter.asStateFlow()

    // Данные для фильтра по вакансиям
    val filtersDataState = searchFiltersRepository.vacanciesSearchFilterCategoriesReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    // Количество вакансий
    val vacanciesCountState = vacanciesCountReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    // Признак ожидания обновления требования
    val isRequirementResolvingState = isRequirementResolving.asStateFlow()

    // Уведомление о событии
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Failing to load the categories with no data on hand makes the screen unusable, so the user
     * sees a message and is sent back. distinctUntilChanged reacts to each new error only once.
     */
    init {
        viewModelScope.safeLaunch {
            filtersDataState
                .map { loadable -> loadable.error.takeIf { loadable.data == null } }
                .distinctUntilChanged()
                .collect { error ->
                    if (error != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                        uiEffects.emit(UiEffect.NavigateBack)
                    }
                }
        }

        viewModelScope.safeLaunch {
            // Count errors only show a message, even when an older count is still available.
            vacanciesCountState
                .map { loadable -> loadable.error }
                .distinctUntilChanged()
                .collect { error ->
                    if (error != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                    }
                }
        }
    }

    /**
     * Only the first call takes effect, and later calls leave the user's edits alone. Only the
     * first element of the incoming requirements is kept.
     */
    fun setRequest(request: VacanciesSearchFilterRequest) {
        if (currentFilter.value != null) {
            return
        }

        val filter = request.filter
        currentFilter.value = VacanciesSearchFilterForm(
            categories = filter.categories ?: persistentSetOf(),
            query = filter.query,
            fromDate = filter.fromDate,
            toDate = filter.toDate,
            ageRestriction = filter.ageRestriction,
            selectedRequirement = filter.requirements?.firstOrNull(),
        )

        // An age restriction that arrives without a requirement is resolved here, so the form ends
        // up in the same state as after a manual selection.
        if (filter.ageRestriction != null && filter.requirements.isNullOrEmpty()) {
            onAgeRestrictionSelected(filter.ageRestriction.ageName)
        }
    }

    /**
     * Uses the same condition as shouldLoadCount. The query and dates do not count as something to
     * clear.
     */
    fun isClearEnabled(): Boolean {
        val filter = currentFilter.value ?: return false
        return filter.categories.isNotEmpty() || filter.ageRestriction != null
    }

    /**
     * Resets categories, age restriction and requirement. The query and dates are kept.
     */
    fun onClearClick() {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(
            categories = persistentSetOf(),
            ageRestriction = null,
            selectedRequirement = null,
        )
    }

    fun onCategoryClick(category: Category) {
        val localCurrentFilter = currentFilter.value ?: return
        val allCategories = filtersDataState.value.data.orEmpty()

        // The "all" item works as a toggle. With ids {1,2,3}, a selection of {1} becomes {1,2,3},
        // and clicking again empties the selection.
        currentFilter.value = if (category == Category.restoreAllCategory()) {
            val allCategoriesId = allCategories.map { it.id }.toPersistentSet()
            if (localCurrentFilter.categories == allCategoriesId) {
                localCurrentFilter.copy(categories = persistentSetOf())
            } else {
                localCurrentFilter.copy(categories = allCategoriesId)
            }
        } else {
            // Any other category switches its own id on or off in the selected set.
            val selectedCategories = localCurrentFilter.categories.toMutableSet().apply {
                if (contains(category.id)) {
                    remove(category.id)
                } else {
                    add(category.id)
                }
            }

            localCurrentFilter.copy(categories = selectedCategories.toPersistentSet())
        }
    }

    /**
     * Passes the current age name along, so the selection dialog can mark it as checked.
     */
    fun onAgeRestrictionClick() = viewModelScope.safeLaunch {
        val currentFilter = currentFilter.value?.ageRestriction?.ageName
        uiEffects.emit(UiEffect.OpenAgeRestrictionSelection(currentFilter))
    }

    /**
     * On failure the flag is reset so the count request and submit are not left blocked; the
     * message is emitted from a new coroutine because onError does not suspend.
     */
    fun onAgeRestrictionSelected(ageName: String?) = viewModelScope.safeLaunch(
        onError = { error ->
            pendingRequirementRequests--
            isRequirementResolving.value = pendingRequirementRequests > 0
            viewModelScope.safeLaunch {
                uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
            }
        }
    ) {
        // The resolved requirement is copied onto the form as it is when the request completes,
        // and only for the latest selection.
        val requestNumber = ++requirementRequestCount
        // This returns before the pending counter is raised, so an early exit leaves the counter
        // unchanged.
        val currentFilter = currentFilter.value ?: return@safeLaunch
        // An unknown or null name clears the restriction and requirement. requestNumber has
        // already been raised here, so any earlier load still running is discarded when it
        // finishes.
        val selectedAge = AgeRestriction.entries.find { it.ageName == ageName }
        if (selectedAge == null) {
            this@VacanciesSearchFilterViewModel.currentFilter.value = currentFilter.copy(
                ageRestriction = null,
                selectedRequirement = null,
            )
            return@safeLaunch
        }

        // A counter is used instead of a plain flag, so overlapping selections keep the flag set
        // until the last one finishes.
        pendingRequirementRequests++
        isRequirementResolving.value = true
        val requirement = searchFiltersRepository.getVacancyRequirement(selectedAge.ageName)

        // Example: selection A gets number 1 and selection B gets number 2. When A finishes, 1 !=
        // 2, so its result is dropped. The counter goes from 2 to 1, so the flag stays true until
        // B finishes. The latest form is copied, so edits made during the load are kept.
        val latestFilter = this@VacanciesSearchFilterViewModel.currentFilter.value
        if (requestNumber == requirementRequestCount && latestFilter != null) {
            this@VacanciesSearchFilterViewModel.currentFilter.value = latestFilter.copy(
                ageRestriction = selectedAge,
                selectedRequirement = requirement,
            )
        }
        pendingRequirementRequests--
        isRequirementResolving.value = pendingRequirementRequests > 0
    }

    /**
     * Ignored while a requirement is still loading, because the form may be about to change.
     */
    fun onSubmitClick() = viewModelScope.safeLaunch {
        val filter = currentFilter.value ?: return@safeLaunch
        if (isRequirementResolving.value) {
            return@safeLaunch
        }

        // Only a count that was loaded and equals zero leads to the empty-search screen. When the
        // count is missing, for example not loaded yet or nothing selected, the filter is
        // returned.
        val count = vacanciesCountState.value.data
        if (count == 0L) {
            uiEffects.emit(UiEffect.NavigateToEmptySearch)
            return@safeLaunch
        } else {
            uiEffects.emit(UiEffect.CloseWithResult(filter.toFilter()))
        }
    }

    // Количество загружается, только если выбраны категории или возрастное ограничение
    private fun shouldLoadCount(filter: VacanciesSearchFilterForm): Boolean {
        return filter.categories.isNotEmpty() || filter.ageRestriction != null
    }
}
