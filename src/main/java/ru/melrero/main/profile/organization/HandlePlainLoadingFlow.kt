package ru.melrero.main.profile.organization

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends for as long as the state flow runs; each change of the defined loading value starts one
 * fetch, one after another.
 */
suspend fun ScreenState<ProfilePersonalOrganizationState>.handlePlainLoadingFlow(
    fragment: ProfilePersonalOrganizationFragment
) {
    val stateFlow = observe()
    
    // Create loading state flow
    val loadingFlow = LoadingStateFlow(stateFlow)
    
    // Filter defined values
    val loadingKeyFlow = LoadingStateKeyFlow(loadingFlow).distinctUntilChanged().filterDefined()
    
    // Transform flow
    val transformFlow = PlainLoadingTransformFlow(loadingKeyFlow)
    
    // Collect and process
    transformFlow.collect(PlainLoadingCollector(this, fragment))
}
