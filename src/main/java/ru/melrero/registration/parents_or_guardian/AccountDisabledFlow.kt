/*
 * Turns each underage registration state into just its account-disabled flag, giving a Boolean
 * flow.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountDisabledFlow(
    private val flow: Flow<UnderageRegistrationViewModel.UnderageRegistrationState>,
) : Flow<Boolean> by flow.map({ it.isAccountDisabled})
