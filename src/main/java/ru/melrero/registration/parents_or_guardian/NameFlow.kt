/*
 * Turns each underage registration state into its nullable name, and all Flow calls go to that
 * mapped flow.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NameFlow(
    private val flow: Flow<UnderageRegistrationViewModel.UnderageRegistrationState>,
) : Flow<String?> by flow.map({ it.name})
