/*
 * Backs a screen listing organizations that match a filter request, exposing the paged list state,
 * a join/leave progress flag and one-time UI effects. The list comes from a paged replica keyed by
 * the request and observed with error handling, and it is driven by refresh and loadNext. Clicks
 * send analytics and metric events, then either emit navigation or dialog effects or, for an
 * authorized user, change membership through the repository and refresh the list. Leaving takes
 * two steps: onLeaveClick asks the UI for a confirmation dialog, and onLeaveConfirmed performs the
 * change.
 */
package ru.melrero.main.organizations.all

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.Param
import ru.melrero.api.organizations.AllOrganizationsRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organizations.OrganizationsFilterRequest
import ru.melrero.domain.organizations.OrganizationsListData

/**
 * ViewModel for screen with all organizations.
 */
class AllOrganizationsViewModel(
    request: OrganizationsFilterRequest,
    private val repository: AllOrganizationsRepository,
    private val accountManager: AccountManager,
    private val errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager,
) : ViewModel(),
    Activable by activable() {

    /**
     * Side effects send one time on UI.
     */
    internal val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Current filter request used as the key of the organizations replica.
     */
    private val requestState = MutableStateFlow(request)

    /**
     * Whether a join or leave operation is in progress.
     */
    private val _isJoinOrLeaveInProgress = MutableStateFlow(false)

    /**
     * Paged organization list observing from replica.
     */
    internal val organizationsReplica: PagedReplica<OrganizationsListData> =
        repository.organizationsByFilterReplica.withKey(requestState)

    /**
     * Flow of all organization list with loading error handling.
     */
    val organizationsState: StateFlow<Paged<OrganizationsListData>> = organizationsReplica.observe(
        this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString,
    )

    /**
     * Public [SharedFlow] contains UI effects.
     */
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Public [StateFlow] shows whether a join or leave operation is in progress.
     */
    val isJoinOrLeaveInProgress: StateFlow<Boolean> = _isJoinOrLeaveInProgress.asStateFlow()

    /**
     * Refresh organizations replica.
     */
    fun onRefresh() {
        // Reloads the list for the current filter request; join and leave also call this after the
        // repository change so the list shows the new membership.
        organizationsReplica.refresh()
    }

    /**
     * Load more organization.
     */
    fun onLoadMoreOrganizations() {
        // Requests the next page of the same keyed replica; the result arrives through
        // organizationsState rather than a return value.
        organizationsReplica.loadNext()
    }

    /**
     * Organization clicks from organization list.
     */
    fun onOrganizationClick(organization: Organization): Job = viewModelScope.launch {
        analyticManager.sendEventWithId(
            "organizations_on_organization_click",
            organization.identity
        )
        metricManager.sendSimpleEvent("organizations_on_organization_click")
        // uiEffects has no replay, so this effect reaches only collectors subscribed when it is
        // emitted; emit may suspend, but inside the launched coroutine rather than the caller.
        uiEffects.emit(
            UiEffect.NavigateToOrganization(
                organizationId = organization.identity,
                organizerId = organization.organizer.id,
            ),
        )
    }

    /**
     * Handle join clicks from organization list.
     *
     * @param organization Which organization should be join.
     */
    fun onJoinClick(organization: Organization): Job = viewModelScope.launch {
        analyticManager.sendEventWithId(
            "organizations_on_join_click",
            organization.identity
        )
        // Unlike the click metric, the join metric carries the organization id as an "id"
        // parameter.
        metricManager.sendSimpleEvent(
            "organizations_on_join_click",
            Param(organization.identity, "id")
        )

        // When this check fails, the user is sent to authorization and no join is attempted.
        if (isUserAuthorized()) {
            // Set before the inner launch so the UI sees progress at once; onFinally below clears
            // it when the inner block ends.
            _isJoinOrLeaveInProgress.value = true
            // Runs as a separate coroutine on viewModelScope, so the Job returned to the caller
            // can complete before the join finishes; errorHandler and the load-failed message are
            // supplied for failures.
            viewModelScope.safeLaunch(
                errorHandler = errorHandler,
                customErrorMessage = R.string.error_load_failed.rString,
                onFinally = { _isJoinOrLeaveInProgress.value = false },
            ) {
                repository.setOrganizationJoined(
                    organization.identity,
                    true,
                )
                // Refresh follows the repository call so the reloaded page reflects the joined
                // state; if setOrganizationJoined throws, neither the refresh nor the dialog
                // effect runs.
                organizationsReplica.refresh()
                // The join dialog gets the organizer id, not the organization id.
                uiEffects.emit(UiEffect.ShowJoinDialog(organization.organizer.id))
            }
        } else {
            uiEffects.emit(UiEffect.NavigateToAuthorization)
        }
    }

    /**
     * Handle leave clicks from organization list.
     *
     * @param organizationId Which organization should be leave.
     */
    fun onLeaveClick(organizationId: OrganizationId): Job = viewModelScope.launch {
        analyticManager.sendEventWithId(
            "organizations_on_leave_click",
            organizationId
        )
        metricManager.sendSimpleEvent("organizations_on_leave_click")
        // No membership change happens here; onLeaveConfirmed takes the same id to perform the
        // leave.
        uiEffects.emit(UiEffect.ShowLeaveDialog(organizationId))
    }

    /**
     * Handle leave confirmed.
     *
     * @param organizationId Which organization should be leave.
     */
    fun onLeaveConfirmed(organizationId: OrganizationId): Job = viewModelScope.launch {
        // Same authorization check and progress handling as joining, but leaving passes false to
        // setOrganizationJoined and emits no dialog after the refresh.
        if (isUserAuthorized()) {
            _isJoinOrLeaveInProgress.value = true
            viewModelScope.safeLaunch(
                errorHandler = errorHandler,
                customErrorMessage = R.string.error_load_failed.rString,
                onFinally = { _isJoinOrLeaveInProgress.value = false },
            ) {
                repository.setOrganizationJoined(
                    organizationId,
                    false,
                )
                organizationsReplica.refresh()
            }
        } else {
            uiEffects.emit(UiEffect.NavigateToAuthorization)
        }
    }

    private fun isUserAuthorized(): Boolean {
        // Both conditions are required: an account whose info is null counts as unauthorized.
        return accountManager.hasUserAccount() && accountManager.info != null
    }

    /**
     * One-time events read from uiEffectsFlow; the data classes carry the ids the UI needs for
     * navigation or dialogs.
     */
    sealed interface UiEffect {
        data class NavigateToOrganization(
            val organizationId: OrganizationId,
            val organizerId: OrganizerId,
        ) : UiEffect

        data class ShowJoinDialog(
            val organizerId: OrganizerId,
        ) : UiEffect

        data class ShowLeaveDialog(
            val organizationId: OrganizationId,
        ) : UiEffect

        /**
         * Emitted by onJoinClick and onLeaveConfirmed when isUserAuthorized returns false.
         */
        data object NavigateToAuthorization : UiEffect
    }
}
