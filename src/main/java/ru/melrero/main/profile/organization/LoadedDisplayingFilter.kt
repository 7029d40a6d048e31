/*
 * Lets through only Displaying states whose organization data is Loaded or Reloading and drops
 * every other load state.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<ProfilePersonalOrganizationState.Displaying>.whenLoaded() = filter {
    when (it.profileMeOrganizationDataState) {
        is LoadDataPlainState.Idle.Loaded -> true
        is LoadDataPlainState.InProgress.Reloading -> true
        else -> false
    }
}
