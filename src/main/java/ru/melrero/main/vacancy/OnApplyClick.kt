/*
 * Handles a tap on the apply button. It reads the vacancy and its request from the fragment's
 * current Displaying state, logs the tap, and derives one VacancyPerformAction from the request's
 * requirements and statuses. A signed-in user with account info is then sent to the request
 * screen, the rejection screen or the esiaRequestFragment destination; anyone else goes to the
 * authorization stub. The vacancy or its identity travels through bundler, and each screen gets
 * its matching request code from the fragment. If the state is not Displaying, the tap is ignored.
 */
package ru.melrero.main.vacancy

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import common.library.android.showWarningDialog
import common.library.android.widget.ClickEvent
import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState

import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestCreateStatus
import ru.melrero.domain.vacancy.VacancyRequestStatus
import ru.melrero.main.vacancy.states.VacancyState
import ru.melrero.main.vacancy_request.VacancyRequestFragment
import ru.melrero.main.vacancy_request_reject.VacancyRequestRejectingFragment

internal suspend fun VacancyFragment.onApplyClick(event: ClickEvent) {

    // The state is read once, so the whole decision uses a single snapshot even if the state flow
    // changes meanwhile.
    val displayingState = state.value
    if (displayingState is VacancyState.Displaying) {
        // The button is expected only once data exists, so only Loaded and Reloading are accepted;
        // during Reloading the previous data is used. Every other load state goes to
        // unreachable().
        val vacancy: Vacancy = displayingState.vacancyDataState.let { dataState ->
            when (dataState) {
                is LoadDataByIdentityState.Idle.Loaded -> dataState.data
                is LoadDataByIdentityState.InProgress.Reloading -> dataState.previousData
                is LoadDataByIdentityState.Idle.Ready,
                is LoadDataByIdentityState.Idle.Empty,
                is LoadDataByIdentityState.Idle.Failed,
                is LoadDataByIdentityState.InProgress.Loading -> unreachable()
            }
        }
        // Same rule as for the vacancy: the request data must already be loaded, or be kept as
        // previousData during a reload.
        val vacancyRequest: VacancyRequest = displayingState.vacancyRequestState.let { dataState ->
            when (dataState) {
                is LoadDataByIdentityState.Idle.Loaded -> dataState.data
                is LoadDataByIdentityState.InProgress.Reloading -> dataState.previousData
                is LoadDataByIdentityState.Idle.Ready,
                is LoadDataByIdentityState.Idle.Empty,
                is LoadDataByIdentityState.Idle.Failed,
                is LoadDataByIdentityState.InProgress.Loading -> unreachable()
            }
        }

        // Both analytics calls run before the account check, so the tap is logged even for users
        // who are then sent to authorization.
        firebaseAnalyticManager.sendEventWithId("vacancy_on_apply_click", vacancy.identity)
        metricManager.sendSimpleEvent("vacancy_on_apply_click")

        // Only an "esia-confirmed" requirement whose satisfy is exactly false counts; a satisfied
        // one, or none at all, lets the other checks decide.
        val requirement = vacancyRequest.requirements.firstOrNull { requirement ->
            requirement.type == "esia-confirmed" && requirement.satisfy == false
        }
        val hasUnsatisfiedRequirement = requirement != null

        val directCreateAvailable = vacancyRequest.status == VacancyRequestStatus.CanCreate &&
            vacancyRequest.createStatus == VacancyRequestCreateStatus.NotCreated

        // Example: createStatus Created with requestButtonType Cancel gives Cancel, while the same
        // status with any other button type gives None.
        val isCancellationAvailable = !directCreateAvailable &&
            vacancyRequest.createStatus == VacancyRequestCreateStatus.Created &&
            vacancyRequest.requestButtonType == RequestButtonType.Cancel

        // The order sets the priority. An unsatisfied requirement yields EsiaRequired even when
        // status is CanCreate and createStatus is NotCreated, which would otherwise yield Apply.
        val action = when {
            hasUnsatisfiedRequirement -> VacancyPerformAction.EsiaRequired
            directCreateAvailable -> VacancyPerformAction.Apply
            isCancellationAvailable -> VacancyPerformAction.Cancel
            else -> VacancyPerformAction.None
        }

        if (accountManager.hasUserAccount() && accountManager.info != null) {
            when (action) {
                VacancyPerformAction.Apply -> {
                    // While the feature flag is on, applying is blocked and only a warning dialog
                    // is shown; no navigation or extra metric happens.
                    if (settings.features.getFeatureFlag("directions_technical_window")) {
                        val text = getString(R.string.directions_technical_window_text)
                        val yes = getString(R.string.common_ok)
                        showWarningDialog(
                            text,
                            yes,
                        )
                    } else {
                        // This repeats the event name sent earlier, now with the vacancy identity
                        // as an "id" parameter, so a completed apply logs it twice.
                        metricManager.sendSimpleEvent(
                            "vacancy_on_apply_click",
                            Param(vacancy.identity, "id"),
                        )
                        VacancyRequestFragment.navigate(findNavController(), bundler)
                            .toVacancyRequestFromVacancyFragment(
                                vacancy,
                                requestCodeVacancyRequest,
                            )
                    }
                }
                VacancyPerformAction.Cancel -> {
                    VacancyRequestRejectingFragment.navigate(findNavController(), bundler)
                        .toVacancyRequestRejectFromVacancyFragment(
                            vacancy.identity,
                            requestCodeVacancyRequestRejecting,
                        )
                }
                // The vacancy identity is packed under the type from VacancyIdTypeToken into a new
                // empty Bundle.
                VacancyPerformAction.EsiaRequired -> {
                    findNavController().navigate(
                        R.id.esiaRequestFragment,
                        bundler.intoBundle(
                            VacancyIdTypeToken().type,
                            vacancy.identity,
                            Bundle(),
                        )
                    )
                }
                else -> {
                    //no-op
                }
            }
        } else {
            // Reached whatever the action was, including None.
            AuthorizationStubFragment.navigate(findNavController(), bundler)
                .toAuthorizationStub(requestCodeAuthorizationStub)
        }
    }
}
