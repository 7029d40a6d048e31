/*
 * Subclassing Kodein's TypeReference keeps the ReviewAdapterDelegate type available at runtime for
 * lookup.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference

import ru.melrero.main.organization.ReviewAdapterDelegate

internal class InstanceReviewAdapterDelegateTypeReference : TypeReference<ReviewAdapterDelegate>()
