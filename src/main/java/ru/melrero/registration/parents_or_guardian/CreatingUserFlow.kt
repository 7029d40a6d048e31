/*
 * Turns each underage registration state into its user-creation attempt, a ResultWrapperUI of any
 * type or null; collecting this flow collects the source state flow.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.melrero.domain.resultWrapper.ResultWrapperUI

class CreatingUserFlow(
    private val flow: Flow<UnderageRegistrationViewModel.UnderageRegistrationState>,
) : Flow<ResultWrapperUI<*>?> by flow.map({ it.createUserAttempt })
