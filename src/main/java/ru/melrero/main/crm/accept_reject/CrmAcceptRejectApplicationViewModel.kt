/*
 * Drives a screen that shows the responses to one chosen vacancy, split into a current list and a
 * reserved list, each loaded page by page. The chosen vacancy and the selected filter ids live in
 * mutable state flows, and request keys are derived from them. Each replica is bound to one of
 * those key flows and is observed as a state flow for the UI. Changing the filter also sends a
 * one-off effect. Accepting or reserving a response calls the repository and then refreshes both
 * lists.
 */
package ru.melrero.main.crm.accept_reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.crm.CrmRepository
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.api.settings.Settings
import ru.melrero.domain.VacancyId
import ru.melrero.domain.crm.ReservedVacancyRequestsRequest
import ru.melrero.domain.crm.VacancyRequestsListData
import ru.melrero.domain.crm.VacancyRequestsRequest
import ru.melrero.main.crm.adapter.CrmEventAdapterData

/**
 * [ViewModel] для работы c отправленными [VacancyRequestsListData.objects].
 */
internal class CrmAcceptRejectApplicationViewModel(
    private val accountManager: AccountManager,
    private val crmRepository: CrmRepository,
    val settings: Settings,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager,
) : ViewModel(),
    Activable by activable() {

    /**
     * UI-эффекты, постояннные события, которые не зависят от персистентного состояния экрана.
     */
    sealed interface UiEffect {

        /**
         * Выполнена фильтрация реестра заявок.
         *
         * @property requestsFilter Выбранный фильтр. Подробнее в [CrmRequestsFilter]
         */
        data class FilterChanged(val requestsFilter: CrmRequestsFilter) : UiEffect
    }

    /**
     * Поток UI-эффектов экрана.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    // Выбранная вакансия
    private val _vacancyState =
        MutableStateFlow<CrmEventAdapterData.Vacancy?>(null)

    // Выбранный фильтр откликов
    private val _requestsFilterState = MutableStateFlow(CrmRequestsFilter.All)
    /**
     * Holds the status ids sent with the current-responses request; it starts as null and is set
     * only from the chosen filter in setFilter.
     */
    private val _selectedFilterIdState: MutableStateFlow<PersistentList<Int>?> =
        MutableStateFlow(null)

    /**
     * Параметры запроса для пагинирования откликов на вакансии.
     */
    private val _requestsRequestState = combine(
        _vacancyState, _selectedFilterIdState
    ) { vacancy, list ->
        (vacancy ?: return@combine null)
            .vacancyId
            ?.run {
                // Built only when a vacancy is chosen and it has a vacancyId; otherwise the key is
                // null. Because both inputs are state flows, combine recomputes the key whenever
                // either the vacancy or the status list changes.
                VacancyRequestsRequest(
                    vacancyId = this,
                    status = list
                )
            }
    }.stateInNullable(viewModelScope)

    /**
     * The reserved list is keyed by the vacancy alone, so changing the filter leaves this key
     * unchanged.
     */
    private val _reservedRequestsRequestState = _vacancyState.map { vacancy ->
        vacancy?.vacancyId
            ?.run {
                // Yields null when there is no vacancy or when its vacancyId is null.
                ReservedVacancyRequestsRequest(
                    vacancyId = this,
                )
            }
    }.stateInNullable(viewModelScope)

    /**
     * UI-эффекты, постояннные события, которые не зависят от персистентного состояния экрана.
     */
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Выбранная вакансия в списке по которой строится работа со список oткликов.
     */
    val vacancyState: StateFlow<CrmEventAdapterData.Vacancy?> = _vacancyState.asStateFlow()

    /**
     * Фильтр для выборки списка oткликов.
     */
    val selectedFilterState: StateFlow<CrmRequestsFilter> = _requestsFilterState.asStateFlow()

    /**
     * Пагинируемый Replica с текущими откликами.
     */
    private val requestsReplica = crmRepository.vacancyRequestsReplica.withKey(
        keyFlow = _requestsRequestState
    )

    /**
     * Пагинируемый Replica с откликами в резерве.
     */
    private val reservedRequestsReplica = crmRepository.reservedVacancyRequestsReplica.withKey(
        keyFlow = _reservedRequestsRequestState
    )

    /**
     * Load errors go to errorHandler, together with the crm_requests_load_failed string resource.
     */
    val requestsState: StateFlow<Paged<VacancyRequestsListData>> = requestsReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        R.string.crm_requests_load_failed.rString,
    )
    /**
     * Observed the same way as requestsState, with the same error message, but it is fed by the
     * reserved-responses key.
     */
    val reservedRequestsState: StateFlow<Paged<VacancyRequestsListData>> =
        reservedRequestsReplica.observe(
            viewModel = this,
            errorHandler = errorHandler,
            R.string.crm_requests_load_failed.rString,
        )

    /**
     * Установка текущей работаемой вакансии.
     *
     * @param vacancy Текущая [CrmEventAdapterData.Vacancy]
     */
    fun setVacancy(vacancy: CrmEventAdapterData.Vacancy?) {
        // Setting a vacancy, or null, changes both derived keys at once, so both replicas follow
        // the new vacancy.
        _vacancyState.value = vacancy
    }

    /**
     * Установка фильтра с посследующим пересозданием работы с откликами.
     *
     * @param requestsFilter Выбранная вкладка
     */
    fun setFilter(requestsFilter: CrmRequestsFilter) {
        // Feeds selectedFilterState, which the UI reads to show the active tab.
        _requestsFilterState.value = requestsFilter
        // Changing this value rebuilds the current-responses key through combine.
        _selectedFilterIdState.value = requestsFilter.filterId
        // Refreshes both lists, including the reserved one, even though its key does not depend on
        // the filter.
        onRefresh()
        // emit is a suspend call, so it runs in a coroutine and setFilter itself does not suspend.
        // The shared flow is created with default settings and keeps no replay, so an effect sent
        // while nothing collects it is not delivered.
        viewModelScope.launch {
            uiEffects.emit(UiEffect.FilterChanged(requestsFilter = requestsFilter))
        }
    }

    /**
     * Forces a reload of both replicas for their current keys.
     */
    fun onRefresh() {
        requestsReplica.refresh()
        reservedRequestsReplica.refresh()
    }

    /**
     * Обновить данные репликации
     */
    fun revalidate() {
        // Asks both replicas to check their cached data again, while refresh forces a reload.
        requestsReplica.revalidate()
        reservedRequestsReplica.revalidate()
    }

    /**
     * Requests the next page of the current-responses list only.
     */
    fun onLoadMoreRequests() {
        requestsReplica.loadNext()
    }

    /**
     * Requests the next page of the reserved list only.
     */
    fun onLoadMoreReservedRequests() {
        reservedRequestsReplica.loadNext()
    }

    /**
     * Принятие заявки
     */
    suspend fun acceptVacancy(vacancyId: VacancyId) {
        // If this call throws, the exception goes to the caller and the lists are not refreshed.
        crmRepository.acceptVacancy(vacancyId = vacancyId)
        onRefresh()
    }

    /**
     * Перевод заявки в резерв
     */
    suspend fun reserveVacancy(vacancyId: VacancyId) {
        // Same flow as acceptVacancy: both lists are refreshed only after the repository call
        // returns normally.
        crmRepository.reserveVacancy(vacancyId = vacancyId)
        onRefresh()
    }
}
