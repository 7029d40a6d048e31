/*
 * Kodein TypeReference that keeps the full ReviewAdapter type for DI bindings and lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.main.organization.ReviewAdapter

class SingletonReviewAdapterType: TypeReference<ReviewAdapter>()
