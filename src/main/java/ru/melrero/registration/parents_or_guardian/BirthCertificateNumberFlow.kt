/*
 * Turns each underage registration state into its birth certificate number; a null number is
 * passed through as null.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BirthCertificateNumberFlow(
    private val flow: Flow<UnderageRegistrationViewModel.UnderageRegistrationState>,
) : Flow<String?> by flow.map({ it.birthCertificateNumber})
