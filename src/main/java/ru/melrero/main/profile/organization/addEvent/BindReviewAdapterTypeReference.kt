/*
 * Subclassing Kodein's TypeReference keeps the ReviewAdapter type available at runtime.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference

import ru.melrero.main.organization.ReviewAdapter

internal class BindReviewAdapterTypeReference : TypeReference<ReviewAdapter>()
