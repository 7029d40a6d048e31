package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** Passes on only the [OrganizationState.Idle] states. */
internal fun Flow<OrganizationState>.idleStates(): Flow<OrganizationState.Idle> =
    filterIsInstance<OrganizationState.Idle>()
