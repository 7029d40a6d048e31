/*
 * Kodein TypeReference that keeps the full ReviewAdapterDelegate type for DI bindings and lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.main.organization.ReviewAdapterDelegate

class InstanceReviewAdapterDelegateType: TypeReference<ReviewAdapterDelegate>()
