/*
 * Two overloads of handlePlainLoadingFlow turn screen state changes into network loads and write
 * the results back through the screen's agent. The ScreenState overload keeps only distinct
 * InProgress<User> states and hands each one to PlainLoadingCollector, which fetches the current
 * user. The fragment overload loads either a valid organization with its dashboard or a draft with
 * its events. Both suspend until the observed state flow completes.
 */
package ru.melrero.main.profile.organization

import common.library.android.string.rString
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import ru.melrero.domain.profile.User
import ru.melrero.R
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.getOrganizationId
import ru.melrero.main.profile.ProfileMeOrganizationData

/**
 * Wrappers apply from the inside out, with ProfileOrganizationDisplayingFlow first.
 * distinctUntilChanged compares by equality, so an InProgress value equal to the previous one
 * starts no second fetch.
 */
suspend fun ScreenState<ProfilePersonalOrganizationState>.handlePlainLoadingFlow(
    fragment: ProfilePersonalOrganizationFragment
) {
    val stateFlow = observe()
    
    // Create loading state flow
    val loadingFlow = ProfileOrganizationMeDataStateFlow(ProfileOrganizationDisplayingFlow(stateFlow))
    
    // Filter defined values
    val loadingKeyFlow = loadingFlow.distinctUntilChanged().filterIsInstance<LoadDataPlainState.InProgress<User>>()
    
    // Transform flow
    val transformFlow = PlainLoadingTransformFlow(loadingKeyFlow)
    
    // Collect and process
    transformFlow.collect(PlainLoadingCollector(this, fragment))
}


/**
 * Each load runs inline in collect, so the next organization value waits until the current load
 * and its state update finish.
 */
internal suspend fun ProfilePersonalOrganizationFragment.handlePlainLoadingFlow(
    screenState: ScreenState<ProfilePersonalOrganizationState>
) = OrganizationOptionFlow(ObserveWhenDisplayingFlow(screenState.observe()))
    .distinctUntilChanged()
    .filterDefined()
    .let { OrganizationInProgressFlow(it) }
    .collect {
        try {
            // An account that is not LegalOrganization throws CancellationException, which the
            // first catch swallows, so that account gets neither a load nor a failure state.
            val data = when (
                (accountManager.accountType
                as? AccountType.LegalOrganization
                    ?: throw CancellationException()).organizationStatus) {
                OrganizationStatus.VALID -> {
                    // The dashboard is fetched first because its organizer.remoteId is the id used
                    // to fetch the organization.
                    val organizationDashboard = dobroApi
                        .organization()
                        .getOrganizationDashboard(
                            accountManager.accountType
                                .getOrganizationId()
                                ?: OrganizerId.restore(-1L)
                        )

                    val organization = dobroApi
                        .organization()
                        .getOrganization(
                            organizationDashboard
                                .organizer
                                .remoteId
                        )

                    // coroutineScope waits for any children launched inside it and rethrows a
                    // child's failure into the catches below.
                    coroutineScope {
                        loadLegalOrganizationData(
                            fragment = this@handlePlainLoadingFlow,
                            organization = organization,
                            dashboard = organizationDashboard
                        )
                    }
                }
                OrganizationStatus.DRAFT -> {
                    // For a Physic account the id is null, and error() throws an
                    // IllegalStateException that ends as a failure state.
                    val organizerId = when (val accountType = accountManager.accountType) {
                        is AccountType.LegalOrganization -> accountType.organizerId
                        is AccountType.PhysicOrganization -> accountType.organizerId
                        AccountType.Physic -> null
                    } ?: error("Can`t load organization draft")

                    val organization = dobroApi.organization()
                        .getOrganization(
                            OrganizationId.restore(organizerId.unwrap())
                        )

                    // Only page 1 is fetched, and a failure is contained: the draft still loads
                    // with an empty event list.
                    val events = try {
                        dobroApi.organization()
                            .getActualEvents(
                                organizerId = organization.organizer.id,
                                page = 1,
                            )
                            .data
                            .toPersistentList()
                    } catch (e: Exception) {
                        logger.warning(e) { "Failed to load organization events" }
                        // if data couln`t be loaded, show empty list
                        persistentListOf()
                    }
                    ProfileMeOrganizationData.DraftOrganizationData(
                        data = organization,
                        events = events
                    )
                }
            }

            // send passes the current state to the lambda and stores what it returns, here
            // SuccessStateUpdate(data) applied to it.
            screenState.agent.send {
                SuccessStateUpdate(data)(it) as ProfilePersonalOrganizationState
            }
        } catch (error: CancellationException) {
            // cancellation is ignored silently
        } catch (error: Throwable) {
            logger.warning {
                "Failed to load organization data"
            }
            // The user sees a generic load error, and the state then moves to failure with the
            // original error.
            if (error !is CancellationException) messageDisplay.showMessage(
                message = R.string.error_load_failed.rString
            )
            screenState.agent.send {
                FailureStateUpdate(error)(it) as ProfilePersonalOrganizationState
            }
        }
    }
