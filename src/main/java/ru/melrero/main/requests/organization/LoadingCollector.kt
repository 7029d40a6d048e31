/*
 * Runs one organization-requests fetch for each InProgress state it receives, using the identity
 * that state carries, and records the outcome in the shared ScreenState. Both results and errors
 * are applied through the state's agent, so each update is computed from the latest state rather
 * than from the state that started the load.
 */
package ru.melrero.main.requests.organization

import common.library.android.string.r
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

internal class LoadingCollector(
    private val state: ScreenState<OrganizationRequestsState>,
    private val fragment: OrganizationRequestsFragment
) : FlowCollector<LoadDataByIdentityState.InProgress<OrganizationEventsData, OrganizerId>> {
    override suspend fun emit(value: LoadDataByIdentityState.InProgress<OrganizationEventsData, OrganizerId>) {
        val identity = value.identity
        // A CancellationException is swallowed, so a cancelled load sends nothing, shows no
        // message and leaves the state untouched.
        try {
            val result = fragment.dobroApi.organization().getOrganizationDashboardRequests(identity)
            // Success is written only while the screen is still Processing and the data is still
            // InProgress; a reset or other transition made meanwhile is kept as it is.
            state.agent.send { current ->
                if (current is OrganizationRequestsState.Processing) {
                    current.updateVacanciesOrganizationDataState { dataState ->
                        if (dataState is LoadDataByIdentityState.InProgress) dataState.success(result) else dataState
                    }
                } else {
                    current
                }
            }
        } catch (ignore: CancellationException) {
        } catch (error: Throwable) {
            // The user message is shown before the failure is recorded in the state.
            fragment.logger.warning { "Failed to load organization requests" }
            fragment.messageDisplay.showMessage("Не удалось загрузить данные".r)
            // Uses the same guard as the success path, turning an InProgress data state into a
            // failed one through fail(error).
            state.agent.send { current ->
                if (current is OrganizationRequestsState.Processing) {
                    current.updateVacanciesOrganizationDataState { dataState ->
                        if (dataState is LoadDataByIdentityState.InProgress) dataState.fail(error) else dataState
                    }
                } else {
                    current
                }
            }
        }
    }
}
